/*
 * Finds ten views by id under a root view, casts each to its expected class and stores it in a
 * field of an RssFragment, then clears those fields again on request. The constructor must run
 * first, with the fragment's inflated layout as source. unbind may be called only once; afterwards
 * the fragment's view fields are null.
 */
package com.telderix.cricket.tv.MainFootBall;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telderix.cricket.tv.R;

public class RssFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks the bindings as cleared.
   */
  private RssFragment target;

  @UiThread
  public RssFragment_ViewBinding(RssFragment target, View source) {
    this.target = target;

    // Each lookup names its field in the quoted string, which appears in the error raised if the
    // id is absent or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwRefresh = Utils.findRequiredViewAsType(source, R.id.swRefresh, "field 'mSwRefresh'", SwipeRefreshLayout.class);
    target.yesterday_rl = Utils.findRequiredViewAsType(source, R.id.yesterday_rl, "field 'yesterday_rl'", RelativeLayout.class);
    target.today_rl = Utils.findRequiredViewAsType(source, R.id.today_rl, "field 'today_rl'", RelativeLayout.class);
    target.tommorow_rl = Utils.findRequiredViewAsType(source, R.id.tommorow_rl, "field 'tommorow_rl'", RelativeLayout.class);
    target.live_score_rl = Utils.findRequiredViewAsType(source, R.id.live_score_rl, "field 'live_score_rl'", LinearLayout.class);
    target.live_tv_rl = Utils.findRequiredViewAsType(source, R.id.live_tv_rl, "field 'live_tv_rl'", LinearLayout.class);
    target.first_tv = Utils.findRequiredViewAsType(source, R.id.first_tv, "field 'first_tv'", TextView.class);
    target.middle_tv = Utils.findRequiredViewAsType(source, R.id.middle_tv, "field 'middle_tv'", TextView.class);
    target.last_tv = Utils.findRequiredViewAsType(source, R.id.last_tv, "field 'last_tv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RssFragment target = this.target;
    // A second unbind call throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call trips the guard above.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwRefresh = null;
    target.yesterday_rl = null;
    target.today_rl = null;
    target.tommorow_rl = null;
    target.live_score_rl = null;
    target.live_tv_rl = null;
    target.first_tv = null;
    target.middle_tv = null;
    target.last_tv = null;
  }
}
