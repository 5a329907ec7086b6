/*
 * Lets one Function2 type stand for ten composable bodies from the invitation, share-video, AI
 * summary, app settings and notification screens. The constructor fixes a variant number, and
 * invoke uses it to pick which screen function to run with the Compose Composer and changed-flags
 * Integer. The stored Function0 is the only captured state, and every branch passes it as the
 * first argument.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvano.spoch.main.ui.screens.invitation.explanation.components.InvitationPermissionExplanationScreenKt;
import com.galvano.spoch.main.ui.screens.invitation.limitation.components.InvitationLimitationScreenKt;
import com.galvano.spoch.main.ui.screens.shareVideo.ShareVideoScreenKt;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components.AiSummaryInfoDialogKt;
import com.galvano.spoch.screens.fragment.appsettings.AppSettingsViewKt;
import com.galvano.spoch.screens.fragment.notificationssettings.subscreens.notificationsDisabled.PushNotificationsDisabledChildFragmentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenComposableLambda implements Function2 {
    /**
     * Values 0 to 8 select specific branches in invoke; every other value, negative ones included,
     * selects the default branch.
     */
    public final int variant;
    public final Function0 content;

    public ScreenComposableLambda(Function0 content, int variant) {
        this.variant = variant;
        this.content = content;
    }

    /**
     * The first int is neither stored nor read, so this builds the same object as the other
     * constructor given the same variant and content.
     */
    public ScreenComposableLambda(int ignored, int variant, Function0 content) {
        this.variant = variant;
        this.content = content;
    }

    // Dispatches to the composable selected by the variant, passing the stored callback.
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                Function0 content = this.content;
                // This branch never reads changedArg; the flags passed on come from
                // RecomposeScopeImplKt.updateChangedFlags(1), not from the caller.
                InvitationPermissionExplanationScreenKt.InvitationPermissionExplanationScreen(content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                // The Integer cast unboxes, so a null changedArg would throw NullPointerException
                // here.
                int changed = (Integer) changedArg;
                Function0 content = this.content;
                // (changed & 3) != 2 is false only when the low two bits are exactly 2. For
                // example, changed = 2 passes false and 0, while changed = 3 passes true and 1.
                // When shouldExecute returns false, skipToGroupEnd keeps the group's earlier
                // output instead of calling TopBar.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Passing 0 as the changed flags gives the callee no information about whether
                    // content changed.
                    InvitationLimitationScreenKt.TopBar(content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                Function0 content = this.content;
                InvitationLimitationScreenKt.ActionButton(content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // This calls the same TopBar as variant 1, but always runs it with derived flags
            // instead of going through the shouldExecute gate.
            case 3: {
                Composer composer = (Composer) composerArg;
                Function0 content = this.content;
                InvitationLimitationScreenKt.TopBar(content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // This follows the same gated shape as variant 1, applied to the share-video close
            // button.
            case 4: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Function0 content = this.content;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ShareVideoScreenKt.BottomCloseButton(content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // This is the ungated counterpart of variant 4 and calls BottomCloseButton directly
            // with derived flags.
            case 5: {
                Composer composer = (Composer) composerArg;
                Function0 content = this.content;
                ShareVideoScreenKt.BottomCloseButton(content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Function0 content = this.content;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The AI summary info dialog's card (title, description, how the summary leads,
                    // divider, full-width button calling the stored callback).
                    AiSummaryInfoDialogKt.AiSummaryInfoDialogContent(content, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Unlike variant 6, which draws only the dialog content, this calls the full
            // AiSummaryInfoDialog with derived flags.
            case 7: {
                Composer composer = (Composer) composerArg;
                Function0 content = this.content;
                AiSummaryInfoDialogKt.AiSummaryInfoDialog(content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                Function0 content = this.content;
                AppSettingsViewKt.SettingsTopBar(content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Any variant other than 0 to 8 lands here, so out-of-range values still render the
            // notifications-disabled content.
            default: {
                Composer composer = (Composer) composerArg;
                Function0 content = this.content;
                PushNotificationsDisabledChildFragmentKt.PushNotificationsDisabledContent(content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
