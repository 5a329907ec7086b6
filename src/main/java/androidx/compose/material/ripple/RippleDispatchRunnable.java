package androidx.compose.material.ripple;

import android.app.Activity;
import android.os.Trace;
import android.view.View;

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

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.lifecycle.LiveData;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.material.carousel.CarouselLayoutManager;
import androidx.media3.common.util.ListenerSet;

import app.util.LibraryInternals;

import kotlin.Unit;
import kotlin.collections.EmptyList;

/**
 * Behaviour is chosen by kind, and target must be of the type that case casts to. The Policy
 * constructor fixes kind 23.
 */
public final class RippleDispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Violation violation;

    public RippleDispatchRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
        this.violation = null;
    }

    /**
     * Case 23 hands the violation to the policy's listener.
     */
    public RippleDispatchRunnable(FragmentStrictMode.Policy policy, Violation violation) {
        this.kind = 23;
        this.target = policy;
        this.violation = violation;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                // The host view's (private) reset of its ripple state.
                LibraryInternals.call(null, RippleHostView.class, "setRippleState$lambda$2", (RippleHostView) this.target);
                return;
            case 1:
                AndroidComposeViewAccessibilityDelegateCompat androidComposeViewAccessibilityDelegateCompat = (AndroidComposeViewAccessibilityDelegateCompat) this.target;
                // Each trace section is ended in finally, so begin and end stay paired even if
                // the layout or the (private) semantics check throws.
                Trace.beginSection("measureAndLayout");
                try {
                    // The delegate's view (its Owner) lays out and measures, sending pointer updates.
                    LibraryInternals.<Owner>get(androidComposeViewAccessibilityDelegateCompat, AndroidComposeViewAccessibilityDelegateCompat.class, "view").measureAndLayout(true);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    LibraryInternals.call(androidComposeViewAccessibilityDelegateCompat, AndroidComposeViewAccessibilityDelegateCompat.class, "checkForSemanticsChanges");
                } finally {
                    Trace.endSection();
                }
                // The checking flag is cleared only after both steps finish; if either throws, it
                // stays true.
                LibraryInternals.set(androidComposeViewAccessibilityDelegateCompat, AndroidComposeViewAccessibilityDelegateCompat.class, "checkingForSemanticsChanges", false);
                return;
            case 2:
                Carousel carousel = (Carousel) this.target;
                // The carousel's motion layout, delay, indexes and states are private. The duration
                // is set before the transition starts so that the delay applies to it. The target
                // is the previous state when the target index is below the index, otherwise the next.
                MotionLayout motionLayout = LibraryInternals.get(carousel, Carousel.class, "mMotionLayout");
                int delay = LibraryInternals.<Integer>get(carousel, Carousel.class, "mAnimateTargetDelay");
                motionLayout.setTransitionDuration(delay);
                if (LibraryInternals.<Integer>get(carousel, Carousel.class, "mTargetIndex") < LibraryInternals.<Integer>get(carousel, Carousel.class, "mIndex")) {
                    motionLayout.transitionToState(LibraryInternals.<Integer>get(carousel, Carousel.class, "mPreviousState"), delay);
                    return;
                } else {
                    motionLayout.transitionToState(LibraryInternals.<Integer>get(carousel, Carousel.class, "mNextState"), delay);
                    return;
                }
            case 3:
                ComputableLiveData computableLiveData = (ComputableLiveData) this.target;
                AtomicBoolean invalid;
                boolean computed;
                // computing guards the computation and invalid marks the value invalid (both private). Only the thread that
                // wins the CAS on computing computes. While invalid is set it clears it and recomputes, and it
                // posts only the last result, only if at least one computation ran. computing is released
                // in finally, so an exception cannot block later runs. The outer loop repeats when
                // a value was computed and invalid was set again, so an invalidation that arrives during
                // computation is not lost. A thread that loses the CAS leaves with computed false.
                do {
                    AtomicBoolean computing = LibraryInternals.get(computableLiveData, ComputableLiveData.class, "computing");
                    invalid = LibraryInternals.get(computableLiveData, ComputableLiveData.class, "invalid");
                    computed = false;
                    if (computing.compareAndSet(false, true)) {
                        Object value = null;
                        try {
                            while (invalid.compareAndSet(true, false)) {
                                value = LibraryInternals.call(computableLiveData, ComputableLiveData.class, "compute");
                                computed = true;
                            }
                            if (computed) {
                                LibraryInternals.call(LibraryInternals.get(computableLiveData, ComputableLiveData.class, "_liveData"), LiveData.class, "postValue", value);
                            }
                        } finally {
                            computing.set(false);
                        }
                    }
                } while (computed && invalid.get());
                return;
            case 4:
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) this.target;
                // ON_PAUSE is sent only when no activity is resumed, and ON_STOP only when none is
                // started either and the pause was sent.
                processLifecycleOwner.dispatchPauseIfNeeded$lifecycle_process_release();
                processLifecycleOwner.dispatchStopIfNeeded$lifecycle_process_release();
                return;
            case 5:
                DefaultAnalyticsCollector analyticsCollector = (DefaultAnalyticsCollector) this.target;
                // The collector's event-time generator, sendEvent and listeners are not public.
                AnalyticsListener.EventTime eventTime = LibraryInternals.call(analyticsCollector, DefaultAnalyticsCollector.class, "generateCurrentPlayerMediaPeriodEventTime");
                // The event is reported for the current event time before the listeners are released.
                LibraryInternals.call(analyticsCollector, DefaultAnalyticsCollector.class, "sendEvent", eventTime, AnalyticsListener.EVENT_PLAYER_RELEASED,
                        (ListenerSet.Event<AnalyticsListener>) listener -> listener.onPlayerReleased(eventTime));
                LibraryInternals.<ListenerSet<AnalyticsListener>>get(analyticsCollector, DefaultAnalyticsCollector.class, "listeners").release();
                return;
            case 6:
                SsMediaSource ssMediaSource = (SsMediaSource) this.target;
                LibraryInternals.call(ssMediaSource, SsMediaSource.class, "startLoadingManifest");
                return;
            case 7:
                ((Consumer) this.target).accept(new WindowLayoutInfo(EmptyList.INSTANCE));
                return;
            case 8:
                DefaultVideoControls defaultVideoControls = (DefaultVideoControls) this.target;
                // The controls' delayed hide (their private hideDelayed lambda).
                LibraryInternals.call(null, DefaultVideoControls.class, "hideDelayed$lambda$3", defaultVideoControls);
                return;
            case 9:
                VideoControlsMobile videoControlsMobile = (VideoControlsMobile) this.target;
                // The delayed hide: the controls animate out (animateVisibility is protected).
                LibraryInternals.call(videoControlsMobile, VideoControlsMobile.class, "animateVisibility", false);
                return;
            case 10:
                VideoControlsTv videoControlsTv = (VideoControlsTv) this.target;
                LibraryInternals.call(videoControlsTv, VideoControlsTv.class, "animateVisibility", false);
                return;
            case 11:
                WorkInitializer workInitializer = (WorkInitializer) this.target;
                // Under the (private) guard, every active transport context is scheduled once.
                Class<WorkInitializer> initializerClass = WorkInitializer.class;
                LibraryInternals.<SynchronizationGuard>get(workInitializer, initializerClass, "guard").runCriticalSection(() -> {
                    for (TransportContext context : LibraryInternals.<EventStore>get(workInitializer, initializerClass, "store").loadActiveContexts()) {
                        LibraryInternals.<WorkScheduler>get(workInitializer, initializerClass, "scheduler").schedule(context, 1);
                    }
                    return null;
                });
                return;
            case 12:
                // A runnable MaterialButton posts in the material version the app was built with;
                // the material on the class path (1.12) has no such lambda, so it is reached by name.
                LibraryInternals.call(null, MaterialButton.class, "lambda$*", (MaterialButton) this.target);
                return;
            case 13:
                LibraryInternals.call(this.target, CarouselLayoutManager.class, "refreshKeylineState");
                return;
            case 14:
                // Listening for back callbacks with the priority overlay.
                LibraryInternals.call(this.target, MaterialBackOrchestrator.class, "startListeningForBackCallbacks", true);
                return;
            case 15:
                // The cache's initial (private) load into memory.
                LibraryInternals.call(this.target, SharedPreferencesAccountCredentialCacheWithMemoryCache.class, "load");
                return;
            case 16:
                ((DeferredAction) this.target).invoke();
                return;
            case 17:
                Activity editorActivity = (VideoEditorActivity) this.target;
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
                ((FragmentStrictMode.Policy) this.target).getListener$fragment_release().onViolation(this.violation);
                return;
            case 24:
                ReturnToTopUtility returnToTopUtility = (ReturnToTopUtility) this.target;
                // View.GONE, so the button also stops taking up layout space.
                returnToTopUtility.getReturnToTopButton().setVisibility(View.GONE);
                return;
            default:
                // Every kind above 24 treats target as a ListenerMux; its (private) prepared
                // listener is notified only when it is set.
                OnPreparedListener onPreparedListener = LibraryInternals.get(this.target, ListenerMux.class, "preparedListener");
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                    return;
                }
                return;
        }
    }
}
