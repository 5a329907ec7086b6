/*
 * Gathers three callbacks of the profile edit dialog in one class. call takes a permission result,
 * onActivityResult takes results of the dialog's launchers, and accept saves the edited name. The
 * mode given at construction picks the branch of onActivityResult. ProfileEditClickListener
 * creates an instance with mode 2 as the subscriber of the permission request, so that instance is
 * reached through call. Every branch works through the dialog's fields and its presenter.
 */
package com.galvano.spoch.screens.dialog.profileedit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.core.views.ErrorManager;
import com.galvano.spoch.main.ui.bootActivity.BootActivity;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.main.utils.permission.PermissionsResult;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.requests.EditProfileRequest;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.utils.BitmapUtil;
import com.galvano.spoch.utils.CrashlyticsLogUtil;

import io.reactivex.functions.Consumer;

import rx.Subscription;
import rx.functions.Action1;

public final class ProfileEditCallbacks implements Consumer, ActivityResultCallback, Action1 {
    public final int mode;
    public final ProfileEditDialog dialog;

    public ProfileEditCallbacks(final ProfileEditDialog dialog, final int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void call(final Object result) {
        if (((PermissionsResult) result).getImageGranted()) {
            final Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.PICK");
            intent.putExtra("android.intent.extra.LOCAL_ONLY", true);
            dialog.startActivityLauncher.launch(Intent.createChooser(intent, "Select Picture"));
        } else {
            ErrorManager.getInstance(dialog.requireContext(), dialog.requireActivity().getWindow().getDecorView()).showMessage(dialog.getString(2131952317));
        }
        // The permission subscription is released after one result, granted or not. It is skipped
        // when it is null or already unsubscribed.
        final Subscription subscription = dialog.subscription;
        if (subscription != null && !subscription.isUnsubscribed()) {
            dialog.subscription.unsubscribe();
        }
    }

    @Override
    public void onActivityResult(final Object result) {
        switch (mode) {
            case 1:
                final ActivityResult activityResult = (ActivityResult) result;
                // A picture is loaded only when the result carries data, RESULT_OK and the presenter
                // exists. Any other result is ignored.
                if (activityResult.getData() != null && activityResult.getResultCode() == Activity.RESULT_OK && dialog.presenter != null) {
                    // Both picture branches pass the cover image view's current width and height
                    // to loadPicture.
                    final Uri data = activityResult.getData().getData();
                    if (data != null) {
                        dialog.presenter.loadPicture((Context) dialog.mContextRef.get(), data, dialog.mImageCover.getWidth(), dialog.mImageCover.getHeight());
                    }
                }
                break;
            case 3:
                // The media picker delivers a null Uri when nothing was chosen, and that ends the
                // branch without loading.
                final Uri uri = (Uri) result;
                if (uri == null || dialog.presenter == null) {
                    break;
                }
                dialog.presenter.loadPicture((Context) dialog.mContextRef.get(), uri, dialog.mImageCover.getWidth(), dialog.mImageCover.getHeight());
                break;
            default:
                if (((ActivityResult) result).getResultCode() == -235) {
                    CrashlyticsLogUtil.logInfo("ssoLauncher", "redirecting to bootActivity");
                    final Intent startIntent = new Intent(dialog.requireActivity(), BootActivity.class);
                    // NEW_TASK with CLEAR_TASK starts BootActivity in a fresh task with the old
                    // one cleared, and the hosting activity is finished as well.
                    startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    dialog.startActivity(startIntent);
                    dialog.requireActivity().finish();
                }
                break;
        }
    }

    @Override
    public void accept(final Object o) {
        // Nothing happens until the name field's view exists.
        if (dialog.mEditName == null) {
            return;
        }
        final ProfileEditPresenter presenter = dialog.presenter;
        final String string = dialog.mEditName.getText().toString();
        if (TextUtils.isEmpty(string)) {
            presenter.view.showGenericError();
            return;
        }
        presenter.view.showDialog();
        if (presenter.pictureLoaded.get()) {
            new BitmapUtil.BitmapBased64Encoder(presenter.picture, new ProfilePictureEncodedListener(presenter, string)).encode();
        } else {
            CommonNetworkService.execute(ServiceGenerator.getApiResource().patchUserProfile("/v1/users/" + presenter.user.getId(), new EditProfileRequest(string)), new ProfilePatchResultHandler(presenter));
        }
    }
}
