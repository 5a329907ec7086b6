package com.galvano.spoch.main.ui.screens.invitation.limitation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback 2 of the screen content: opens the contact screen.
 */
public final class InvitationLimitationFragment$onCreateView$1$1$2$1 implements Function0<Unit> {
    public final InvitationLimitationFragment fragment;

    public InvitationLimitationFragment$onCreateView$1$1$2$1(InvitationLimitationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        fragment.onContactUs();
        return Unit.INSTANCE;
    }
}
