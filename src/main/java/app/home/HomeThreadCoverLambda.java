/*
 * Function2 that draws ThreadCover for a captured thread, listener and elevation when Compose
 * calls it with a composer; it forwards the changed flags captured at construction, not those
 * passed in.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvano.spoch.main.ui.screens.home.components.ThreadCoverKt;
import com.galvano.spoch.screens.fragment.home.HomeLatestClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeThreadCoverLambda implements Function2 {
    public final float elevation;
    /**
     * Flag set given to the constructor, read only in invoke, where bit 0 is added.
     */
    public final int changed;
    public final HomeLatestClickListener listener;
    public final com.galvano.spoch.models.threads.Thread thread;

    public HomeThreadCoverLambda(com.galvano.spoch.models.threads.Thread thread, HomeLatestClickListener homeLatestClickListener, float elevation, int changed) {
        this.thread = thread;
        this.listener = homeLatestClickListener;
        this.elevation = elevation;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument must be a non-null Integer, or the cast or getClass call throws; its
        // value is otherwise ignored.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is always set on the captured flags. For example, changed 4 becomes 5 before
        // RecomposeScopeImplKt.updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ThreadCoverKt.ThreadCover(this.thread, this.listener, this.elevation, composer, flags);
        return Unit.INSTANCE;
    }
}
