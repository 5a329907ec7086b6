package com.galvano.spoch.main.ui.screens.invitation.create;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback 8 of the invitation screen (CreateInvitationComposable): sends the invitation by SMS.
 */
public final class CreateInvitationFragment$onCreateView$1$1$8$1 implements Function0<Unit> {
    public final CreateInvitationFragment fragment;

    public CreateInvitationFragment$onCreateView$1$1$8$1(CreateInvitationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        fragment.sendSmsInvitation();
        return Unit.INSTANCE;
    }
}
