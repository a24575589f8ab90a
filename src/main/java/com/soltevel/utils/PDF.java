/*
 * Copies a raw resource into one fixed file in a "sepl" folder under the app's external files
 * directory, then opens it in an outside PDF viewer through a content URI. Call savePDF before
 * showPDF, since showPDF always opens the same file name and each save overwrites the last copy.
 */
package com.soltevel.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.soltevel.mpsc_marathi.GenericFileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PDF {
    public static String LOG_TAG = "PDF";
    public static String _localPDFFile = "_locfile.pdf";

    public static boolean savePDF(Context context, int id) {

        File dir = new File(getPDFFolderPath(context));

        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                Log.e(LOG_TAG, "openPDF: Failure, not able to access SEPL folder");
                return false;
            }
        }
        // Try-with-resources closes both streams; any failure, such as an unknown resource id,
        // returns false.
        try (InputStream myInput = context.getResources().openRawResource(id);
             OutputStream myOutput = new FileOutputStream(new File(getPDFFolderPath(context), _localPDFFile))) {
            return copyStream(myInput, myOutput);

        } catch (Exception e) {
            return false;
        }
    }
    public static boolean copyStream(InputStream myInput, OutputStream myOutput) throws IOException {
        try {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, and the last chunk may be partial: a 2500-byte
            // resource gives 1024, 1024, then 452 bytes.
            while ((length = myInput.read(buffer)) != -1) {
                myOutput.write(buffer, 0, length);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    public static String getPDFFolderPath(Context context) {
        return context.getExternalFilesDir(null).getAbsolutePath() + File.separator + "sepl" + File.separator ;
    }
    public static void showPDF(Context context) {
        String folder_path = getPDFFolderPath(context);
        File file = new File(folder_path, _localPDFFile);
        // The authority must match a declared FileProvider, or getUriForFile throws
        // IllegalArgumentException.
        Uri path = GenericFileProvider.getUriForFile(context , context.getPackageName() + ".my.package.name.provider", file);
        Intent objIntent = new Intent(Intent.ACTION_VIEW);
        objIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Lets the viewer read the content URI without storage permission.
        objIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        objIntent.setDataAndType(path, "application/pdf");
        try {
            context.startActivity(objIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context,"PDF viewer not installed in your device to view !",Toast.LENGTH_SHORT).show();
        }
    }
}
