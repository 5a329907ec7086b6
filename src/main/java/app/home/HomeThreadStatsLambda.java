/*
 * Function2 that draws ThreadStatsView for a captured thread and elevation. It forwards the
 * constructor's changed flags with bit 0 set; the changed argument of invoke must be a non-null
 * Integer but is otherwise unused.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvano.spoch.main.ui.screens.home.components.ThreadStatsViewKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeThreadStatsLambda implements Function2 {
    public final float elevation;
    public final int changed;
    public final com.galvano.spoch.models.threads.Thread thread;

    public HomeThreadStatsLambda(com.galvano.spoch.models.threads.Thread thread, float elevation, int changed) {
        this.thread = thread;
        this.elevation = elevation;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // For example, changed 6 becomes 7 before updateChangedFlags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ThreadStatsViewKt.ThreadStatsView(this.thread, this.elevation, composer, flags);
        return Unit.INSTANCE;
    }
}
