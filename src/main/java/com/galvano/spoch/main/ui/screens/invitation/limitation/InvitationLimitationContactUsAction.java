package com.galvano.spoch.main.ui.screens.invitation.limitation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback 2 of the screen content: opens the contact screen.
 */
public final class InvitationLimitationContactUsAction implements Function0<Unit> {
    public final InvitationLimitationFragment fragment;

    public InvitationLimitationContactUsAction(InvitationLimitationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        fragment.onContactUs();
        return Unit.INSTANCE;
    }
}
