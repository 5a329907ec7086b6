/*
 * Supplies the composable body for the permission-explanation screen as a Kotlin Function2 taking
 * a Composer and an integer of change flags. Each run either skips, or remembers a go-back action
 * bound to the held fragment and hands it to InvitationPermissionExplanationScreen.
 */
package com.galvano.spoch.main.ui.screens.invitation.explanation;

import androidx.compose.runtime.Composer;

import com.galvano.spoch.main.ui.screens.invitation.explanation.components.InvitationPermissionExplanationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class InvitationPermissionExplanationScreenContent implements Function2 {
    public final InvitationPermissionExplanationFragment fragment;

    public InvitationPermissionExplanationScreenContent(InvitationPermissionExplanationFragment invitationPermissionExplanationFragment) {
        this.fragment = invitationPermissionExplanationFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedArg;
        // When the low two flag bits equal 2 and the composer allows skipping, the body does not
        // run and skipToGroupEnd keeps the previous output; any other flag value makes the body
        // run.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            final InvitationPermissionExplanationFragment fragment = this.fragment;
            boolean changed = composer.changedInstance(fragment);
            Object rememberedAction = composer.rememberedValue();
            // The action is rebuilt only when the fragment instance differs or the slot still
            // holds Composer.Companion.getEmpty(), so one fragment keeps one action object across passes.
            if (changed || rememberedAction == Composer.Companion.getEmpty()) {
                rememberedAction = new InvitationPermissionExplanationGoBackAction(fragment);
                composer.updateRememberedValue(rememberedAction);
            }
            // Passing 0 as the change flags leaves the callee to compare its own arguments.
            InvitationPermissionExplanationScreenKt.InvitationPermissionExplanationScreen((Function0) rememberedAction, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
