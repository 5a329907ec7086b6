/*
 * Function2 that draws ThreadPreviewCard when Compose invokes it with a composer. It passes the
 * thread, the enabled state, both listeners and the elevation in the order they were captured,
 * plus a flag value of updateChangedFlags(1).
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvano.spoch.main.ui.screens.home.components.ThreadPreviewCardKt;
import com.galvano.spoch.screens.fragment.home.HomeLatestClickListener;
import com.galvano.spoch.screens.fragment.home.OnVideoPreviewItemClickedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomeThreadPreviewCardLambda implements Function2 {
    public final float elevation;
    public final com.galvano.spoch.models.threads.Thread thread;
    /**
     * Forwarded as ThreadPreviewCard's second argument, between the thread and the listener.
     */
    public final boolean enabled;
    public final HomeLatestClickListener listener;
    /**
     * Second listener, for video preview clicks, forwarded as the fourth argument; like listener,
     * it reaches the card unchanged.
     */
    public final OnVideoPreviewItemClickedListener videoPreviewItemClickedListener;

    public HomeThreadPreviewCardLambda(com.galvano.spoch.models.threads.Thread thread, boolean enabled, HomeLatestClickListener homeLatestClickListener, OnVideoPreviewItemClickedListener onVideoPreviewItemClickedListener, float elevation, int changed) {
        this.thread = thread;
        this.enabled = enabled;
        // listener holds the HomeLatestClickListener and is passed as ThreadPreviewCard's
        // third argument.
        this.listener = homeLatestClickListener;
        this.videoPreviewItemClickedListener = onVideoPreviewItemClickedListener;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed value is discarded, so the card receives the flags computed from 1
        // on every call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ThreadPreviewCardKt.ThreadPreviewCard(this.thread, this.enabled, this.listener, this.videoPreviewItemClickedListener, this.elevation, composer, flags);
        return Unit.INSTANCE;
    }
}
