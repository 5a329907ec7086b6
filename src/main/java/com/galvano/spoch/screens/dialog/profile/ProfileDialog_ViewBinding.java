/*
 * Connects a ProfileDialog to its inflated layout. The constructor stores seven required views in
 * the dialog's fields and routes clicks on the ic_help view to onBack through a debounced
 * listener. unbind reverses all of this.
 */
package com.galvano.spoch.screens.dialog.profile;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.galvano.spoch.R;

public class ProfileDialog_ViewBinding implements Unbinder {
  private ProfileDialog target;

  /**
   * Held only so unbind can detach its listener; the dialog has no field for this view.
   */
  private View backView;

  @UiThread
  public ProfileDialog_ViewBinding(ProfileDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException quoting the given description if the id is missing
    // or the view has the wrong type, so a mismatched layout fails at bind time rather than later.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_048d, "field 'mProgressBar'", ProgressBar.class);
    target.mProfileName = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'mProfileName'", TextView.class);
    target.mRecyclerProfile = Utils.findRequiredViewAsType(source, R.id.recycler_profile, "field 'mRecyclerProfile'", RecyclerView.class);
    target.mHeaderLayout = Utils.findRequiredView(source, R.id.header_layout_031b, "field 'mHeaderLayout'");
    target.mEditButton = Utils.findRequiredViewAsType(source, R.id.edit_button, "field 'mEditButton'", TextView.class);
    target.mLayoutEmptyView = Utils.findRequiredView(source, R.id.separator_view, "field 'mLayoutEmptyView'");
    target.mLayoutNoTeamSelectedView = Utils.findRequiredView(source, R.id.layout_no_team_selected_view, "field 'mLayoutNoTeamSelectedView'");
    view = Utils.findRequiredView(source, R.id.ic_help, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onBack(v);
      }
    });
  }

  @CallSuper
  @Override public void unbind() {
    ProfileDialog target = this.target;
    // A second unbind finds target null and returns, so repeated calls are harmless.
    if (target == null) {
      return;
    }
    this.target = null;

    target.mProgressBar = null;
    target.mProfileName = null;
    target.mRecyclerProfile = null;
    target.mHeaderLayout = null;
    target.mEditButton = null;
    target.mLayoutEmptyView = null;
    target.mLayoutNoTeamSelectedView = null;

    // The anonymous listener captures the dialog, so it is cleared to stop this view from keeping
    // the dialog alive.
    backView.setOnClickListener(null);
    backView = null;
  }
}
