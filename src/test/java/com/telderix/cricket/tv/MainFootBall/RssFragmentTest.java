/*
 * Hosts an RssFragment in a BottomTabs activity's frame_container and checks that its ten view
 * fields are non-null once the fragment's view exists.
 */
package com.telderix.cricket.tv.MainFootBall;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.telderix.cricket.tv.Fragments.BottomTabs;
import com.telderix.cricket.tv.R;
import com.telderix.cricket.tv.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RssFragmentTest {

    @Test
    public void hostedFragmentHasItsTenViewsBound() {
        BottomTabs host = TestSupport.open(BottomTabs.class, new Intent());
        RssFragment fragment = new RssFragment();
        // commitNow runs the transaction synchronously, so the fragment's views are bound when the
        // fields are read right after.
        host.getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commitNow();
        for (Object view : new Object[]{fragment.mRecyclerView, fragment.mSwRefresh, fragment.yesterday_rl,
                fragment.today_rl, fragment.tommorow_rl, fragment.live_score_rl, fragment.live_tv_rl,
                fragment.first_tv, fragment.middle_tv, fragment.last_tv}) {
            assertNotNull(view);
        }
    }
}
