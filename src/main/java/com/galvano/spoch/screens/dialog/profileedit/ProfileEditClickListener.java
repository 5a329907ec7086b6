/*
 * Dispatches clicks in the profile edit dialog by the action number given at construction. 0
 * closes the dialog and 1 starts picking a picture. 2 and 3 open the password change and linked
 * account screens through intentLauncher. Any other number asks for confirmation before
 * deactivating the account.
 */
package com.galvano.spoch.screens.dialog.profileedit;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.galvano.spoch.main.utils.permission.PermissionManager;
import com.galvano.spoch.utils.ReactiveInteropUtil;
import com.galvano.sso.GalvanoSignOn;
import com.galvano.sso.screens.activity.changepassword.ChangePasswordActivity;
import com.galvano.sso.screens.activity.managelinkedaccount.ManageLinkedAccountActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class ProfileEditClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileEditDialog dialog;

    public ProfileEditClickListener(final ProfileEditDialog dialog, final int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                // Up to Android 12L the storage permission is requested before picking an image
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                    // The permission request becomes an observable that runs on the io scheduler
                    // and delivers on the main thread. ProfileEditCallbacks with mode 2 then opens
                    // the picker or reports the denial. The Subscription is kept on the dialog so
                    // that callback can unsubscribe it.
                    dialog.subscription = ReactiveInteropUtil.toObservable(dialog.permissionManager.requestPermissions(PermissionManager.Companion.getImagePermissions(), dialog.permissionsLauncher)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ProfileEditCallbacks(dialog, 2));
                } else {
                    // From Android 13 the system photo picker, limited to images, is launched
                    // directly with no permission request.
                    dialog.pickMediaLauncher.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                }
                break;
            case 2:
                GalvanoSignOn.Companion.getInstance();
                dialog.intentLauncher.launch(new Intent((Context) dialog.mContextRef.get(), ChangePasswordActivity.class));
                break;
            case 3:
                GalvanoSignOn.Companion.getInstance();
                dialog.intentLauncher.launch(new Intent((Context) dialog.mContextRef.get(), ManageLinkedAccountActivity.class));
                break;
            default:
                // The confirmation's negative button only closes it. The positive button runs
                // DeactivateUserClickListener, which sends the deactivation.
                final AlertDialog.Builder builder = new AlertDialog.Builder(dialog.getActivity());
                builder.setMessage(2131952270);
                builder.setNegativeButton(2131951715, null);
                builder.setPositiveButton(2131951748, new DeactivateUserClickListener(dialog));
                builder.show();
                break;
        }
    }
}
