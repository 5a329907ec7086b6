/*
 * ButterKnife binder that fills the fragment's notification list, empty view and progress bar from
 * the inflated layout and nulls them again in unbind; it sets no click handlers.
 */
package com.galvano.spoch.screens.fragment.notification.notificationtab;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.microsoft.identity.msal.R;
import com.galvano.spoch.views.widgets.RecyclerViewWithEmptyView;

public class NotificationTabFragment_ViewBinding implements Unbinder {
  private NotificationTabFragment target;

  @UiThread
  public NotificationTabFragment_ViewBinding(NotificationTabFragment target, View source) {
    this.target = target;

    // The list is checked as RecyclerViewWithEmptyView, so a plain RecyclerView at that ID fails
    // the type check.
    target.mRecyclerNotification = Utils.findRequiredViewAsType(source, R.id.recycler_notification, "field 'mRecyclerNotification'", RecyclerViewWithEmptyView.class);
    target.mLayoutEmptyView = Utils.findRequiredView(source, R.id.separator_view, "field 'mLayoutEmptyView'");
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NotificationTabFragment target = this.target;
    // Clearing target before the fields makes a second unbind call throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerNotification = null;
    target.mLayoutEmptyView = null;
    target.mProgressBar = null;
  }
}
