/*
 * Checks the options menu through ChildCategoryActivity opened with an empty child list: contact
 * by mail, the developer page, rate, and up. The second test turns on activity resolution so
 * intents with no handler fail, and registers only a browser for the web store page. It then
 * checks that mail falls back to a toast and rating falls back to the web store page.
 */
package com.telderix.cricket.tv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.telderix.cricket.tv.ChildCategoryData.ChildCategoryActivity;
import com.telderix.cricket.tv.ChildCategoryData.Childcategory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class OptionsMenuTest {
    /**
     * The web store address the rate item falls back to when nothing handles the market: link.
     */
    private static final String STORE_PAGE = "http://play.google.com/store/apps/details?id=com.telderix.cricket.tv";

    /**
     * An empty list is enough because only the menu is exercised.
     */
    private static ChildCategoryActivity screen() {
        return TestSupport.open(ChildCategoryActivity.class,
                new Intent().putExtra("child_category", new ArrayList<Childcategory>()));
    }

    @Test
    public void menuContactsDeveloperPageRateAndUp() {
        ChildCategoryActivity screen = screen();
        shadowOf(screen).clickMenuItem(R.id.conatc_id);
        // The mail intent is read from EXTRA_INTENT of the started intent, which wraps it.
        Intent mail = TestSupport.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{screen.getString(R.string.to_mail)}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        shadowOf(screen).clickMenuItem(R.id.channel_id);
        assertEquals("https://play.google.com/store/apps/developer?id=", TestSupport.nextStarted().getDataString());

        shadowOf(screen).clickMenuItem(R.id.rate_id);
        Intent rate = TestSupport.nextStarted();
        assertEquals("market://details?id=com.telderix.cricket.tv", rate.getDataString());
        // The rate intent must carry FLAG_ACTIVITY_NO_HISTORY.
        assertTrue((rate.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);

        shadowOf(screen).clickMenuItem(android.R.id.home);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void withoutAMailAppOrStoreTheMenuFallsBack() {
        // checkActivities makes starting an intent that nothing resolves throw, which drives both
        // fallbacks below.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE)), browser);
        ChildCategoryActivity screen = screen();

        shadowOf(screen).clickMenuItem(R.id.conatc_id);
        assertEquals("There are no email clients installed.", ShadowToast.getTextOfLatestToast());
        shadowOf(screen).clickMenuItem(R.id.rate_id);
        assertEquals(STORE_PAGE, TestSupport.nextStarted().getDataString());
    }
}
