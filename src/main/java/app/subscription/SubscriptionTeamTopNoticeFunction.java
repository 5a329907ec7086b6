/*
 * Function2 that draws SubscriptionTeamTopNotice for a captured parameter object in one of two
 * modes. Kind 0 lets the composer decide from the incoming changed flags whether to run or skip.
 * Any other kind draws on every call with flags from updateChangedFlags(1), using the incoming
 * value only for a non-null check.
 */
package app.subscription;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvano.spoch.main.ui.components.subscription.SubscriptionTeamTopNoticeContent;
import com.galvano.spoch.main.ui.components.subscription.SubscriptionTeamTopNoticeKt;
import com.galvano.spoch.main.ui.components.subscription.SubscriptionTeamTopNoticeParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubscriptionTeamTopNoticeFunction implements Function2 {
    public final int kind;
    public final SubscriptionTeamTopNoticeParam param;

    public SubscriptionTeamTopNoticeFunction(SubscriptionTeamTopNoticeParam subscriptionTeamTopNoticeParam, int kind) {
        // Instances built with this constructor take the unconditional default branch.
        this.kind = 1;
        this.param = subscriptionTeamTopNoticeParam;
    }

    public SubscriptionTeamTopNoticeFunction(SubscriptionTeamTopNoticeParam subscriptionTeamTopNoticeParam) {
        this.kind = 0;
        this.param = subscriptionTeamTopNoticeParam;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        SubscriptionTeamTopNoticeParam subscriptionTeamTopNoticeParam = this.param;
        Composer composer = (Composer) composerArg;
        Integer boxedChanged = (Integer) changedArg;
        switch (kind) {
            case 0:
                int changed = boxedChanged;
                int stable = SubscriptionTeamTopNoticeContent.$stable;
                // Draws only when shouldExecute accepts the flags. For example, flags 2 pass false as
                // the second argument. When it declines, skipToGroupEnd() is called instead.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The notice receives 0 as its flags here rather than a value derived from the
                    // incoming ones.
                    SubscriptionTeamTopNoticeKt.SubscriptionTeamTopNotice(subscriptionTeamTopNoticeParam, composer, 0);
                    return Unit.INSTANCE;
                }
                // Skipping leaves the group's previously composed content in place instead of
                // drawing it again.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                boxedChanged.getClass();
                SubscriptionTeamTopNoticeKt.SubscriptionTeamTopNotice(subscriptionTeamTopNoticeParam, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
