package com.galvano.spoch.screens.dialog.profileedit;

import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.models.requests.EditProfileWithPictureRequest;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.utils.BitmapUtil;

/**
 * Receives the encoded picture and patches the user with the name and the picture together.
 */
class ProfilePictureEncodedListener implements BitmapUtil.BitmapBased64Encoder.OnBitmapBased64DataLoadedListener {
    public final ProfileEditPresenter presenter;
    public final String name;

    public ProfilePictureEncodedListener(ProfileEditPresenter presenter, String name) {
        this.presenter = presenter;
        this.name = name;
    }

    @Override
    public void onDataLoaded(String base64) {
        // The path comes from the edited user's id, e.g. id 42 gives "/v1/users/42".
        CommonNetworkService.execute(ServiceGenerator.getApiResource().patchUserProfileWithPicture(
                "/v1/users/" + presenter.user.getId(), new EditProfileWithPictureRequest(name, base64)),
                new ProfilePatchResultHandler(presenter));
    }

    @Override
    public void onDataLoadFailed() {
        presenter.onSaveFailed();
    }
}
