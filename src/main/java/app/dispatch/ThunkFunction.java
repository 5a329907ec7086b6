package app.dispatch;

import android.graphics.Color;
import android.view.View;

import androidx.activity.result.ActivityResultCallerLauncher;
import androidx.activity.result.ActivityResultCallerLauncher$resultContract$2$1;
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
import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.DrawModifierNodeKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.text.style.TextForegroundStyle;
import androidx.compose.ui.tooling.ComposeViewAdapter;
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
import com.google.firebase.sessions.UuidGenerator;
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

/**
 * Each tag selects one branch, and followUp must be the type that branch casts it to; a mismatch
 * only fails when invoke runs, with a ClassCastException. Any tag outside 0 to 28 falls through to
 * the VideoPreviewFragmentNew branch.
 */
public final class ThunkFunction implements Function0 {

    public final int tag;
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
                    CreateInvitationState st = (CreateInvitationState) followUp;
                    ListBuilder<OptionItem> options = CollectionsKt.u();
                    for (InvitationRole role : (List<InvitationRole>) st.roleNames) {
                        String slug = TeamRolesUtil.getRoleKeyFromLabel(role.displayName);
                        String label = role.displayName;
                        options.add(
                                new OptionItem(
                                        slug,
                                        label,
                                        role.enabled ? (int) st.accentColor : Color.GRAY,
                                        role.enabled
                                )
                        );
                    }
                    // The result is a new ArrayList, so callers may modify it. An empty roleNames
                    // gives an empty list.
                    return new ArrayList<>(CollectionsKt.r(options));
                case 1:
                    ActivityResultCallerLauncher launcher = (ActivityResultCallerLauncher) this.followUp;
                    return new ActivityResultCallerLauncher$resultContract$2$1(launcher);
                case 2:
                    return SuspendAnimationKt.j(((CoroutineScope) this.followUp).getCoroutineContext());
                case 3:
                    SeekableTransitionState transitionState = (SeekableTransitionState) this.followUp;
                    Transition currentState = transitionState.e;
                    // Stores the current transition's value as a long, or 0 when e is null.
                    transitionState.f = currentState != null ? ((Number) currentState.l.getValue()).longValue() : 0L;
                    return Unit.a;
                case 4:

                    // Returns the captured object unchanged. The thunk only defers access to it.
                    return (Rect) this.followUp;
                case 5:
                    TextFieldMagnifierNodeImpl28 magnifierNode = (TextFieldMagnifierNodeImpl28) this.followUp;
                    // When M is false and the input type is not Touch, the fixed Offset.d is
                    // returned and the magnifier position is never computed.
                    if (!magnifierNode.M
                            && (TextFieldSelectionState.InputType)
                            ((SnapshotMutableStateImpl) magnifierNode.H.t).getValue()
                            != TextFieldSelectionState.InputType.Touch) {
                        // getClass() only forces a null check here and has no other effect.
                        Offset.b.getClass();
                        return Offset.a(Offset.d);
                    }
                    long magnifierPosition =
                            TextFieldMagnifierKt.a(
                                    magnifierNode.C,
                                    magnifierNode.H,
                                    magnifierNode.L,
                                    ((IntSize) ((SnapshotMutableStateImpl) magnifierNode.Q).getValue()).a);
                    return Offset.a(magnifierPosition);

                case 6:
                    TextAnnotatedStringNode multiParagraphReader = (TextAnnotatedStringNode) this.followUp;
                    // p2 is cleared before the node calls that follow, so they see it as null.
                    multiParagraphReader.p2 = null;
                    DelegatableNodeKt.g(multiParagraphReader).a0();
                    DelegatableNodeKt.g(multiParagraphReader).Z();
                    DrawModifierNodeKt.a(multiParagraphReader);
                    return Boolean.TRUE;
                case 7:

                    TextStringSimpleNode paragraphCache =
                            (TextStringSimpleNode) this.followUp;
                    // X1 is cleared before the node calls that follow, so they see it as null.
                    paragraphCache.X1 = null;
                    DelegatableNodeKt.g(paragraphCache).a0();
                    DelegatableNodeKt.g(paragraphCache).Z();
                    DrawModifierNodeKt.a(paragraphCache);
                    return Boolean.TRUE;

                case 8:
                    // The state value is halved, so 80f becomes 40f.
                    return ((SnapshotMutableFloatStateImpl) ((PullRefreshState) this.followUp).f).a() * 0.5f;
                case 9:
                    AndroidRippleIndicationInstance rippleInstance = (AndroidRippleIndicationInstance) this.followUp;
                    // Inverts the stored flag rather than setting it, so two invokes restore the
                    // original value.
                    rippleInstance.r.setValue(!((Boolean) rippleInstance.r.getValue()).booleanValue());
                    return Unit.a;
                case 10:
                    DrawModifierNodeKt.a((AndroidRippleNode) this.followUp);
                    return Unit.a;
                case 11:
                    // The negated test also sends NaN to 0.3f. For example, 0.99f gives 0.3f,
                    // while 1.0f and 2.5f give 1.0f.
                    return !(((FloatProducer) this.followUp).invoke() >= (float) 1)
                            ? 0.3f
                            : 1.0f;
                case 12:
                    return (TextForegroundStyle) this.followUp;
                case 13:
                    View composeView = ((ComposeViewAdapter) this.followUp).getChildAt(0);
                    // Throws NullPointerException if the adapter has no child at index 0. The
                    // child must be a ComposeView.
                    composeView.getClass();
                    View view = ((ComposeView) composeView).getChildAt(0);
                    // If the grandchild is not a ViewRootForTest, J is skipped, but the Snapshot
                    // call below still runs.
                    ViewRootForTest viewRoot = view instanceof ViewRootForTest ? (ViewRootForTest) view : null;
                    if (viewRoot != null) {
                        viewRoot.J();
                    }

