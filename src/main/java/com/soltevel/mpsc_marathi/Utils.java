/*
 * Static helpers shared by the screens: a null-tolerant string match, network and installed-app
 * checks, launching another app, a no-connection dialog, and reading a raw resource by name as
 * UTF-8 text. None of them keeps state between calls.
 */
package com.soltevel.mpsc_marathi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.soltevel.utils.PDF;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class Utils {
    public static String LOG_TAG = "Utils";

    /**
     * True when both strings are set and equal.
     */
    public static boolean stringCompare(String first, String second) {
        // A null first gives false, and a null second gives false through equals.
        return first != null && first.equals(second);
    }

    public static boolean isNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, where info is null, counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * Tells the user that a connection is needed: 1 for study pages, 2 for resuming a quiz.
     */
    public static void showMsgInternet(Activity activity, int code) {
        // Any code other than 1 gets the resume-your-quiz wording.
        String what = (code == 1) ? "read this study page" : "resume your quiz";
        new AlertDialog.Builder(activity)
                .setTitle("No internet connection")
                .setMessage("Connect to the internet to " + what + ", or buy premium to use the app offline.")
                .setPositiveButton("OK", null)
                .show();
    }

    public static boolean isAppInstalled(PackageManager packageManager, String packageName) {
        try {
            // Flag 0 asks for no extra package details; only whether the lookup throws matters.
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Launches the named package; false when it has no launch intent or cannot be started.
     */
    public static boolean openApp(Context context, String packageName) {
        // This is null when the package is not installed or has no launcher activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            Log.w(LOG_TAG, "openApp: cannot start " + packageName);
            return false;
        }
    }

    /**
     * Text of the raw resource with this name, or null when there is none.
     */
    public static String readTxtFromResource(Context context, String name) {
        // getIdentifier returns 0 when no raw resource has that name, so the caller gets null
        // instead of an exception.
        int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        if (id == 0) {
            Log.w(LOG_TAG, "readTxtFromResource: no raw resource " + name);
            return null;
        }
        // try-with-resources closes the stream on both the success path and the IOException path.
        try (InputStream input = context.getResources().openRawResource(id)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            PDF.copyStream(input, bytes);
            // The bytes that PDF.copyStream wrote into the buffer are decoded as UTF-8.
            return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e(LOG_TAG, "readTxtFromResource: " + e);
            return null;
        }
    }
}
