/*
 * Lists other apps by name and logo and opens the tapped one. The three arrays are parallel: a row
 * position indexes appNames, appLogos and appPackages alike, so they must keep the same length and
 * order. A tap opens the installed app. Otherwise it asks a store app for the app's page, and if
 * none can handle that, it opens the same page on the web.
 */
package com.soltevel.mpsc_marathi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

/**
 * "More apps": the maker's other apps. A row opens the installed app, or else its store page.
 */
public class ListApps extends Activity {
    public static String LOG_TAG = "ListApps";
    public static String[] appNames = {"Current Affairs"};
    public static String[] appPackages = {"com.soltevel.current_affairs"};
    Integer[] appLogos = {R.drawable.logo};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_apps);

        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(new ListAppAdapter(this, appNames, appLogos));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openAppOrStore(appPackages[position]);
            }
        });
    }

    private void openAppOrStore(String packageName) {
        // An installed app that cannot be opened only gets a toast; the store is not tried.
        if (Utils.isAppInstalled(getPackageManager(), packageName)) {
            if (!Utils.openApp(this, packageName)) {
                Toast.makeText(getApplicationContext(), "Try reinstalling this app", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
