/*
 * Supplies the body of the invitation-creation screen as a two-argument function that Compose
 * calls with a Composer and change flags. On each run that is not skipped, it reads the fragment's
 * view model, builds or reuses eight callback objects that each wrap the fragment, and passes them
 * with the view model to CreateInvitationScreen. The callbacks live in the composer's remembered
 * slots, so they persist across recompositions while the same fragment instance is held.
 */
package com.galvano.spoch.main.ui.screens.invitation.create;

import androidx.compose.runtime.Composer;

import com.galvano.spoch.main.ui.screens.invitation.create.components.CreateInvitationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CreateInvitationComposable implements Function2 {
    /**
     * The fragment that every callback wraps; its identity is what the remember blocks compare on
     * each run.
     */
    public final CreateInvitationFragment fragment;

    public CreateInvitationComposable(CreateInvitationFragment createInvitationFragment) {
        this.fragment = createInvitationFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Compose passes the composer and an int of change flags boxed as Objects, so both are
        // cast and unboxed here.
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Low two bits of changed equal to 2 make the first argument false, which lets the
        // composer skip this group; for example, changed = 2 may skip, while changed = 0 makes it
        // execute.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            CreateInvitationFragment createInvitationFragment = this.fragment;
            // Read on every run rather than remembered, so the screen always gets the fragment's
            // current view model.
            CreateInvitationViewModel viewModel = createInvitationFragment.getViewModel();

            // Each callback is remembered and only recreated when the fragment instance changes.
            boolean changed1 = composer.changedInstance(createInvitationFragment);
            // Each rememberedValue reads the next slot in call order, so these eight blocks must
            // keep this order across runs or actions would land in each other's slots; the empty
            // marker means the slot was never written.
            Object goBackAction = composer.rememberedValue();
            if (changed1 || goBackAction == Composer.Companion.getEmpty()) {
                goBackAction = new CreateInvitationGoBackAction(createInvitationFragment);
                composer.updateRememberedValue(goBackAction);
            }
            boolean changed2 = composer.changedInstance(createInvitationFragment);
            Object permissionsExplanationAction = composer.rememberedValue();
            if (changed2 || permissionsExplanationAction == Composer.Companion.getEmpty()) {
                permissionsExplanationAction = new CreateInvitationPermissionsExplanationAction(createInvitationFragment);
                composer.updateRememberedValue(permissionsExplanationAction);
            }
            boolean changed3 = composer.changedInstance(createInvitationFragment);
            Object limitationExplanationAction = composer.rememberedValue();
            if (changed3 || limitationExplanationAction == Composer.Companion.getEmpty()) {
                limitationExplanationAction = new CreateInvitationLimitationExplanationAction(createInvitationFragment);
                composer.updateRememberedValue(limitationExplanationAction);
            }
            boolean changed4 = composer.changedInstance(createInvitationFragment);
            Object roleSelectionAction = composer.rememberedValue();
            if (changed4 || roleSelectionAction == Composer.Companion.getEmpty()) {
                roleSelectionAction = new CreateInvitationRoleSelectionAction(createInvitationFragment);
                composer.updateRememberedValue(roleSelectionAction);
            }
            boolean changed5 = composer.changedInstance(createInvitationFragment);
            Object copyUrlAction = composer.rememberedValue();
            if (changed5 || copyUrlAction == Composer.Companion.getEmpty()) {
                copyUrlAction = new CreateInvitationCopyUrlAction(createInvitationFragment);
                composer.updateRememberedValue(copyUrlAction);
            }
            boolean changed6 = composer.changedInstance(createInvitationFragment);
            Object qrCodeAction = composer.rememberedValue();
            if (changed6 || qrCodeAction == Composer.Companion.getEmpty()) {
                qrCodeAction = new CreateInvitationQrCodeAction(createInvitationFragment);
                composer.updateRememberedValue(qrCodeAction);
            }
            boolean changed7 = composer.changedInstance(createInvitationFragment);
            Object emailAction = composer.rememberedValue();
            if (changed7 || emailAction == Composer.Companion.getEmpty()) {
                emailAction = new CreateInvitationEmailAction(createInvitationFragment);
                composer.updateRememberedValue(emailAction);
            }
            boolean changed8 = composer.changedInstance(createInvitationFragment);
            Object smsAction = composer.rememberedValue();
            if (changed8 || smsAction == Composer.Companion.getEmpty()) {
                smsAction = new CreateInvitationSmsAction(createInvitationFragment);
                composer.updateRememberedValue(smsAction);
            }
            // Arguments are positional and their order differs from the creation order above: role
            // selection goes second and permissions third, and swapping them would hand each
            // callback to the other's parameter.
            CreateInvitationScreenKt.CreateInvitationScreen(viewModel, (Function0) goBackAction, (Function0) roleSelectionAction,
                    (Function0) permissionsExplanationAction, (Function0) limitationExplanationAction, (Function0) qrCodeAction, (Function0) copyUrlAction,
                    (Function0) emailAction, (Function0) smsAction, composer, 0);
        } else {
            // When skipped, the composer keeps this group's previously emitted UI as it was.
            composer.skipToGroupEnd();
        }
        // Function2 must return an Object, so the Kotlin Unit singleton stands for no result.
        return Unit.INSTANCE;
    }
}
