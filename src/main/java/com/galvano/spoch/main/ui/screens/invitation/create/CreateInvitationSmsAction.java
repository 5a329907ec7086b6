package com.galvano.spoch.main.ui.screens.invitation.create;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback 8 of the invitation screen (CreateInvitationComposable): sends the invitation by SMS.
 */
public final class CreateInvitationSmsAction implements Function0<Unit> {
    public final CreateInvitationFragment fragment;

    public CreateInvitationSmsAction(CreateInvitationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        fragment.sendSmsInvitation();
        return Unit.INSTANCE;
    }
}
