/*
 * Runs one small thunk per tag over a single captured object, followUp, and returns either a
 * computed value or Unit for pure side effects. Tags 0 to 28 have their own cases, and any other
 * tag reads a video preview's progress. Several branches read or write private library fields and
 * methods through LibraryInternals. Those branches depend on the field and method names staying as
 * they are. Anything thrown inside a branch leaves invoke as the same object, via sneakyThrow.
 */
package app.dispatch;

import android.graphics.Color;
import android.media.MediaPlayer;

import com.devbrackets.android.exomedia.nmp.config.PlayerConfig;
import android.view.View;

import androidx.activity.result.ActivityResultCallerLauncher;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.material.pullrefresh.PullRefreshState;
import androidx.compose.material.ripple.AndroidRippleIndicationInstance;
import androidx.compose.material.ripple.AndroidRippleNode;
import androidx.compose.material3.internal.FloatProducer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.DrawModifierNodeKt;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.text.style.TextForegroundStyle;
import androidx.compose.ui.unit.IntSize;
import androidx.datastore.core.FileStorage;
import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.media3.common.AudioAttributes;
import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.window.SafeWindowExtensionsProvider;
import androidx.window.core.Version;

import coil.compose.AsyncImagePainter;
import coil.request.ImageRequest;

import com.devbrackets.android.exomedia.fallback.FallbackMediaPlayerImpl;
import com.devbrackets.android.exomedia.fallback.video.NativeVideoPlayer;
import com.devbrackets.android.exomedia.ui.widget.controls.DefaultVideoControls;
import com.google.firebase.remoteconfig.ConfigUpdateListener;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHandler;
import com.galvano.spoch.main.domain.invitation.models.InvitationRole;
import com.galvano.spoch.main.ui.screens.home.rooms.models.RoomsViewModel;
import com.galvano.spoch.main.ui.screens.invitation.create.models.CreateInvitationState;
import com.galvano.spoch.main.ui.screens.shareVideo.ShareVideoFragment;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.AiSummaryViewModel;
import com.galvano.spoch.main.ui.screens.videoPlayer.preview.VideoPreviewFragmentNew;
import com.galvano.spoch.screens.dialog.optiondialog.OptionItem;
import com.galvano.spoch.utils.TeamRolesUtil;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DisposableHandle;

import app.util.LibraryInternals;

public final class ThunkFunction implements Function0 {

    /**
     * Values 0 to 28 select their own case. Every other value, negatives included, falls to the
     * default progress read.
     */
    public final int tag;
    /**
     * Each branch casts this to the type it expects, so a tag paired with the wrong object fails
     * with ClassCastException.
     */
    public final Object followUp;

    public ThunkFunction(Object followUp, int tag) {
        this.tag = tag;
        this.followUp = followUp;
    }

