/*
 * Function2 that draws CreateInvitationScreen with a captured view model and eight no-argument
 * callbacks once Compose supplies a composer. The callbacks keep their constructor order,
 * onAction1 through onAction8, and reach the screen in that same order right after the view model.
 * Swapping two constructor arguments therefore swaps which screen action each one handles.
 */
package app.invitation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvano.spoch.main.ui.screens.invitation.create.CreateInvitationViewModel;
import com.galvano.spoch.main.ui.screens.invitation.create.components.CreateInvitationScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CreateInvitationScreenLambda implements Function2 {
    /**
     * Each onAction field is a Function0 handed to the screen; none is called here.
     */
    public final Function0 onAction1;
    public final Function0 onAction2;
    public final Function0 onAction3;
    public final Function0 onAction4;
    public final Function0 onAction5;
    public final Function0 onAction6;
    public final Function0 onAction7;
    public final Function0 onAction8;
    public final CreateInvitationViewModel viewModel;

    public CreateInvitationScreenLambda(CreateInvitationViewModel createInvitationViewModel, Function0 onAction1, Function0 onAction2, Function0 onAction3, Function0 onAction4, Function0 onAction5, Function0 onAction6, Function0 onAction7, Function0 onAction8, int changed) {
        this.viewModel = createInvitationViewModel;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.onAction5 = onAction5;
        this.onAction6 = onAction6;
        this.onAction7 = onAction7;
        this.onAction8 = onAction8;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Flags are built from 1 alone; neither the constructor's changed value nor the invoke
        // argument is used.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        CreateInvitationScreenKt.CreateInvitationScreen(this.viewModel, this.onAction1, this.onAction2, this.onAction3, this.onAction4, this.onAction5, this.onAction6, this.onAction7, this.onAction8, composer, flags);
        return Unit.INSTANCE;
    }
}
