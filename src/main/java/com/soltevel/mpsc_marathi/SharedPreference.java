/*
 * Stores favorite Q/A strings as one JSON array under Product_Favorite in the PRODUCT_APP
 * preferences. Each add or remove reads the whole list, changes it and writes it all back, so the
 * order of adding is kept.
 */
package com.soltevel.mpsc_marathi;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Favorite Q/A entries, kept in order as a JSON array in the app's shared preferences.
 */
public class SharedPreference {
    public static String LOG_TAG = "SharedPreference";
    public static final String PREFS_NAME = "PRODUCT_APP";
    public static final String FAVORITES = "Product_Favorite";

    public List<String> getFavorites(Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        List<String> favorites = new ArrayList<>();
        try {
            // A missing key reads as an empty array. Text that is not a JSON array is logged and
            // yields an empty list.
            JSONArray array = new JSONArray(settings.getString(FAVORITES, "[]"));
            for (int i = 0; i < array.length(); i++) {
                favorites.add(array.getString(i));
            }
        } catch (JSONException e) {
            Log.e(LOG_TAG, "getFavorites: " + e);
        }
        return favorites;
    }

    public void addFavorite(Context context, String favorite) {
        List<String> favorites = getFavorites(context);
        // Duplicates are not checked, so adding the same entry twice stores it twice.
        favorites.add(favorite);
        saveFavorites(context, favorites);
    }

    public void removeFavorite(Context context, String favorite) {
        List<String> favorites = getFavorites(context);
        // Only the first equal entry is removed. If the entry is absent, the list is unchanged but
        // is still rewritten.
        favorites.remove(favorite);
        saveFavorites(context, favorites);
    }

    private void saveFavorites(Context context, List<String> favorites) {
        // apply updates the in-memory preferences at once and writes to disk later, so a following
        // getFavorites already sees the change.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString(FAVORITES, new JSONArray(favorites).toString()).apply();
    }
}
