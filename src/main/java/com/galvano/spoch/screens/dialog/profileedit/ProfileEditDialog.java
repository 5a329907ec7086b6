/*
 * Builds the profile editor screen and forwards its events. onCreateView binds the views, makes a
 * presenter from the session's current user, fills in the name and picture, and routes save taps
 * to ProfileEditCallbacks kind 0. The click methods hand off to ProfileEditClickListener by kind,
 * and activity results reach ProfileEditCallbacks kinds 1, 3 and 4. Teardown runs in two steps:
 * onDestroyView releases subscriptions and bindings, and onDestroy stops the presenter.
 */
package com.galvano.spoch.screens.dialog.profileedit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;

import com.jakewharton.rxbinding2.view.RxView;
import com.galvano.core.views.ErrorManager;
import com.galvano.spoch.R;
import com.galvano.spoch.main.utils.permission.PermissionManagerImpl;
import com.galvano.spoch.main.core.LogOutEvent;
import com.galvano.spoch.utils.ImageUtil;

import java.util.concurrent.TimeUnit;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * Edits the signed-in user's name and picture, and leads to password change, linked accounts and
 * account deactivation. Views and their click handlers come from ProfileEditDialog_ViewBinding.
 */
@AndroidEntryPoint
public class ProfileEditDialog extends Hilt_ProfileEditDialog {

    /**
     * Receives each multi-permission result of permissionsLauncher through deliverResult.
     */
    public PermissionManagerImpl permissionManager;

    /**
     * Replaced in each onCreateView and stopped in onDestroy.
     */
    public ProfileEditPresenter presenter;

    public EditText mEditName;
    public ImageView mImageCover;
    public View mLinkedLoginButton;
    public View mSaveButton;
    public View mChangePassButton;

    /**
     * The permission request of the picture picker on Android 12L and older; released once its
     * result has been handled.
     */
    public Subscription subscription;

    public ProfileEditDialog_ViewBinding viewBinding;
    /**
     * Cleared rather than disposed in onDestroyView, so a recreated view can add its save
     * subscription again.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The launchers are registered in field initializers because AndroidX requires
     * registerForActivityResult to be called before the fragment is created.
     */
    public final ActivityResultLauncher<String[]> permissionsLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(),
            permissions -> permissionManager.deliverResult(permissions));

    /** The image chooser of Android 12L and older. */
    public final ActivityResultLauncher<Intent> startActivityLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ProfileEditCallbacks(this, 1));

    /** The photo picker of Android 13 and newer. */
    public final ActivityResultLauncher<PickVisualMediaRequest> pickMediaLauncher = registerForActivityResult(
            new ActivityResultContracts.PickVisualMedia(), new ProfileEditCallbacks(this, 3));

    /** Change password and linked accounts; a result of -235 means the session ended there. */
    public final ActivityResultLauncher<Intent> intentLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), new ProfileEditCallbacks(this, 4));

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate because a DialogFragment's style only applies if it is set before its
        // dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflater comes from the base class's onGetLayoutInflater, so the inflated views
        // carry the fragment-scoped context wrapper.
        View view = inflater.inflate(R.layout.dialog_profile_edit, container, false);
        viewBinding = new ProfileEditDialog_ViewBinding(this, view);
        presenter = new ProfileEditPresenter(this);
        // Without a session user, both fields keep their layout content; with a user but no
        // picture, only the name is filled.
        if (presenter.user != null) {
            mEditName.setText(presenter.user.getName());
            if (presenter.user.getPicture() != null) {
                ImageUtil.loadImageWithAvatarPlaceholder(presenter.user.getPicture().getUrl(), mImageCover);
            }
        }
        // Repeated taps on save within a second send one request.
        disposables.add(RxView.clicks(mSaveButton)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProfileEditCallbacks(this, 0)));
        return view;
    }

    @Override
    public void onDestroyView() {
        // Subscriptions are dropped before the binding is undone, so no click or permission result
        // reaches views that are gone.
        disposables.clear();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (viewBinding != null) {
            viewBinding.unbind();
            viewBinding = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After stop, the presenter's view is null, so network results that arrive later change
        // nothing on screen.
        if (presenter != null) {
            presenter.stop();
        }
    }

    /**
     * Each click method delegates to ProfileEditClickListener with a kind: 0 cancel, 1 picture, 2
     * change password, 3 linked accounts, 4 deactivate.
     */
    public void onClickProfile(View view) {
        new ProfileEditClickListener(this, 1).onClick(view);
    }

    public void onClickToMangeLinkedAccounts() {
        new ProfileEditClickListener(this, 3).onClick(mLinkedLoginButton);
    }

    public void onClickToChangePass() {
        new ProfileEditClickListener(this, 2).onClick(mChangePassButton);
    }

    public void onCancel(View view) {
        new ProfileEditClickListener(this, 0).onClick(view);
    }

    public void onClickToDeactivateAccount() {
        new ProfileEditClickListener(this, 4).onClick(getView());
    }

    public void showPicture(Bitmap picture) {
        mImageCover.setImageBitmap(picture);
    }

    public void showGenericError() {
        // requireContext and requireActivity throw while the dialog is not attached, so this must
        // only run while it is attached.
        ErrorManager.getInstance(requireContext(), requireActivity().getWindow().getDecorView())
                .showMessage(getString(R.string.something_went_wrong));
    }

    /**
     * A deactivated account cannot stay signed in: the dialog closes and the app signs out.
     */
    public void onAccountDeactivated() {
        // The dialog is dismissed before the LogOutEvent is posted on the default EventBus, so
        // sign-out handling starts with the dialog already closing.
        dismiss();
        EventBus.getDefault().post(new LogOutEvent());
    }
}
