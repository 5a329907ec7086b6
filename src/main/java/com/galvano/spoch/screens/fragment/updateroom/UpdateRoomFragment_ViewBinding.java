/*
 * Wires an update-room fragment to its layout. Two text views, a cover image, a permission label
 * and a save view are stored on the fragment. Clicks on the cover, the permission label and the
 * cancel view each go to a new UpdateRoomClickListener built with its own integer: 2, 0 and 1. The
 * three clickable views are kept in fields so unbind can strip their listeners after nulling the
 * fragment's references. Any missing id makes the constructor throw IllegalStateException.
 */
package com.galvano.spoch.screens.fragment.updateroom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galvano.spoch.R;

public class UpdateRoomFragment_ViewBinding implements Unbinder {
    private UpdateRoomFragment target;

    private View imageCoverView;

    private View textPermissionView;

    private View cancelButtonView;

    @UiThread
    public UpdateRoomFragment_ViewBinding(final UpdateRoomFragment target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.t_name, "field 'mTextName'", TextView.class);
        target.descriptionView = Utils.findRequiredViewAsType(source, R.id.t_description, "field 'mTextDescription'", TextView.class);
        // The cover is looked up once as a plain View and then cast to ImageView for the field,
        // while the uncast reference is kept for the listener; the cast throws
        // IllegalStateException if the view has another type.
        view = Utils.findRequiredView(source, R.id.i_cover, "field 'mImageCover' and method 'onClickImage'");
        target.roomImageView = Utils.castView(view, R.id.i_cover, "field 'mImageCover'", ImageView.class);
        imageCoverView = view;
        // A new UpdateRoomClickListener is made for every click, so it keeps no state between
        // clicks; the three click handlers in this constructor differ only in their integer
        // argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                new UpdateRoomClickListener(target, 2).onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.t_permission, "field 'mTextPermission' and method 'onSelectRoomPermission'");
        target.permissionView = Utils.castView(view, R.id.t_permission, "field 'mTextPermission'", TextView.class);
        textPermissionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                new UpdateRoomClickListener(target, 0).onClick(clickedView);
            }
        });
        // The t_save view goes into selectMembersView and gets no click listener from this
        // binding.
        target.selectMembersView = Utils.findRequiredView(source, R.id.t_save, "field 'mSaveButton'");
        // The cancel view is not stored on the fragment; only this binding keeps it, so that
        // unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.t_cancel, "method 'onCancel'");
        cancelButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                new UpdateRoomClickListener(target, 1).onClick(clickedView);
            }
        });
    }

    public void unbind() {
        UpdateRoomFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.descriptionView = null;
        target.roomImageView = null;
        target.permissionView = null;
        target.selectMembersView = null;

        // Listeners are removed after the fragment's fields are cleared; the binding's own view
        // references let this work even though the fragment no longer points at those views.
        imageCoverView.setOnClickListener(null);
        imageCoverView = null;
        textPermissionView.setOnClickListener(null);
        textPermissionView = null;
        cancelButtonView.setOnClickListener(null);
        cancelButtonView = null;
    }
}
