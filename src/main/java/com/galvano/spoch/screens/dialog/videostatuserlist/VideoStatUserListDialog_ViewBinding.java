/*
 * Connects a VideoStatUserListDialog to its inflated layout. The recycler view, title text and
 * search field are stored in the dialog's fields, and taps on the back text view call back, which
 * dismisses the dialog. unbind nulls those fields and removes the listener, and it throws if
 * called a second time.
 */
package com.galvano.spoch.screens.dialog.videostatuserlist;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class VideoStatUserListDialog_ViewBinding implements Unbinder {
  private VideoStatUserListDialog target;

  private View viewUnreadBack;

  @UiThread
  public VideoStatUserListDialog_ViewBinding(final VideoStatUserListDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is absent or the view has
    // another type, so the layout ids and these fields must stay in step.
    target.mRecyclerUser = Utils.findRequiredViewAsType(source, R.id.recycler_user_unread, "field 'mRecyclerUser'", RecyclerView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.textview_title, "field 'mTextTitle'", TextView.class);
    target.mTextSearch = Utils.findRequiredViewAsType(source, R.id.edittext_unreaduser_search, "field 'mTextSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textview_unread_back, "method 'back'");
    viewUnreadBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoStatUserListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerUser = null;
    target.mTextTitle = null;
    target.mTextSearch = null;

    // Detaching the listener lets the back view stop referencing the dialog after unbind.
    viewUnreadBack.setOnClickListener(null);
    viewUnreadBack = null;
  }
}
