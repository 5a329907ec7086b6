/*
 * Wires a NotificationFragment to its inflated layout. The constructor finds the tab layout, two
 * unread-count text views and the tab container inside source, stores them in the fragment's
 * fields, and routes clicks on the back image to onBack. unbind reverses this by nulling those
 * fields and detaching the click listener, and it may run only once per instance.
 */
package com.galvano.spoch.screens.fragment.notification;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.galvano.spoch.R;

public class NotificationFragment_ViewBinding implements Unbinder {
    /**
     * This reference stays set until unbind runs, and unbind uses a null value here to tell that
     * bindings were already cleared.
     */
    private NotificationFragment target;

    /**
     * Kept only so unbind can remove the listener from the back image.
     */
    private View viewBack;

    @UiThread
    public NotificationFragment_ViewBinding(final NotificationFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if the id is missing from source or the view
        // is not a TabLayout; the quoted text names the field in that failure message.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.thread_tabs, "field 'mTabLayout'", TabLayout.class);
        target.mTextNotificationUnread = Utils.findRequiredViewAsType(source, R.id.textview_notification_unread, "field 'mTextNotificationUnread'", TextView.class);
        target.mTextUploadUnread = Utils.findRequiredViewAsType(source, R.id.textview_upload_unread, "field 'mTextUploadUnread'", TextView.class);
        target.mLayoutTab = Utils.findRequiredView(source, R.id.layout_tab, "field 'mLayoutTab'");
        view = Utils.findRequiredView(source, R.id.imageview_notification_back, "method 'onBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NotificationFragment target = this.target;
        // A second unbind call throws rather than doing nothing, because the first call set target
        // to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mTextNotificationUnread = null;
        target.mTextUploadUnread = null;
        target.mLayoutTab = null;

        // Clearing the listener drops the anonymous listener's reference to the fragment held by
        // the view.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