    @Override
    public final Object invoke() {
        // Checked exceptions from the reflection lookups are rethrown unchanged.
        try {
            switch (this.tag) {
                case 0:
                    // Builds one option per role, in the state's order; an empty role list gives
                    // an empty result. The slug comes from the display name through TeamRolesUtil.
                    // The label is the display name unchanged. An enabled role gets the accent
                    // color and true, a disabled role gets Color.GRAY and false.
                    CreateInvitationState st = (CreateInvitationState) followUp;
                    List<OptionItem> options = CollectionsKt.createListBuilder();
                    for (InvitationRole role : (List<InvitationRole>) st.getRoleNames()) {
                        String slug = TeamRolesUtil.getRoleKeyFromLabel(role.getDisplayName());
                        String label = role.getDisplayName();
                        options.add(
                                new OptionItem(
                                        slug,
                                        label,
                                        role.getEnabled() ? (int) st.getAccentColor() : Color.GRAY,
                                        role.getEnabled()
                                )
                        );
                    }
                    // build makes the builder read-only; copying it into a new ArrayList gives the
                    // caller a separate list.
                    return new ArrayList<>(CollectionsKt.build(options));
                case 1:
                    // Each invoke returns a new contract object that captures this launcher.
                    ActivityResultCallerLauncher launcher = (ActivityResultCallerLauncher) this.followUp;
                    // The launcher's Unit-input contract: the caller's contract with the caller's input.
                    return new ActivityResultContract<Unit, Object>() {
                        @Override
                        public Intent createIntent(Context context, Unit input) {
                            // The Unit input is ignored; the input stored in the launcher is used
                            // instead.
                            return launcher.getCallerContract().createIntent(context, launcher.getCallerInput());
                        }

                        @Override
                        public Object parseResult(int resultCode, Intent intent) {
                            return launcher.getCallerContract().parseResult(resultCode, intent);
                        }
                    };
                case 2:
                    // Reads the animation duration scale from the scope's coroutine context and
                    // returns it boxed as a Float.
                    return SuspendAnimationKt.getDurationScale(((CoroutineScope) this.followUp).getCoroutineContext());
                case 3:
                    SeekableTransitionState transitionState = (SeekableTransitionState) this.followUp;
                    // There may be no current transition, in which case this is null and the
                    // duration stored below is 0.
                    Transition currentState = LibraryInternals.get(transitionState, SeekableTransitionState.class, "transition");
                    // Stores the current transition's total duration, or 0 when there is none (both
                    // fields private).
                    LibraryInternals.set(transitionState, SeekableTransitionState.class, "totalDurationNanos", currentState != null ? currentState.getTotalDurationNanos() : 0L);
                    return Unit.INSTANCE;
                case 4:

                    // Returns followUp itself, cast; tag 12 does the same for a
                    // TextForegroundStyle.
                    return (Rect) this.followUp;
                case 5:
                    TextFieldMagnifierNodeImpl28 magnifierNode = (TextFieldMagnifierNodeImpl28) this.followUp;
                    // The node's own magnifier-center lambda (private): unspecified unless focused or
                    // dragged by touch, else the selection's magnifier center in the visible size.
                    return LibraryInternals.call(null, TextFieldMagnifierNodeImpl28.class, "magnifierNode$lambda$0", magnifierNode, DelegatableNodeKt.requireDensity(magnifierNode));

                case 6:
                    TextAnnotatedStringNode multiParagraphReader = (TextAnnotatedStringNode) this.followUp;
                    // The node's clear-text-substitution semantics action (private lambda): the
                    // substitution is cleared, then semantics, measurement and drawing are invalidated.
                    return LibraryInternals.call(null, TextAnnotatedStringNode.class, "applySemantics$lambda$8", multiParagraphReader);
                case 7:

                    TextStringSimpleNode paragraphCache =
                            (TextStringSimpleNode) this.followUp;
                    // Same clear-substitution action for the plain-string node.
                    return LibraryInternals.call(null, TextStringSimpleNode.class, "applySemantics$lambda$5", paragraphCache);

                case 8:
                    // Returns half of the pulled distance; for example, 200 pulled gives 100.0f.
                    return LibraryInternals.<MutableFloatState>get(this.followUp, PullRefreshState.class, "distancePulled$delegate").getFloatValue() * 0.5f;
                case 9:
                    AndroidRippleIndicationInstance rippleInstance = (AndroidRippleIndicationInstance) this.followUp;
                    MutableState<Boolean> invalidateTick = LibraryInternals.get(rippleInstance, AndroidRippleIndicationInstance.class, "invalidateTick$delegate");
                    // Flipping the value means every invoke writes a value that differs from the
                    // current one, so readers of this state see a change on each call.
                    invalidateTick.setValue(!invalidateTick.getValue().booleanValue());
                    return Unit.INSTANCE;
                case 10:
                    // Schedules the ripple node to be drawn again.
                    DrawModifierNodeKt.invalidateDraw((AndroidRippleNode) this.followUp);
                    return Unit.INSTANCE;
                case 11:
                    // Returns 1.0f when the produced value is at least 1, else 0.3f. For example,
                    // 0.5 gives 0.3f and 1.2 gives 1.0f. NaN fails the comparison and also gives
                    // 0.3f.
                    return !(((FloatProducer) this.followUp).invoke() >= (float) 1)
                            ? 0.3f
                            : 1.0f;
                case 12:
                    return (TextForegroundStyle) this.followUp;
                case 13:
                    // ui-tooling's ComposeViewAdapter (a FrameLayout; ui-tooling is not on the class path).
                    View composeView = ((ViewGroup) this.followUp).getChildAt(0);
                    // Calling getClass throws NullPointerException when the container has no first
                    // child. The cast on the next line throws ClassCastException if that child is
                    // not a ViewGroup.
                    composeView.getClass();
                    View view = ((ViewGroup) composeView).getChildAt(0);
                    // If the grandchild is not a ViewRootForTest, its descendants are not
                    // invalidated, but the snapshot notifications below are still sent.
                    ViewRootForTest viewRoot = view instanceof ViewRootForTest ? (ViewRootForTest) view : null;
                    if (viewRoot != null) {
                        viewRoot.invalidateDescendants();
                    }

                    // Pushes pending global snapshot changes to their observers.
                    Snapshot.Companion.sendApplyNotifications();
                    return Unit.INSTANCE;
                case 14:
                    File file = (File) this.followUp;
                    // The removal holds the active-files lock and is keyed by the absolute path, so a
                    // relative File removes the entry for its absolute form.
                    synchronized (FileStorage.Companion.getActiveFilesLock$datastore_core_release()) {
                        FileStorage.Companion.getActiveFiles$datastore_core_release().remove(file.getAbsolutePath());
                    }
                    return Unit.INSTANCE;
                case 15:
                    DisposableHandle handle = (DisposableHandle) this.followUp;
                    // Disposes the handle and returns Unit.
                    handle.dispose();
                    return Unit.INSTANCE;
                case 16:
                    CoroutineLiveData<?> liveData =
                            (CoroutineLiveData<?>) this.followUp;
                    // Drops the live data's private block runner reference and returns Unit.
                    LibraryInternals.set(liveData, CoroutineLiveData.class, "blockRunner", null);
                    return Unit.INSTANCE;
                case 17:
                    // Returns the saved-state-handles view model taken from the owner's view-model
                    // store.
                    return SavedStateHandleSupport.getSavedStateHandlesVM((ViewModelStoreOwner) this.followUp);
                case 18:
                    SavedStateRegistryOwner registryOwner =
                            ((SavedStateRegistryOwner) this.followUp);
                    // Each invoke registers a new Recreator, so repeated invokes add one observer
                    // per call.
                    registryOwner.getLifecycle().addObserver(new Recreator(registryOwner));
                    return Unit.INSTANCE;
                case 19:
                    SafeWindowExtensionsProvider windowProvider = (SafeWindowExtensionsProvider) this.followUp;
                    // The provider's private class loader is used, so both classes are resolved in
                    // that loader rather than this class's.
                    ClassLoader classLoader = LibraryInternals.get(windowProvider, SafeWindowExtensionsProvider.class, "loader");
                    Class<?> providerClass = classLoader.loadClass("androidx.window.extensions.WindowExtensionsProvider");
                    // Null parameter types select the no-argument method. A missing class or
                    // method throws ClassNotFoundException or NoSuchMethodException, which reaches
                    // the caller unchanged.
                    Method getWindowExtensions = providerClass.getDeclaredMethod("getWindowExtensions", (Class<?>[]) null);
                    Class<?> extensionsClass = classLoader.loadClass("androidx.window.extensions.WindowExtensions");
                    // Returns true only when the method is public and its return type is exactly
                    // the WindowExtensions class loaded by the same loader.
                    return getWindowExtensions.getReturnType().equals(extensionsClass)
                            && Modifier.isPublic(getWindowExtensions.getModifiers());
                case 20:
                    Version version = (Version) this.followUp;
                    // Packs major, minor and patch into one number with 32 bits for each part. For
                    // example, 1.2.3 gives (1<<64)|(2<<32)|3 = 18446744082299486211.
                    return BigInteger.valueOf(version.getMajor())
                            .shiftLeft(32)
                            .or(BigInteger.valueOf(version.getMinor()))
                            .shiftLeft(32)
                            .or(BigInteger.valueOf(version.getPatch()));
                case 21:
                    // Returns the painter's current image request.
                    return (ImageRequest) ((AsyncImagePainter) this.followUp).getRequest();
                case 22:
                    NativeVideoPlayer videoPlayer = (NativeVideoPlayer) this.followUp;
                    // Each invoke builds a new player; nothing is cached between calls.
                    // The player's config and the fallback player's platform MediaPlayer are private.
                    FallbackMediaPlayerImpl mediaPlayer = new FallbackMediaPlayerImpl(LibraryInternals.<PlayerConfig>get(videoPlayer, NativeVideoPlayer.class, "config").getContext());
                    AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
                    attributesBuilder.setContentType(3);
                    AudioAttributes audioAttributes = attributesBuilder.build();
                    // The media3 attributes are converted to the platform AudioAttributes through
                    // the V21 wrapper before being set on the fallback player's private
                    // MediaPlayer.
                    LibraryInternals.<MediaPlayer>call(mediaPlayer, FallbackMediaPlayerImpl.class, "getMediaPlayer").setAudioAttributes(audioAttributes.getAudioAttributesV21().audioAttributes);
                    return mediaPlayer;
                case 23:
                    // The controls' progress poll (updateProgress is protected).
                    LibraryInternals.call(this.followUp, DefaultVideoControls.class, "updateProgress");
                    return Unit.INSTANCE;
                case 24:
                    ConfigRealtimeHandler.ConfigUpdateListenerRegistrationInternal reg =
                            ((ConfigRealtimeHandler.ConfigUpdateListenerRegistrationInternal) this.followUp);
                    // The handler removes the listener while holding its own monitor.
                    reg.remove();
                    return Unit.INSTANCE;
                case 25:
                    // Each invoke produces a fresh id string.
                    // firebase-sessions' UuidGenerator (not in the firebase-sessions on the class path).
                    return LibraryInternals.call(this.followUp, this.followUp.getClass(), "next").toString();
                case 26:
                    ((RoomsViewModel) this.followUp).loadMoreRooms();
                    return Unit.INSTANCE;
                case 27:
                    ShareVideoFragment fragment = (ShareVideoFragment) this.followUp;
                    // Going through the activity's dispatcher lets any registered back callbacks
                    // run before the fallback. requireActivity throws IllegalStateException when
                    // the fragment is not attached.
                    fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    return Unit.INSTANCE;
                case 28:
                    // Returns the number of queued toast messages, boxed as an Integer.
                    return ((AiSummaryViewModel) followUp).getToastMessages().size();

                default:
                    VideoPreviewFragmentNew videoPreviewFragmentNew = (VideoPreviewFragmentNew) followUp;
                    // Reads the view model's progress field directly and returns it boxed as a
                    // Float.
                    float progress = videoPreviewFragmentNew.getViewModel().progress;
                    return progress;
            }
        } catch (Throwable thrown) {
            // Catching Throwable also covers runtime exceptions and errors; each is rethrown as
            // the same object, not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
