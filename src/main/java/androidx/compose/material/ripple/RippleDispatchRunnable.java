package androidx.compose.material.ripple;

import android.app.Activity;
import android.os.Trace;

import androidx.collection.MutableIntList;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.util.Consumer;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.Violation;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;
import androidx.window.layout.WindowLayoutInfo;

import com.devbrackets.android.exomedia.core.ListenerMux;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.controls.DefaultVideoControls;
import com.devbrackets.android.exomedia.ui.widget.controls.VideoControlsMobile;
import com.devbrackets.android.exomedia.ui.widget.controls.VideoControlsTv;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.motion.MaterialBackOrchestrator;
import com.microsoft.identity.common.java.cache.SharedPreferencesAccountCredentialCacheWithMemoryCache;
import com.galvano.media.ui.DeferredAction;
import com.galvano.spoch.screens.activity.videoeditor.VideoEditorActivity;
import com.galvano.spoch.screens.dialog.coachmark.views.SingleTextBubbleCoachMarkView;
import com.galvano.spoch.screens.dialog.editannotation.baseeditannotation.BaseEditAnnotationDialog;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.PlaylistPlayerFragment;
import com.galvano.spoch.screens.fragment.thread.playlist.playview.play.TabletPlaylistPlayerFragment;
import com.galvano.spoch.utils.FullScreenUtil;
import com.galvano.spoch.utils.recyclerviews.ReturnToTopUtility;
import com.galvano.spoch.utils.upload.FakeProcessingUpdater;
import com.galvano.spoch.views.widgets.TwoFingersDragZoomLayout;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Unit;
import kotlin.collections.EmptyList;

/**
 * Behaviour is chosen by kind, and target must be of the type that case casts to. The Policy
 * constructor fixes kind 23.
 */
