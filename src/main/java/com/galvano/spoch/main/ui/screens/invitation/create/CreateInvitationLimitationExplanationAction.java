package com.galvano.spoch.main.ui.screens.invitation.create;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Callback 3 of the invitation screen (CreateInvitationComposable): opens the limitation explanation.
 */
public final class CreateInvitationLimitationExplanationAction implements Function0<Unit> {
    public final CreateInvitationFragment fragment;

    public CreateInvitationLimitationExplanationAction(CreateInvitationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        fragment.showWhatIsLimitationExplanation();
        return Unit.INSTANCE;
    }
}
