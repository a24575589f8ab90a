/*
 * Shows the report lines that ExamPage stores as a list. Each tab-separated line of REPORTS_FILE
 * becomes a three-line row, and lines that split into too few fields are dropped.
 */
package com.soltevel.mpsc_marathi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the exam reports that ExamPage stores, one line each: title, score, time and date.
 */
public class ReportList extends Activity {
    public static String LOG_TAG = "ReportList";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.report_list);

        List<String> rows = new ArrayList<>();
        for (String line : ExamPage.readLines(this, ExamPage.REPORTS_FILE)) {
            String[] parts = line.split("\t");
            // A row needs title, score, time and date. A line with fewer fields is skipped, and
            // any fields after the fourth are ignored.
            if (parts.length < 4) continue;
            // E.g. the tab-separated fields Paper A, 42, 10:05 and X become "Paper A", then
            // "Score: 42   Time: 10:05", then "X", each on its own line.
            rows.add(parts[0] + "\nScore: " + parts[1] + "   Time: " + parts[2] + "\n" + parts[3]);
        }
        // With no usable line the toast shows and the list is given no adapter, so it stays empty.
        if (rows.isEmpty()) {
            Toast.makeText(getApplicationContext(), "No reports stored yet !", Toast.LENGTH_SHORT).show();
            return;
        }
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<String>(this, R.layout.fav_text, android.R.id.text1, rows));
    }
}
