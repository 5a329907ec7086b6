package com.galvano.spoch.main.ui.screens.invitation.create;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback 6 of the invitation screen (CreateInvitationComposable): shows the invitation QR code.
 */
public final class CreateInvitationQrCodeAction implements Function0<Unit> {
    public final CreateInvitationFragment fragment;

    public CreateInvitationQrCodeAction(CreateInvitationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        fragment.showQrCode();
        return Unit.INSTANCE;
    }
}
