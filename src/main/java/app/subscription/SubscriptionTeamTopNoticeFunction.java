package app.subscription;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvano.spoch.main.ui.components.subscription.SubscriptionTeamTopNoticeContent;
import com.galvano.spoch.main.ui.components.subscription.SubscriptionTeamTopNoticeKt;
import com.galvano.spoch.main.ui.components.subscription.SubscriptionTeamTopNoticeParam;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable body for SubscriptionTeamTopNotice. Kind 0 is the body that may skip; kind 1 draws
 * unconditionally.
 */
public final class SubscriptionTeamTopNoticeFunction implements Function2 {
    public final int kind;
    public final SubscriptionTeamTopNoticeParam param;

    /**
     * The kind argument is ignored: this constructor always sets kind 1.
     */
    public SubscriptionTeamTopNoticeFunction(SubscriptionTeamTopNoticeParam subscriptionTeamTopNoticeParam, int kind) {
        this.kind = 1;
        this.param = subscriptionTeamTopNoticeParam;
    }

    public SubscriptionTeamTopNoticeFunction(SubscriptionTeamTopNoticeParam subscriptionTeamTopNoticeParam) {
        this.kind = 0;
        this.param = subscriptionTeamTopNoticeParam;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        SubscriptionTeamTopNoticeParam subscriptionTeamTopNoticeParam = this.param;
        Composer composer = (Composer) obj;
        Integer number = (Integer) obj2;
        switch (kind) {
            case 0:
                int intValue = number;
                int stable = SubscriptionTeamTopNoticeContent.$stable;
                // Draws only when composer.q accepts the flags. For example, flags 2 pass false as
                // the second argument. When it declines, F() is called instead.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    OpaqueKey opaqueKey = ComposerKt.a;
                    SubscriptionTeamTopNoticeKt.SubscriptionTeamTopNotice(subscriptionTeamTopNoticeParam, composer, 0);
                    return Unit.INSTANCE;
                }
                composer.F();
                return Unit.INSTANCE;
            default:
                // Only null-checks the boxed Integer; its value is not used.
                number.getClass();
                SubscriptionTeamTopNoticeKt.SubscriptionTeamTopNotice(subscriptionTeamTopNoticeParam, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
        }
    }
}
