/*
 * Binds the six views of one news-list row to a MainItemsAdapter.ViewHolder and later releases
 * them. The constructor looks each view up by id in the row and stores it in the holder's field.
 * unbind clears those fields and can run only once per binding.
 */
package com.telderix.cricket.tv;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.grantland.widget.AutofitTextView;

public class MainItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MainItemsAdapter.ViewHolder target;

  @UiThread
  public MainItemsAdapter$ViewHolder_ViewBinding(MainItemsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tvFirstTeam = Utils.findRequiredViewAsType(source, R.id.tvFirstTeam, "field 'tvFirstTeam'", AutofitTextView.class);
    target.tvFirstTeamScore = Utils.findRequiredViewAsType(source, R.id.tvFirstTeamScore, "field 'tvFirstTeamScore'", TextView.class);
    target.tvSecondTeam = Utils.findRequiredViewAsType(source, R.id.tvSecondTeam, "field 'tvSecondTeam'", AutofitTextView.class);
    target.tvSecondTeamScore = Utils.findRequiredViewAsType(source, R.id.tvSecondTeamScore, "field 'tvSecondTeamScore'", TextView.class);
    target.textPubDate = Utils.findRequiredViewAsType(source, R.id.tvPubDate, "field 'textPubDate'", TextView.class);
    target.cardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'cardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainItemsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder's fields, so a second unbind finds null and throws instead of
    // running again.
    this.target = null;

    target.tvFirstTeam = null;
    target.tvFirstTeamScore = null;
    target.tvSecondTeam = null;
    target.tvSecondTeamScore = null;
    target.textPubDate = null;
    target.cardView = null;
  }
}
