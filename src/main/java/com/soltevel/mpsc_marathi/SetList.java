/*
 * Shows the sets that a home tile hands over, lets the user open one set's papers, and starts an
 * exam. onCreate reads up to ten set, add and logo extras into list rows and keeps the bare set
 * names in setTitles, whose indexes match the rows. A row tap looks that name up in QPConfig by
 * reflection and offers the set's papers in a dialog. It then asks for exam or practice mode
 * before starting ExamPage with the paper's title and resource name.
 */
package com.soltevel.mpsc_marathi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lists the sets that a home-screen tile passes as extras set1..set10, logo1..logo10 and
 * add1..add10. A set opens its papers from QPConfig; a paper starts ExamPage.
 */
public class SetList extends Activity {
    public static String LOG_TAG = "SetList";
    /**
     * Holds the bare set names in row order, so a row position picks the name to match against
     * QPConfig titles. The displayed row text also carries the add suffix.
     */
    private final List<String> setTitles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_list);

        Bundle extras = getIntent().getExtras();
        List<String> rows = new ArrayList<>();
        List<Integer> logos = new ArrayList<>();
        // Indexes 1 to 10 are all checked. A missing setN skips that index without stopping, so
        // extras set1 and set4 alone give two rows.
        for (int i = 1; i <= 10; i++) {
            String name = extras.getString("set" + i);
            if (name == null) continue;
            setTitles.add(name);
            // The row text is the set name followed directly by the addN extra.
            rows.add(name + extras.getString("add" + i));
            // logoN holds a drawable id as a decimal string, which is what the home tiles pass.
            logos.add(Integer.valueOf(extras.getString("logo" + i)));
        }

        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(new ListAppAdapter(this, rows.toArray(new String[0]), logos.toArray(new Integer[0])));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes setTitles, which was filled in the same order as the adapter's
                // rows.
                showPapers(setTitles.get(position));
            }
        });
    }

    /**
     * Lists the QTitle_ papers (QP_COUNT_ of them) of the QPConfig set whose QP_TITLE_ is setTitle.
     */
    private void showPapers(String setTitle) {
        final String[] titles;
        final String[] resources;
        try {
            String suffix = null;
            // Finds the QP_TITLE_ constant whose value equals setTitle and keeps the rest of its
            // name as the suffix. If several match, the last one scanned wins.
            for (Field field : QPConfig.class.getFields()) {
                if (field.getName().startsWith("QP_TITLE_") && setTitle.equals(field.get(null))) {
                    suffix = field.getName().substring("QP_TITLE_".length());
                }
            }
            // The suffix names the sibling constants: suffix GK5 reads QP_COUNT_GK5, QTitle_GK5
            // and resQP_GK5. With no match, suffix stays null, the lookup of QP_COUNT_null throws,
            // and control lands in the catch.
            int count = QPConfig.class.getField("QP_COUNT_" + suffix).getInt(null);
            // Only the first count titles are offered. resources is indexed by the same positions.
            titles = Arrays.copyOf((String[]) QPConfig.class.getField("QTitle_" + suffix).get(null), count);
            resources = (String[]) QPConfig.class.getField("resQP_" + suffix).get(null);
        } catch (ReflectiveOperationException e) {
            Log.e(LOG_TAG, "showPapers: no papers for " + setTitle + ": " + e);
            Toast.makeText(getApplicationContext(), "No papers found", Toast.LENGTH_SHORT).show();
            return;
        }

        new AlertDialog.Builder(this)
                .setTitle(setTitle)
                .setItems(titles, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes both titles and resources, so the two QPConfig arrays must
                        // list the papers in the same order.
                        choosePaperMode(titles[which], resources[which]);
                    }
                })
                .show();
    }

    private void choosePaperMode(final String title, final String resource) {
        // The positive button starts a scored exam and the negative button starts practice.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage("Take an exam, scored at the end, or practise with the right answer shown after each choice ?")
                .setPositiveButton("Exam", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        startExam(title, resource, false);
                    }
                })
                .setNegativeButton("Practice", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        startExam(title, resource, true);
                    }
                })
                .show();
    }

    private void startExam(String title, String resource, boolean practice) {
        Intent i = new Intent(SetList.this, ExamPage.class);
        i.putExtra("Title", title);
        i.putExtra("ResourceID", resource);
        // ExamPage receives Mode only for practice; an exam leaves the extra out.
        if (practice) {
            i.putExtra("Mode", "Practice");
        }
        startActivity(i);
    }
}
