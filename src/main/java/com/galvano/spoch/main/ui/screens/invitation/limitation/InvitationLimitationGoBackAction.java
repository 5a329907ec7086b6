package com.galvano.spoch.main.ui.screens.invitation.limitation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback 1 of the screen content: goes back (the activity's back press).
 */
public final class InvitationLimitationGoBackAction implements Function0<Unit> {
    public final InvitationLimitationFragment fragment;

    public InvitationLimitationGoBackAction(InvitationLimitationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        fragment.goBack();
        return Unit.INSTANCE;
    }
}
