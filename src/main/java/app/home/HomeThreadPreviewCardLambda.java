package app.home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.galvano.spoch.main.ui.screens.home.components.ThreadPreviewCardKt;
import com.galvano.spoch.screens.fragment.home.HomeLatestClickListener;
import com.galvano.spoch.screens.fragment.home.OnVideoPreviewItemClickedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Redraws ThreadPreviewCard with the captured arguments.
 */
public final class HomeThreadPreviewCardLambda implements Function2 {
    public final float elevation;
    public final com.galvano.spoch.models.threads.Thread thread;
    public final boolean temp;
    public final HomeLatestClickListener templatesModel;
    public final OnVideoPreviewItemClickedListener videoPreviewItemClickedListener;

    /**
     * changed is not stored, so the flags are always built from 1.
     */
    public HomeThreadPreviewCardLambda(com.galvano.spoch.models.threads.Thread thread, boolean temp, HomeLatestClickListener homeLatestClickListener, OnVideoPreviewItemClickedListener onVideoPreviewItemClickedListener, float elevation, int changed) {
        this.thread = thread;
        this.temp = temp;
        // templatesModel holds the HomeLatestClickListener and is passed as ThreadPreviewCard's
        // third argument.
        this.templatesModel = homeLatestClickListener;
        this.videoPreviewItemClickedListener = onVideoPreviewItemClickedListener;
        this.elevation = elevation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        ThreadPreviewCardKt.ThreadPreviewCard(this.thread, this.temp, this.templatesModel, this.videoPreviewItemClickedListener, this.elevation, composer, flags);
        return Unit.INSTANCE;
    }
}
