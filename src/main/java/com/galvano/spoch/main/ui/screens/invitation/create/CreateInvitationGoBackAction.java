package com.galvano.spoch.main.ui.screens.invitation.create;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback 1 of the invitation screen (CreateInvitationComposable): goes back (the activity's back press).
 */
public final class CreateInvitationGoBackAction implements Function0<Unit> {
    public final CreateInvitationFragment fragment;

    public CreateInvitationGoBackAction(CreateInvitationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        fragment.goBack();
        return Unit.INSTANCE;
    }
}
