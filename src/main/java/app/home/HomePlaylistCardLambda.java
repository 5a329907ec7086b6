/*
 * Function2 that defers drawing a playlist tile for one thread. It captures the thread, click
 * listener and elevation, and when Compose invokes it with a composer and changed flags, kind 0
 * calls showPlayListCover and any other kind calls showPlaylistPreviewCard with the same captured
 * values.
 */
package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvano.spoch.main.ui.screens.home.components.PlayListCoverKt;
import com.galvano.spoch.main.ui.screens.home.components.PlaylistPreviewCardKt;
import com.galvano.spoch.screens.fragment.home.HomeLatestClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HomePlaylistCardLambda implements Function2 {
    public final float elevation;

    public final int kind;
    public final HomeLatestClickListener listener;
    public final com.galvano.spoch.models.threads.Thread thread;

    public HomePlaylistCardLambda(com.galvano.spoch.models.threads.Thread thread, HomeLatestClickListener homeLatestClickListener, float elevation, int changed, int kind) {
        this.kind = kind;
        this.thread = thread;
        this.listener = homeLatestClickListener;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed value is only checked to be a non-null Integer and is not
        // forwarded. Both branches pass updateChangedFlags(1) instead, so kind 0 and, say, kind 5
        // differ only in which composable draws.
        switch (kind) {
            case 0:
                int coverFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                PlayListCoverKt.showPlayListCover(this.thread, this.listener, this.elevation, composer, coverFlags);
                return Unit.INSTANCE;
            default:
                int cardFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                PlaylistPreviewCardKt.showPlaylistPreviewCard(this.thread, this.listener, this.elevation, composer, cardFlags);
                return Unit.INSTANCE;
        }
    }
}
