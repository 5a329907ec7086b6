package com.galvano.spoch.screens.dialog.profileedit;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.galvano.spoch.R;
import com.galvano.spoch.main.core.AppManager;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.utils.FileUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Edits the signed-in user's profile: name, picture and account deactivation. The picture is
 * decoded off the main thread and sent with the name as a data URL on save.
 */
public class ProfileEditPresenter {

    @EntryPoint
    @InstallIn({SingletonComponent.class})
    public interface HiltEntryPoint {
        AppManager appManager();
    }

    public ProfileEditDialog view;

    /**
     * The user being edited: the session's current user when the dialog opened.
     */
    public final User user;

    /**
     * Set once a picked picture has been decoded; save then sends the picture with the name.
     */
    public final AtomicBoolean pictureLoaded = new AtomicBoolean(false);

    public Bitmap picture;

    public ProfileEditPresenter(ProfileEditDialog view) {
        this.view = view;
        this.user = LegacyUserSession.getUserSession().getUserState().getValue();
    }

    public void stop() {
        // Late network callbacks check view for null.
        view = null;
    }

    /**
     * Decodes the picked image at about the picture view's size (ScaledBitmapOnSubscribe asks for
     * 1.5 times it) and shows it.
     */
    public final void loadPicture(Context context, Uri uri, int width, int height) {
        String path = FileUtils.getPath(context, uri);
        if (Strings.isNullOrEmpty(path)) {
            if (view != null) {
                view.showError(R.string.add_image_error);
            }
            return;
        }
        Single.create(new ScaledBitmapOnSubscribe(path, width, height, 0))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    picture = (Bitmap) bitmap;
                    pictureLoaded.set(true);
                    if (view != null && view.isActive()) {
                        view.showPicture(picture);
                    }
                }, error -> {
                    if (view != null && view.isActive()) {
                        view.showError(R.string.add_image_error);
                    }
                });
    }

    /**
     * A saved profile replaces the session's user, so the menu header follows it, and closes the
     * dialog.
     */
    public final void onProfileSaved(User saved) {
        if (saved != null) {
            LegacyUserSession.getUserSession().updateUser(saved);
        }
        if (view != null && view.isActive()) {
            view.dismissDialog();
            view.dismiss();
        }
    }

    public final void onSaveFailed() {
        if (view != null && view.isActive()) {
            view.dismissDialog();
            view.showGenericError();
        }
    }
}
