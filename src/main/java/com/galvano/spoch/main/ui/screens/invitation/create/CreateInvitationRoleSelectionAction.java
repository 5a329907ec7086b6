package com.galvano.spoch.main.ui.screens.invitation.create;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback 4 of the invitation screen (CreateInvitationComposable): opens the role picker.
 */
public final class CreateInvitationRoleSelectionAction implements Function0<Unit> {
    public final CreateInvitationFragment fragment;

    public CreateInvitationRoleSelectionAction(CreateInvitationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        fragment.showRoleSelectionDialog();
        return Unit.INSTANCE;
    }
}
