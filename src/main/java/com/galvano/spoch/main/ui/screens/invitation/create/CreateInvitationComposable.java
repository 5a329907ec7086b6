package com.galvano.spoch.main.ui.screens.invitation.create;

import androidx.compose.runtime.Composer;

import com.galvano.spoch.main.ui.screens.invitation.create.components.CreateInvitationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Content that draws the invitation screen with eight callbacks bound to the fragment.
 */
public final class CreateInvitationComposable implements Function2 {
    public final CreateInvitationFragment fragment;

    public CreateInvitationComposable(CreateInvitationFragment createInvitationFragment) {
        this.fragment = createInvitationFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit flags passed in by the caller. They are used only in the skip check below.
        int changed = (Integer) changedArg;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            CreateInvitationFragment createInvitationFragment = this.fragment;
            // Read on every recomposition rather than remembered, so a new view model instance is
            // picked up.
            CreateInvitationViewModel viewModel = createInvitationFragment.getViewModel();

            // Each callback is remembered and only recreated when the fragment instance changes.
            boolean changed1 = composer.changedInstance(createInvitationFragment);
            // Remembered slots are matched by call order. These eight blocks must keep their order
            // and count, or recomposition reads the wrong slot.
            Object function = composer.rememberedValue();
            if (changed1 || function == Composer.Companion.getEmpty()) {
                function = new CreateInvitationGoBackAction(createInvitationFragment);
                composer.updateRememberedValue(function);
            }
            boolean changed2 = composer.changedInstance(createInvitationFragment);
            Object function1 = composer.rememberedValue();
            if (changed2 || function1 == Composer.Companion.getEmpty()) {
                function1 = new CreateInvitationPermissionsExplanationAction(createInvitationFragment);
                composer.updateRememberedValue(function1);
            }
            boolean changed3 = composer.changedInstance(createInvitationFragment);
            Object function2 = composer.rememberedValue();
            if (changed3 || function2 == Composer.Companion.getEmpty()) {
                function2 = new CreateInvitationLimitationExplanationAction(createInvitationFragment);
                composer.updateRememberedValue(function2);
            }
            boolean changed4 = composer.changedInstance(createInvitationFragment);
            Object function3 = composer.rememberedValue();
            if (changed4 || function3 == Composer.Companion.getEmpty()) {
                function3 = new CreateInvitationRoleSelectionAction(createInvitationFragment);
                composer.updateRememberedValue(function3);
            }
            boolean changed5 = composer.changedInstance(createInvitationFragment);
            Object function4 = composer.rememberedValue();
            if (changed5 || function4 == Composer.Companion.getEmpty()) {
                function4 = new CreateInvitationCopyUrlAction(createInvitationFragment);
                composer.updateRememberedValue(function4);
            }
            boolean changed6 = composer.changedInstance(createInvitationFragment);
            Object function5 = composer.rememberedValue();
            if (changed6 || function5 == Composer.Companion.getEmpty()) {
                function5 = new CreateInvitationQrCodeAction(createInvitationFragment);
                composer.updateRememberedValue(function5);
            }
            boolean changed7 = composer.changedInstance(createInvitationFragment);
            Object function6 = composer.rememberedValue();
            if (changed7 || function6 == Composer.Companion.getEmpty()) {
                function6 = new CreateInvitationEmailAction(createInvitationFragment);
                composer.updateRememberedValue(function6);
            }
            boolean changed8 = composer.changedInstance(createInvitationFragment);
            Object function7 = composer.rememberedValue();
            if (changed8 || function7 == Composer.Companion.getEmpty()) {
                function7 = new CreateInvitationSmsAction(createInvitationFragment);
                composer.updateRememberedValue(function7);
            }
            // Argument order follows the screen's parameters, not the order the callbacks are
            // built in. Reordering changes which action each control fires.
            CreateInvitationScreenKt.CreateInvitationScreen(viewModel, (Function0) function, (Function0) function3,
                    (Function0) function1, (Function0) function2, (Function0) function5, (Function0) function4,
                    (Function0) function6, (Function0) function7, composer, 0);
        } else {
            // When the skip check fails, the previous output is kept instead of rebuilding the
            // screen.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
