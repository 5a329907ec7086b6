/*
 * Binds a MemberSearchDialog to its layout. The constructor fills the dialog's search field and
 * list field from required views and routes clicks on the cancel view to onCancel, and unbind
 * reverses this once. Only the cancel view gets a listener, so it is the only view the binder
 * keeps.
 */
package com.galvano.spoch.screens.dialog.membersearch;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class MemberSearchDialog_ViewBinding implements Unbinder {
    private MemberSearchDialog target;

    private View viewCancel;

    @UiThread
    public MemberSearchDialog_ViewBinding(MemberSearchDialog target, View source) {
        this.target = target;

        // A missing view or a view of the wrong type throws IllegalStateException here, with the
        // quoted field name in the message.
        target.mTextSearch = Utils.findRequiredViewAsType(source, (R.id.member_search_edittext), "field 'mTextSearch'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, (R.id.member_search_recycler), "field 'mRecyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, (R.id.member_search_cancel), "method 'onCancel'");
        viewCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onCancel(v);
                }
            });
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberSearchDialog target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextSearch = null;
        target.mRecyclerView = null;

        viewCancel.setOnClickListener(null);
        viewCancel = null;

    }
}
