/*
 * One callback object serves five room-editing events, and the interface method that fires picks
 * the behaviour: an image-pick result, the save action, the member dialog's save, the
 * image-permission result and the permission option choice. The creator supplies target and mode,
 * and target must match the method that will fire. onOptionClicked casts target to
 * UpdateRoomPresenter, and every other method casts it to UpdateRoomFragment.
 */
package com.galvano.spoch.screens.fragment.updateroom;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galvano.core.views.ErrorManager;
import com.galvano.spoch.R;
import com.galvano.spoch.main.utils.permission.PermissionsResult;
import com.galvano.spoch.screens.dialog.optiondialog.OptionDialog;
import com.galvano.spoch.screens.dialog.roommember.RoomMemberDialog;
import com.galvano.spoch.utils.BitmapUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

public final class UpdateRoomActionHandler implements Consumer, RoomMemberDialog.OnSaveListener, ActivityResultCallback, Action1, OptionDialog.OnOptionClickedListener {

    /**
     * Only the value 2 is tested, in onActivityResult: it means the result is an ActivityResult,
     * and any other value means it is a Uri.
     */
    private final int mode;

    private final Object target;

    public UpdateRoomActionHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override public void onActivityResult(Object o) {
        final int mode = this.mode;
        final UpdateRoomFragment fragment = (UpdateRoomFragment) this.target;
        switch (mode) {
            case 2:
                final ActivityResult result = (ActivityResult) o;
                final Intent intent = result.getData();
                // A pick is used only when the result is RESULT_OK and carries an Intent, so a
                // cancelled picker changes nothing.
                if (intent != null && result.getResultCode() == Activity.RESULT_OK) {
                    if (fragment.presenter != null) {
                        final Uri data = intent.getData();
                        if (data != null) {
                            // The image view's current size is passed so that the picked image is
                            // scaled to fit it.
                            fragment.presenter.loadImageFromUri(fragment.mContextRef.get(), data, fragment.roomImageView.getWidth(), fragment.roomImageView.getHeight());
                        }
                    }
                }
                break;
            default:
                final Uri uri = (Uri) o;
                if (uri != null) {
                    final UpdateRoomPresenter presenter = fragment.presenter;
                    if (presenter != null) {
                        presenter.loadImageFromUri(fragment.mContextRef.get(), uri, fragment.roomImageView.getWidth(), fragment.roomImageView.getHeight());
                    }
                }
        }
    }

    @Override public void accept(Object o) {
        final UpdateRoomFragment fragment = (UpdateRoomFragment) this.target;
        fragment.hideKeyboard(fragment.requireView());
        final UpdateRoomPresenter presenter = fragment.presenter;
        // These are stored before any default image is built, because createDefaultRoomImage sizes
        // its bitmap from these two fields.
        presenter.imageWidth = fragment.roomImageView.getWidth();
        presenter.imageHeight = fragment.roomImageView.getHeight();
        final String title = fragment.titleView.getText().toString();
        final String description = fragment.descriptionView.getText().toString();
        // Validation stops at the first failing rule. A 101-character title reports
        // room_title_error even if the description is also too long, while exactly 100 title and
        // 1000 description characters pass.
        if (TextUtils.isEmpty(title)) {
            presenter.view.showErrorResource(R.string.create_room_name_empty);
        } else if (title.length() > 100) {
            presenter.view.showErrorResource(R.string.room_title_error);
        } else if (description.length() > 1000) {
            presenter.view.showErrorResource(R.string.room_description_error);
        } else {
            // compareAndSet lets only one save run at a time. Extra taps do nothing until a result
            // handler or RoomSaveListener.onDataLoadFailed sets isSaving back to false.
            if (presenter.isSaving.compareAndSet(false, true)) {
                presenter.view.presentDialog();
                if (presenter.roomImage == null) {
                    presenter.roomImage = presenter.createDefaultRoomImage();
                }
                // The save request itself is sent from RoomSaveListener once this encoder delivers
                // the base64 data.
                new BitmapUtil.BitmapBased64Encoder(presenter.roomImage, new RoomSaveListener(presenter, title, description)).encode();
            }
        }
    }

    @Override public void onSave(ArrayList selectedMembers) {
        final UpdateRoomFragment fragment = (UpdateRoomFragment) this.target;
        final UpdateRoomPresenter presenter = fragment.presenter;
        // The dialog's list replaces the selection outright, and the summary is rebuilt so the
        // label and permissionType follow it.
        presenter.selectedMembers = selectedMembers;
        presenter.view.setPermissionSummary(presenter.buildPermissionSummary());
    }

    @Override public void call(Object o) {
        final UpdateRoomFragment fragment = (UpdateRoomFragment) this.target;
        final PermissionsResult result = (PermissionsResult) o;
        // When access is granted, the system picker opens for images through the fragment's
        // activityResultLauncher.
        if (result.getImageGranted()) {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.PICK");
            fragment.activityResultLauncher.launch(intent);
        } else {
            ErrorManager.getInstance(fragment.requireContext(), fragment.requireActivity().getWindow().getDecorView()).showMessage(fragment.getString(R.string.permission_error));
        }
        final Subscription subscription = fragment.subscription;
        // The permission subscription is dropped after the first result, granted or not, so a
        // later emission cannot reopen the picker.
        if (subscription != null && !subscription.isUnsubscribed()) {
            fragment.subscription.unsubscribe();
        }
    }

    @Override public void onOptionClicked(String optionId) {
        final UpdateRoomPresenter presenter = (UpdateRoomPresenter) this.target;
        // The ids come from UpdateRoomClickListener; any id other than selectedMembers selects
        // everyone.
        if ("selectedMembers".equals(optionId)) {
            presenter.setPermissionType("TYPE_PERMISSION_SELECT_MEMBER");
            presenter.view.showMemberDialog();
        } else {
            presenter.setPermissionType("TYPE_PERMISSION_EVERYONE");
        }
    }
}
