package com.galvano.spoch.main.ui.screens.invitation.limitation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.OpaqueKey;

import com.galvano.spoch.main.ui.screens.invitation.limitation.components.InvitationLimitationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;

/**
 * Composable body for the limitation screen. It receives two actions, both bound to the same
 * fragment.
 */
public final class InvitationLimitationScreenContent implements Function2 {
    public final InvitationLimitationFragment fragment;

    public InvitationLimitationScreenContent(InvitationLimitationFragment invitationLimitationFragment) {
        this.fragment = invitationLimitationFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int flags = (Integer) obj2;
        if (composer.q(flags & 1, (flags & 3) != 2)) {
            OpaqueKey key = ComposerKt.a;
            final InvitationLimitationFragment fragment = this.fragment;
            boolean changed = composer.A(fragment);
            // The two slots are read in a fixed order, first then second. Swapping or skipping one
            // would pair a stored action with the wrong read.
            Object rememberedFirstAction = composer.y();
            if (changed || rememberedFirstAction == Composer.Companion.b) {
                rememberedFirstAction = new InvitationLimitationFragment$onCreateView$1$1$1$1(fragment);
                composer.r(rememberedFirstAction);
            }
            Function0 firstAction = (Function0) ((KFunction) rememberedFirstAction);
            // Keyed on the same fragment as the first action, so both actions are replaced
            // together when the fragment instance changes.
            boolean changedSecond = composer.A(fragment);
            Object rememberedSecondAction = composer.y();
            if (changedSecond || rememberedSecondAction == Composer.Companion.b) {
                rememberedSecondAction = new InvitationLimitationFragment$onCreateView$1$1$2$1(fragment);
                composer.r(rememberedSecondAction);
            }
            InvitationLimitationScreenKt.InvitationLimitationScreen(firstAction, (Function0) ((KFunction) rememberedSecondAction), composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
