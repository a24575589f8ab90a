/*
 * Shows the favorite Q/A strings stored through SharedPreference and lets a long press delete one.
 * Ads are set up only when Options.mIsPremium is false. The banner's pause, resume and destroy
 * follow the activity lifecycle, and LocalAds is shown on back press. With nothing stored it shows
 * a toast and leaves the list without an adapter or listener.
 */
package com.soltevel.mpsc_marathi;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

public class FavoriteList extends Activity{
    public String LOG_TAG = "FavoriteList";
    SharedPreference sharedPreference;
    List<String> favorites;
    ListView favoriteList;
    AdRequest adRequest;
    private LinearLayout lAdv;
    AdView adView = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.favorite_list);

        lAdv = findViewById(R.id.ll_advertising);
        // For premium users adView stays null, so the lifecycle methods below skip it.
        if (Options.mIsPremium) {
            lAdv.setVisibility(View.GONE);
        } else {
            adView = findViewById(R.id.adView);
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            LocalAds.initAd(this);
            LocalAds.loadAd(this);
        }

        sharedPreference = new SharedPreference();
        favorites = sharedPreference.getFavorites(this);

        favoriteList = findViewById(R.id.list_product);

        // An early return here means no adapter and no long-press listener are set.
        if (favorites == null || favorites.size() == 0 || favoriteList == null)
        {
            Toast.makeText(getApplicationContext(), "No favorite Q/A stored !", Toast.LENGTH_SHORT).show();
            return;
        }


        ArrayAdapter<String> arrayAdapter =
                new ArrayAdapter<String>(this, R.layout.fav_text, android.R.id.text1, favorites);

        favoriteList.setAdapter(arrayAdapter);

        favoriteList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The stored copy is removed first by its text. The new adapter then wraps the
                // same favorites list, so remove at this position also shrinks the in-memory list
                // that later positions index into.
                sharedPreference.removeFavorite(FavoriteList.this, favorites.get(position));

                //show remaining favorites
                ArrayAdapter<String> arrayAdapter =
                        new ArrayAdapter<String>(FavoriteList.this, R.layout.fav_text, android.R.id.text1, favorites);
                arrayAdapter.remove(arrayAdapter.getItem(position));
                arrayAdapter.notifyDataSetChanged();

                favoriteList.setAdapter(arrayAdapter);
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }
    @Override
    public void onBackPressed() {
        // Called even for premium users, for whom initAd and loadAd were skipped in onCreate.
        LocalAds.showAd(this, true);
        super.onBackPressed();
    }

}
