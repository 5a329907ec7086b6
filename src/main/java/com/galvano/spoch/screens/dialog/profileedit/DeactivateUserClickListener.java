/*
 * Confirms account deactivation from the profile edit dialog: the click shows the presenter's
 * progress dialog and sends a delete request for the presenter's current user.
 */
package com.galvano.spoch.screens.dialog.profileedit;

import android.content.DialogInterface;

import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.models.requests.DeactivateUserRequest;
import com.galvano.spoch.networks.ServiceGenerator;

public final class DeactivateUserClickListener implements DialogInterface.OnClickListener {
    public final ProfileEditDialog dialog;

    public DeactivateUserClickListener(final ProfileEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        ProfileEditPresenter presenter = dialog.presenter;
        presenter.view.showDialog();
        // The path is "/v1/users/" plus the user id, then "?" and the query string built from the
        // id and name. AccountDeactivationResultHandler receives the response.
        CommonNetworkService.execute(ServiceGenerator.getApiResource().deleteItem(new StringBuilder("/v1/users/").append(presenter.user.getId()).append("?").append(new DeactivateUserRequest(presenter.user.getId(), presenter.user.getName()).getQueryParams()).toString()), new AccountDeactivationResultHandler(presenter));
    }
}