                    Snapshot.e.getClass();
                    Snapshot.Companion.f();
                    return Unit.a;
                case 14:
                    File file = (File) this.followUp;
                    // The removal holds the FileStorage.e monitor and is keyed by the absolute
                    // path, so a relative File removes the entry for its absolute form.
                    synchronized (FileStorage.e) {
                        FileStorage.d.remove(file.getAbsolutePath());
                    }
                    return Unit.a;
                case 15:
                    DisposableHandle handle = (DisposableHandle) this.followUp;
                    handle.dispose();
                    return Unit.a;
                case 16:
                    CoroutineLiveData<?> liveData =
                            (CoroutineLiveData<?>) this.followUp;
                    liveData.m = null;
                    return Unit.a;
                case 17:
                    return SavedStateHandleSupport.c((ViewModelStoreOwner) this.followUp);
                case 18:
                    SavedStateRegistryOwner registryOwner =
                            ((SavedStateRegistryOwner) this.followUp);
                    // Each invoke constructs a new Recreator for this owner.
                    registryOwner.getLifecycle().a(new Recreator(registryOwner));
                    return Unit.a;
                case 19:
                    SafeWindowExtensionsProvider windowProvider = (SafeWindowExtensionsProvider) this.followUp;
                    ClassLoader classLoader = windowProvider.a;
                    Class<?> providerClass = classLoader.loadClass("androidx.window.extensions.WindowExtensionsProvider");
                    Method getWindowExtensions = providerClass.getDeclaredMethod("getWindowExtensions", (Class<?>[]) null);
                    Class<?> extensionsClass = classLoader.loadClass("androidx.window.extensions.WindowExtensions");
                    // True only when WindowExtensionsProvider declares getWindowExtensions with a
                    // return type of exactly WindowExtensions and public access. A missing class
                    // or method does not yield false; ClassNotFoundException or
                    // NoSuchMethodException reaches the caller.
                    return getWindowExtensions.getReturnType().equals(extensionsClass)
                            && Modifier.isPublic(getWindowExtensions.getModifiers());
                case 20:
                    Version version = (Version) this.followUp;
                    // Packs the three fields into 32-bit slots, with a highest. For example, a=1,
                    // b=2, d=3 gives 2^64 + 2·2^32 + 3 = 18446744082299486211. Results order by a,
                    // then b, then d only while b and d are non-negative and below 2^32.
                    return BigInteger.valueOf(version.a)
                            .shiftLeft(32)
                            .or(BigInteger.valueOf(version.b))
                            .shiftLeft(32)
                            .or(BigInteger.valueOf(version.d));
                case 21:
                    return (ImageRequest) ((SnapshotMutableStateImpl) ((AsyncImagePainter) this.followUp).M).getValue();
                case 22:
                    NativeVideoPlayer videoPlayer = (NativeVideoPlayer) this.followUp;
                    // Each invoke builds a new player; nothing is cached between calls.
                    FallbackMediaPlayerImpl mediaPlayer = new FallbackMediaPlayerImpl(videoPlayer.a.a);
                    AudioAttributes.Builder attributesBuilder = new AudioAttributes.Builder();
                    attributesBuilder.a = 3;
                    AudioAttributes audioAttributes = attributesBuilder.a();
                    mediaPlayer.t().setAudioAttributes(new AudioAttributes.AudioAttributesV21(audioAttributes.a(), null).a);
                    return mediaPlayer;
                case 23:
                    return DefaultVideoControls.a((DefaultVideoControls) this.followUp);
                case 24:
                    ConfigRealtimeHandler.ConfigUpdateListenerRegistrationInternal reg =
                            ((ConfigRealtimeHandler.ConfigUpdateListenerRegistrationInternal) this.followUp);
                    ConfigRealtimeHandler configHandler = reg.this$0;
                    ConfigUpdateListener listener = reg.a;
                    // Removal happens while holding the handler's own monitor.
                    synchronized (configHandler) {
                        configHandler.a.remove(listener);
                    }
                    return Unit.a;
                case 25:
                    // Each invoke produces a fresh id string.
                    return ((UuidGenerator) this.followUp).next().toString();
                case 26:
                    ((RoomsViewModel) this.followUp).loadMoreRooms();
                    return Unit.a;
                case 27:
                    ShareVideoFragment fragment = (ShareVideoFragment) this.followUp;
                    fragment.requireActivity().getOnBackPressedDispatcher().c().a();
                    return Unit.a;
                case 28:
                    // Returns the current queue size, boxed, at the moment of the call.
                    return ((AiSummaryViewModel) followUp).toastMessages.size();

                default:
                    VideoPreviewFragmentNew videoPreviewFragmentNew = (VideoPreviewFragmentNew) followUp;
                    float progress = videoPreviewFragmentNew.getViewModel().progress;
                    return progress;
            }
        } catch (Throwable thrown) {
            // Writing throw keeps the compiler aware that control ends here, although sneakyThrow
            // already throws.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so any Throwable can be thrown without a
     * throws clause. The cast is erased, so the original object propagates unchanged. The method
     * never returns normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
