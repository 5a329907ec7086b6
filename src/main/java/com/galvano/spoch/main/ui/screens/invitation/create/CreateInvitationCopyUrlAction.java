package com.galvano.spoch.main.ui.screens.invitation.create;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback 5 of the invitation screen (CreateInvitationComposable): copies the invitation url.
 */
public final class CreateInvitationCopyUrlAction implements Function0<Unit> {
    public final CreateInvitationFragment fragment;

    public CreateInvitationCopyUrlAction(CreateInvitationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        fragment.copyToClipboard();
        return Unit.INSTANCE;
    }
}
