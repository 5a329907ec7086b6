package com.galvano.spoch.main.ui.screens.invitation.create;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback 2 of the invitation screen (CreateInvitationComposable): opens the permissions explanation.
 */
public final class CreateInvitationPermissionsExplanationAction implements Function0<Unit> {
    public final CreateInvitationFragment fragment;

    public CreateInvitationPermissionsExplanationAction(CreateInvitationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        fragment.showPermissionsExplanation();
        return Unit.INSTANCE;
    }
}
