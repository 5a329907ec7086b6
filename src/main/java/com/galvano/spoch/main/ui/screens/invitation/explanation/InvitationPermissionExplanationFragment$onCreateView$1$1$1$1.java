package com.galvano.spoch.main.ui.screens.invitation.explanation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback 1 of the screen content: goes back (the activity's back press).
 */
public final class InvitationPermissionExplanationFragment$onCreateView$1$1$1$1 implements Function0<Unit> {
    public final InvitationPermissionExplanationFragment fragment;

    public InvitationPermissionExplanationFragment$onCreateView$1$1$1$1(InvitationPermissionExplanationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        fragment.goBack();
        return Unit.INSTANCE;
    }
}
