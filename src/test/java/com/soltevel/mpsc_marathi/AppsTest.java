/*
 * Checks the More apps list. Its first row, Current Affairs, opens the store page while that app
 * is absent and launches the app once it is installed with a launcher activity.
 */
package com.soltevel.mpsc_marathi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class AppsTest {
    private static final String CURRENT_AFFAIRS = "com.soltevel.current_affairs";

    @Test
    public void moreAppsOpensTheStorePageOrTheInstalledApp() {
        Options home = Robolectric.buildActivity(Options.class).setup().get();
        home.findViewById(R.id.lMoreApps).performClick();
        ListApps apps = Robolectric.buildActivity(ListApps.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ListView list = (ListView) apps.findViewById(R.id.list);
        assertEquals("Current Affairs", list.getItemAtPosition(0));

        // installBrowserFor makes unresolved intents fail, which leaves this https page as the
        // only target that can open.
        String page = "https://play.google.com/store/apps/details?id=" + CURRENT_AFFAIRS;
        HomeTest.installBrowserFor(page);
        PackageManager pm = apps.getPackageManager();
        assertFalse(Utils.isAppInstalled(pm, CURRENT_AFFAIRS));
        // openApp returns false here because the absent package has no launch intent.
        assertFalse(Utils.openApp(apps, CURRENT_AFFAIRS));
        // performItemClick with a null view still reaches the list's item listener for position 0.
        list.performItemClick(null, 0, 0);
        assertEquals(page, shadowOf(apps).getNextStartedActivity().getDataString());

        ShadowPackageManager shadowPm = shadowOf(pm);
        PackageInfo info = new PackageInfo();
        info.packageName = CURRENT_AFFAIRS;
        // Installing the package alone gives no launch intent. The activity and its MAIN/LAUNCHER
        // filter added below are what getLaunchIntentForPackage resolves.
        shadowPm.installPackage(info);
        ComponentName main = new ComponentName(CURRENT_AFFAIRS, CURRENT_AFFAIRS + ".Main");
        shadowPm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowPm.addIntentFilterForActivity(main, launcher);
        assertTrue(Utils.isAppInstalled(pm, CURRENT_AFFAIRS));
        list.performItemClick(null, 0, 0);
        // Once the app is installed, the same click starts its launcher activity instead of the
        // store page.
        assertEquals(main, shadowOf(apps).getNextStartedActivity().getComponent());
    }
}