public final class RippleDispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public RippleDispatchRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * The violation argument is not stored; case 23 uses only the policy.
     */
    public RippleDispatchRunnable(FragmentStrictMode.Policy policy, Violation violation) {
        this.kind = 23;
        this.target = policy;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                RippleHostView.a((RippleHostView) this.target);
                return;
            case 1:
                AndroidComposeViewAccessibilityDelegateCompat androidComposeViewAccessibilityDelegateCompat = (AndroidComposeViewAccessibilityDelegateCompat) this.target;
                MutableIntList intList = AndroidComposeViewAccessibilityDelegateCompat.y2;
                // Each trace section is ended in finally, so begin and end stay paired even if
                // c(true) or n() throws.
                Trace.beginSection("measureAndLayout");
                try {
                    Owner.Companion companion = Owner.o;
                    androidComposeViewAccessibilityDelegateCompat.e.c(true);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    androidComposeViewAccessibilityDelegateCompat.n();
                } finally {
                    Trace.endSection();
                }
                // t2 is cleared only after both steps finish; if either throws, it stays true.
                androidComposeViewAccessibilityDelegateCompat.t2 = false;
                return;
            case 2:
                Carousel carousel = (Carousel) this.target;
                // The duration is set before the transition starts so that r2 applies to it. The
                // target is X1 when q2 is below C, otherwise k2.
                carousel.H.setTransitionDuration(carousel.r2);
                if (carousel.q2 < carousel.C) {
                    carousel.H.K(carousel.X1, carousel.r2);
                    return;
                } else {
                    carousel.H.K(carousel.k2, carousel.r2);
                    return;
                }
            case 3:
                ComputableLiveData computableLiveData = (ComputableLiveData) this.target;
                AtomicBoolean atomicBoolean2;
                boolean z;
                // d guards the computation and c marks the value invalid. Only the thread that
                // wins the CAS on d computes. While c is set it clears it and recomputes, and it
                // posts only the last result, only if at least one computation ran. d is released
                // in finally, so an exception cannot block later runs. The outer loop repeats when
                // a value was computed and c was set again, so an invalidation that arrives during
                // computation is not lost. A thread that loses the CAS leaves with z false.
                do {
                    AtomicBoolean atomicBoolean = computableLiveData.d;
                    atomicBoolean2 = computableLiveData.c;
                    z = false;
                    if (atomicBoolean.compareAndSet(false, true)) {
                        Object obj = null;
                        try {
                            while (atomicBoolean2.compareAndSet(true, false)) {
                                obj = computableLiveData.a();
                                z = true;
                            }
                            if (z) {
                                computableLiveData.b.i(obj);
                            }
                        } finally {
                            atomicBoolean.set(false);
                        }
                    }
                } while (z && atomicBoolean2.get());
                return;
            case 4:
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) this.target;
                LifecycleRegistry lifecycle = processLifecycleOwner.k;
                // ON_PAUSE is sent only when b is zero, and d records that. ON_STOP is sent only
                // when a is also zero and d is set, and e records that it was sent.
                if (processLifecycleOwner.b == 0) {
                    processLifecycleOwner.d = true;
                    lifecycle.f(Lifecycle.Event.ON_PAUSE);
                }
                if (processLifecycleOwner.a == 0 && processLifecycleOwner.d) {
                    lifecycle.f(Lifecycle.Event.ON_STOP);
                    processLifecycleOwner.e = true;
                    return;
                }
                return;
            case 5:
                DefaultAnalyticsCollector analyticsCollector = (DefaultAnalyticsCollector) this.target;
                AnalyticsListener.EventTime eventTime = analyticsCollector.A0();
                // The event is reported for the current event time before k.e() is called.
                analyticsCollector.F0(eventTime, 1028, new androidx.core.view.accessibility.a(eventTime));
                analyticsCollector.k.e();
                return;
            case 6:
                SsMediaSource ssMediaSource = (SsMediaSource) this.target;
                int i = SsMediaSource.m2;
                ssMediaSource.p0();
                return;
            case 7:
                ((Consumer) this.target).accept(new WindowLayoutInfo(EmptyList.INSTANCE));
                return;
            case 8:
                DefaultVideoControls defaultVideoControls = (DefaultVideoControls) this.target;
                DefaultVideoControls.Companion videoControlsCompanion = DefaultVideoControls.o2;
                defaultVideoControls.d();
                return;
            case 9:
                VideoControlsMobile videoControlsMobile = (VideoControlsMobile) this.target;
                int i2 = VideoControlsMobile.s2;
                videoControlsMobile.b(false);
                return;
            case 10:
                VideoControlsTv videoControlsTv = (VideoControlsTv) this.target;
                int i3 = VideoControlsTv.u2;
                videoControlsTv.b(false);
                return;
            case 11:
                WorkInitializer workInitializer = (WorkInitializer) this.target;
                workInitializer.d.b(new androidx.constraintlayout.compose.a(workInitializer, 10));
                return;
            case 12:
                MaterialButton.a((MaterialButton) this.target);
                return;
            case 13:
                ((CarouselLayoutManager) this.target).k1();
                return;
            case 14:
                ((MaterialBackOrchestrator) this.target).a(true);
                return;
            case 15:
                SharedPreferencesAccountCredentialCacheWithMemoryCache.a((SharedPreferencesAccountCredentialCacheWithMemoryCache) this.target);
                return;
            case 16:
                ((DeferredAction) this.target).invoke();
                return;
            case 17:
                Activity editorActivity = (VideoEditorActivity) this.target;
                int i4 = VideoEditorActivity.DEFAULT_MODE;
                FullScreenUtil.hideSystemBars(editorActivity.getWindow());
                return;
            case 18:
                ((SingleTextBubbleCoachMarkView) this.target).refresh();
                return;
            case 19:
                BaseEditAnnotationDialog baseEditAnnotationDialog = (BaseEditAnnotationDialog) this.target;
                baseEditAnnotationDialog.refreshShapes();
                TwoFingersDragZoomLayout twoFingersDragZoomLayout = baseEditAnnotationDialog.zoomLayout;
                // Shapes are refreshed whether or not a zoom layout exists, and the transform is
                // applied only after that refresh.
                if (twoFingersDragZoomLayout != null) {
                    twoFingersDragZoomLayout.applyTransform();
                    return;
                }
                return;
            case 20:
                // requireActivity throws IllegalStateException when the fragment has no activity.
                // Case 21 uses getActivity and skips on null instead.
                FullScreenUtil.hideSystemBars(((PlaylistPlayerFragment) this.target).requireActivity().getWindow());
                return;
            case 21:
                Activity activity = ((TabletPlaylistPlayerFragment) this.target).getActivity();
                if (activity != null) {
                    FullScreenUtil.hideSystemBars(activity.getWindow());
                    return;
                }
                return;
            case 22:
                FakeProcessingUpdater.advanceProgress((FakeProcessingUpdater) this.target);
                return;
            case 23:
                FragmentStrictMode fragmentStrictMode = FragmentStrictMode.a;
                ((FragmentStrictMode.Policy) this.target).b.a();
                return;
            case 24:
                ReturnToTopUtility returnToTopUtility = (ReturnToTopUtility) this.target;
                // 8 is View.GONE, so the button also stops taking up layout space.
                returnToTopUtility.returnToTopButton.setVisibility(8);
                return;
            default:
                // Every kind above 24 treats target as a ListenerMux; g is notified only when it
                // is set.
                OnPreparedListener onPreparedListener = ((ListenerMux) this.target).g;
                if (onPreparedListener != null) {
                    onPreparedListener.b();
                    return;
                }
                return;
        }
    }
}
