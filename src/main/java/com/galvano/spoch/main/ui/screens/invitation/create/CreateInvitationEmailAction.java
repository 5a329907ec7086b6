package com.galvano.spoch.main.ui.screens.invitation.create;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback 7 of the invitation screen (CreateInvitationComposable): sends the invitation by email.
 */
public final class CreateInvitationEmailAction implements Function0<Unit> {
    public final CreateInvitationFragment fragment;

    public CreateInvitationEmailAction(CreateInvitationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        fragment.sendEmailInvitation();
        return Unit.INSTANCE;
    }
}
