package com.galvano.spoch.main.ui.screens.invitation.explanation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback 1 of the screen content: goes back (the activity's back press).
 */
public final class InvitationPermissionExplanationGoBackAction implements Function0<Unit> {
    public final InvitationPermissionExplanationFragment fragment;

    public InvitationPermissionExplanationGoBackAction(InvitationPermissionExplanationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        fragment.goBack();
        return Unit.INSTANCE;
    }
}
