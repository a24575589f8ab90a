/*
 * Lists a set of ebook titles and opens the PDF behind the tapped row. The static showSubject
 * picks which arrays fill the list: "EINFO" selects the EINFO arrays and any other value the SYL
 * arrays. A row click passes its position to startStudyPage, which first needs write-storage
 * permission. It then copies the matching raw resource with PDF.savePDF and shows it with
 * PDF.showPDF only if the copy succeeded. The EINFO arrays are empty, so that mode lists no rows.
 */
package com.soltevel.mpsc_marathi;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.soltevel.utils.PDF;

public class EbookList extends Activity {
    public static String LOG_TAG = "EbookList";
    ListView list;
    /**
     * Read in onCreate to pick the list and again on each click to pick the action, so changing it
     * after onCreate makes the two disagree.
     */
    public static String showSubject= "SYL";
    public static String[] STitle_SYL = {
            "Maharashtra Group-C Services Syllabus",
            "Maharashtra Group-B Syllabus",
            "Maharashtra Group-A Syllabus",
            "State Service Main Exam",
            "Engineering Services (A & B)",
    };

    Integer[] imageId_SYL = {
            R.drawable.logo_syllabus,
            R.drawable.logo_syllabus,
            R.drawable.logo_syllabus,
            R.drawable.logo_syllabus,
            R.drawable.logo_syllabus,
    };

    /**
     * Indexed by list position, so it must match STitle_SYL in order and length; tapping row 1
     * ("Group-B") opens mpsc_group_b.
     */
    public static Integer[] resSTUDY_SYL = {
            R.raw.mpsc_group_c_combined,
            R.raw.mpsc_group_b,
            R.raw.mpsc_group_a,
            R.raw.mpsc_state_service_main_exam,
            R.raw.mpsc_engg_services_a_b,
    };

    public static String[] STitle_EINFO = {
    };

    Integer[] imageId_EINFO = {
    };

    public static Integer[] resSTUDY_EINFO = {

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ebook_list);

        // The SYL adapter is always built as the default and only replaced when showSubject is
        // "EINFO".
        ListAppAdapter adapter = new
                ListAppAdapter(EbookList.this, STitle_SYL, imageId_SYL);

        if (showSubject.contentEquals("EINFO") )
            adapter = new ListAppAdapter(EbookList.this, STitle_EINFO, imageId_EINFO);

        list=findViewById(R.id.list);

        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startStudyPage(position);
            }
        });
    }

    private void startStudyPage(int position) {
        Intent intent = new Intent(EbookList.this , com.soltevel.mpsc_marathi.StudyPage.class);
        if (showSubject.contentEquals("SYL") )
        {
            // With no permission the tap is dropped, and nothing reopens the PDF after a grant, so
            // the user has to tap the row again.
            if(!checkStoragePermissions())
            {
                Toast.makeText(this, "Enable permissions for PDF viewing and try again", Toast.LENGTH_SHORT).show();
                return;
            }
            // showPDF runs only when savePDF returns true, so a failed copy opens nothing.
            if (PDF.savePDF(getApplicationContext(), resSTUDY_SYL[position]))
                PDF.showPDF(this);
        }
        else if (showSubject.contentEquals("EINFO") )
        {
        }
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it returns false after
     * either a toast pointing to the phone settings (when a rationale should be shown) or a system
     * request with request code 8.
     */
    private boolean checkStoragePermissions () {
        // Check if we have write permission
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,  Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                Toast.makeText(getApplicationContext(), "Enable storage permission in phone settings for this app and retry", Toast.LENGTH_LONG).show();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        8);
            }
            return false;
        }
        return true;
    }


}
