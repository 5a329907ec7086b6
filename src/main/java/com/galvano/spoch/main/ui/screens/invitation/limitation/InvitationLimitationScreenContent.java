/*
 * Builds the composable body of the invitation-limitation screen as a Function2 over a Composer
 * and change flags. Each pass that runs remembers two fragment-bound actions, go back and contact
 * us, in that fixed order, and passes both to InvitationLimitationScreen; otherwise it skips to
 * the group end.
 */
package com.galvano.spoch.main.ui.screens.invitation.limitation;

import androidx.compose.runtime.Composer;

import com.galvano.spoch.main.ui.screens.invitation.limitation.components.InvitationLimitationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

public final class InvitationLimitationScreenContent implements Function2 {
    public final InvitationLimitationFragment fragment;

    public InvitationLimitationScreenContent(InvitationLimitationFragment invitationLimitationFragment) {
        this.fragment = invitationLimitationFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedArg;
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            final InvitationLimitationFragment fragment = this.fragment;
            boolean changed = composer.changedInstance(fragment);
            // Remembered slots are read in call order, so this first read gets the go-back slot
            // and the next read gets the contact-us slot; swapping the two blocks would swap their
            // slots.
            Object rememberedFirstAction = composer.rememberedValue();
            if (changed || rememberedFirstAction == Composer.Companion.getEmpty()) {
                rememberedFirstAction = new InvitationLimitationGoBackAction(fragment);
                composer.updateRememberedValue(rememberedFirstAction);
            }
            Function0 firstAction = (Function0) rememberedFirstAction;
            // The fragment is checked again because each remembered slot has its own change test;
            // both actions are rebuilt together when the fragment instance changes.
            boolean changedSecond = composer.changedInstance(fragment);
            Object rememberedSecondAction = composer.rememberedValue();
            if (changedSecond || rememberedSecondAction == Composer.Companion.getEmpty()) {
                rememberedSecondAction = new InvitationLimitationContactUsAction(fragment);
                composer.updateRememberedValue(rememberedSecondAction);
            }
            InvitationLimitationScreenKt.InvitationLimitationScreen(firstAction, (Function0) rememberedSecondAction, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
