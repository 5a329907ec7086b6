package androidx.compose.foundation.lazy;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.grid.GridItemSpan;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridSpanKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScrollPosition;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.material.IconKt;
import androidx.compose.material.TextKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.InfoKt;
import androidx.compose.material.icons.outlined.ArrowBackIosKt;
import androidx.compose.material.icons.outlined.SearchKt;
import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.PlatformTextStyle;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.tooling.ComposableSingletons$ComposeViewAdapter_androidKt;
import androidx.compose.ui.tooling.ComposableSingletons$PreviewActivity_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.core.Message;
import androidx.datastore.core.SingleProcessCoordinator;
import androidx.datastore.core.okio.OkioStorage;

import com.galvano.spoch.main.ui.screens.invitation.acceptance.components.AcceptInvitationHeaderKt;
import com.galvano.spoch.main.ui.screens.invitation.limitation.components.ComposableSingletons$InvitationLimitationScreenKt;
import com.galvano.spoch.main.ui.screens.newsFeed.components.ComposableSingletons$NewsFeedTopBarKt;
import com.galvano.spoch.main.ui.screens.shareVideo.ShareVideoScreenKt;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components.AiSummaryDefaultScreenKt;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components.AiSummaryLoadingScreenKt;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components.AiSummaryUpdateScreenKt;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components.ComposableSingletons$AiSummaryActionBarKt;
import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.ComposableSingletons$VideoAnnotationReplyFragmentKt;
import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components.AnnoataionReplyLoadingScreenKt;
import com.galvano.spoch.main.ui.screens.videoPlayer.comment.add.AddVideoCommentFragment;
import com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview.VideoCommentPreviewFragment;
import com.galvano.spoch.models.adapter.CreatorWrapper;

import java.util.LinkedHashSet;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import okio.FileSystem;
import okio.Path;

/**
 * Function2 whose invoke runs one of thirty lambda bodies, picked by a. They cover savers for
 * list, grid, carousel, pull-to-refresh and text field state, compose content bodies, a DataStore
 * update failure handler, an Okio coordinator factory and no-op callbacks. Any a outside 0 to 28
 * runs the default body.
 */
public final class j implements Function2 {
    // Selects which lambda body invoke runs.
    public final int a;

    /**
     * The first argument is ignored, so both constructors only set a.
     */
    public j(int unused, int i) {
        this.a = i;
    }

    public j(int i) {
        this.a = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Each case casts its arguments first, so it throws ClassCastException when they are not
        // the types it expects. Unboxing a null Integer throws NullPointerException.
        switch (this.a) {
            case 0: {
                SaverScope saverScope = (SaverScope) first;
                LazyListState lazyListState = (LazyListState) second;
                LazyListState.Companion companion = LazyListState.x;
                // Saves h() then i() as a two-element list. The element order is the saved format,
                // so swapping it changes what a restore reads back.
                return CollectionsKt.M(new Integer[]{Integer.valueOf(lazyListState.h()), Integer.valueOf(lazyListState.i())});
            }
            case 1: {
                LazyGridItemSpanScope lazyGridItemSpanScope = (LazyGridItemSpanScope) first;
                ((Integer) second).intValue();
                j defaultSpan = LazyGridIntervalContent.d;
                // Every item spans one cell whatever its index. The index is unboxed only for its
                // type check.
                return GridItemSpan.a(LazyGridSpanKt.a(1));
            }
            case 2: {
                SaverScope saverScope = (SaverScope) first;
                LazyGridState lazyGridState = (LazyGridState) second;
                LazyGridState.Companion companion = LazyGridState.w;
                // Same two-int format as case 0, using g() then h() of the grid state.
                return CollectionsKt.M(new Integer[]{Integer.valueOf(lazyGridState.g()), Integer.valueOf(lazyGridState.h())});
            }
            case 3: {
                SaverScope saverScope = (SaverScope) first;
                LazyStaggeredGridScrollPosition lazyStaggeredGridScrollPosition = ((LazyStaggeredGridState) second).c;
                // Saves the two int arrays b and d of the scroll position as a list, and their
                // order is the saved format.
                return CollectionsKt.M(new int[][]{lazyStaggeredGridScrollPosition.b, lazyStaggeredGridScrollPosition.d});
            }
            case 4: {
                SaverScope saverScope = (SaverScope) first;
                CarouselPagerState carouselPagerState = (CarouselPagerState) second;
                int staticValue = CarouselPagerState.M;
                // m() goes through RangesKt.b with bounds -0.5 and 0.5 before saving, while case 5
                // saves its m() unbounded. The third element is the raw value of L.
                return CollectionsKt.M(new Object[]{carouselPagerState.l(), RangesKt.b(carouselPagerState.m(), -0.5f, 0.5f), ((SnapshotMutableStateImpl) carouselPagerState.L).getValue()});
            }
            case 5: {
                SaverScope saverScope = (SaverScope) first;
                CarouselState carouselState = (CarouselState) second;
                // Three elements in the order l(), m(), o(), all read from the same inner state a.
                return CollectionsKt.M(new Object[]{carouselState.a.l(), carouselState.a.m(), carouselState.a.o()});
            }
            case 6: {
                IntRect rect = (IntRect) first;
                IntRect otherRect = (IntRect) second;
                // Ignores both rectangles and always returns Unit.
                return Unit.a;
            }
            case 7: {
                SaverScope scope = (SaverScope) first;
                // Saves just this one value, and the cast throws if e() returns anything other
                // than a Float.
                return (Float) ((PullToRefreshStateImpl) second).a.e();
            }
            case 8: {
                SaverScope scope = (SaverScope) first;
                TextFieldValue textFieldValue = (TextFieldValue) second;
                // Saves the text first, then the selection range, each through its own saver with
                // the same scope.
                return CollectionsKt.j(new Object[]{SaversKt.a(textFieldValue.a, SaversKt.a, scope), SaversKt.a(TextRange.a(textFieldValue.b), SaversKt.p, scope)});
            }
            case 9: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                ComposableSingletons$ComposeViewAdapter_androidKt singletons = ComposableSingletons$ComposeViewAdapter_androidKt.a;
                // The body runs only when q allows it, and otherwise F is called instead. The
                // second argument is false only when the low two bits of flags are exactly binary
                // 10. For example, flags 6 gives 6 & 3 = 2, which is false, and flags 3 gives 3,
                // which is true. On the running path this body emits nothing and only reads
                // ComposerKt.a.
                if (composer.q(flags & 1, (flags & 3) != 2)) {
                    OpaqueKey key = ComposerKt.a;
                } else {
                    composer.F();
                }
                return Unit.a;
            }
            case 10: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                ComposableSingletons$ComposeViewAdapter_androidKt singletons = ComposableSingletons$ComposeViewAdapter_androidKt.a;
                // Same check as case 9, and this body also draws nothing on either path.
                if (composer.q(flags & 1, (flags & 3) != 2)) {
                    OpaqueKey key = ComposerKt.a;
                } else {
                    composer.F();
                }
                return Unit.a;
            }
            case 11: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                ComposableSingletons$PreviewActivity_androidKt singletons = ComposableSingletons$PreviewActivity_androidKt.a;
                if (composer.q(flags & 1, (flags & 3) != 2)) {
                    OpaqueKey key = ComposerKt.a;
                    // Calls TextKt.d with a null first argument and zero, false or null for the
                    // rest, passing 6 as its flags.
                    TextKt.d(null, 0L, 0L, 0L, 0L, 0, false, 0, null, null, composer, 6);
                } else {
                    composer.F();
                }
                return Unit.a;
            }
            case 12: {
                Message.Update update = (Message.Update) first;
                Throwable cause = (Throwable) second;
                int storeConstant = DataStoreImpl.m;
                // getClass() here serves only to throw NullPointerException when update is null.
                update.getClass();
                // A null cause still fails the update. A CancellationException with a fixed
                // message takes its place, so w always receives a non-null Throwable.
                if (cause == null) {
                    cause = new CancellationException("DataStore scope was cancelled before updateData could complete");
                }
                update.b.w(cause);
                return Unit.a;
            }
            case 13: {
                Path path = (Path) first;
                FileSystem fileSystem = (FileSystem) second;
                LinkedHashSet linkedHashSet = OkioStorage.f;
                // Both getClass() calls only throw NullPointerException on null arguments, and
                // fileSystem is not used otherwise.
                path.getClass();
                fileSystem.getClass();
                Path.Companion companion = Path.b;
                String pathText = path.a_2.v();
                companion.getClass();
                // The coordinator key is the text of the path after re-parsing through
                // Path.Companion.a with true, not the text of path itself.
                return new SingleProcessCoordinator(Path.Companion.a(pathText, true).a_2.v());
            }
            case 14: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                ComposableSingletons$InvitationLimitationScreenKt singletons = ComposableSingletons$InvitationLimitationScreenKt.INSTANCE;
                if (composer.q(flags & 1, (flags & 3) != 2)) {
                    OpaqueKey key = ComposerKt.a;
                    int i = Icons.Outlined.a;
                    Color.b.getClass();
                    Dp.Companion dpCompanion = Dp.b;
                    // Draws ArrowBackIos at size 24, tinted Color.e. Cases 23 and 25 make the
                    // identical call with the same flags 3504 and 0.
                    IconKt.b(ArrowBackIosKt.a(), "Localized description", SizeKt.l(Modifier.i, 24), Color.e, composer, 3504, 0);
                } else {
                    composer.F();
                }
                return Unit.a;
            }
            case 15: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // The incoming flags are dropped and RecomposeScopeImplKt.a(1) is always passed
                // instead. Cases 19 to 22 follow the same pattern.
                AcceptInvitationHeaderKt.AcceptInvitationHeader(composer, RecomposeScopeImplKt.a(1));
                return Unit.a;
            }
            case 16: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                ComposableSingletons$NewsFeedTopBarKt singletons = ComposableSingletons$NewsFeedTopBarKt.INSTANCE;
                if (composer.q(flags & 1, (flags & 3) != 2)) {
                    OpaqueKey key = ComposerKt.a;
                    int i = Icons.Outlined.a;
                    Color.b.getClass();
                    // Same icon as case 14, but with a null modifier and flags 3120 and 4 instead
                    // of 3504 and 0. Case 18 uses the same pair for the search icon.
                    IconKt.b(ArrowBackIosKt.a(), "Localized description", null, Color.e, composer, 3120, 4);
                } else {
                    composer.F();
                }
                return Unit.a;
            }
            case 17: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                ComposableSingletons$NewsFeedTopBarKt singletons = ComposableSingletons$NewsFeedTopBarKt.INSTANCE;
                if (composer.q(flags & 1, (flags & 3) != 2)) {
                    OpaqueKey key = ComposerKt.a;
                    // The title comes from a string resource. It is drawn in Color.e at 0.3 alpha,
                    // with size 16, weight 400 and line height 24.
                    String title = StringResources_androidKt.b(composer, 2131952649);
                    // PlatformTextStyle(false) is the only argument here that is not null or zero.
                    TextStyle style = new TextStyle(0L, 0L, null, null, null, null, null, 0L, null, null,
                            null, 0L, null, null, null, 0, 0, 0L, null, new PlatformTextStyle(false), null, 0, 0,
                            null, 16252927, null);
                    Color.b.getClass();
                    TextKt.b(title, null, Color.c(Color.e, 0.3f), TextUnitKt.d(16), new FontWeight(400), 0L, null, TextUnitKt.d(24), 0, false, 0, 0, null, style, composer, 200064, 6, 64466);
                } else {
                    composer.F();
                }
                return Unit.a;
            }
            case 18: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                ComposableSingletons$NewsFeedTopBarKt singletons = ComposableSingletons$NewsFeedTopBarKt.INSTANCE;
                if (composer.q(flags & 1, (flags & 3) != 2)) {
                    OpaqueKey key = ComposerKt.a;
                    int i = Icons.Outlined.a;
                    Color.b.getClass();
                    IconKt.b(SearchKt.a(), "Localized description", null, Color.e, composer, 3120, 4);
                } else {
                    composer.F();
                }
                return Unit.a;
            }
            case 19: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                ShareVideoScreenKt.LoadingIndicator(composer, RecomposeScopeImplKt.a(1));
                return Unit.a;
            }
            case 20: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                AiSummaryDefaultScreenKt.defaultScreen(composer, RecomposeScopeImplKt.a(1));
                return Unit.a;
            }
            case 21: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                AiSummaryLoadingScreenKt.LandscapeLoadingSkeleton(composer, RecomposeScopeImplKt.a(1));
                return Unit.a;
            }
            case 22: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                AiSummaryUpdateScreenKt.AiSummaryUpdateScreen(composer, RecomposeScopeImplKt.a(1));
                return Unit.a;
            }
            case 23: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                ComposableSingletons$AiSummaryActionBarKt singletons = ComposableSingletons$AiSummaryActionBarKt.INSTANCE;
                if (composer.q(flags & 1, (flags & 3) != 2)) {
                    OpaqueKey key = ComposerKt.a;
                    int i = Icons.Outlined.a;
                    Color.b.getClass();
                    Dp.Companion dpCompanion = Dp.b;
                    // Identical to cases 14 and 25.
                    IconKt.b(ArrowBackIosKt.a(), "Localized description", SizeKt.l(Modifier.i, 24), Color.e, composer, 3504, 0);
                } else {
                    composer.F();
                }
                return Unit.a;
            }
            case 24: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                ComposableSingletons$AiSummaryActionBarKt singletons = ComposableSingletons$AiSummaryActionBarKt.INSTANCE;
                if (composer.q(flags & 1, (flags & 3) != 2)) {
                    OpaqueKey key = ComposerKt.a;
                    Icons.Filled filled = Icons.Filled.a;
                    Color.b.getClass();
                    Dp.Companion dpCompanion = Dp.b;
                    // Filled Info icon at size 24, tinted Color.e. Case 26 makes the same call.
                    IconKt.b(InfoKt.a(), "Localized description", SizeKt.l(Modifier.i, 24), Color.e, composer, 3504, 0);
                } else {
                    composer.F();
                }
                return Unit.a;
            }
            case 25: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                ComposableSingletons$AiSummaryActionBarKt singletons = ComposableSingletons$AiSummaryActionBarKt.INSTANCE;
                if (composer.q(flags & 1, (flags & 3) != 2)) {
                    OpaqueKey key = ComposerKt.a;
                    int i = Icons.Outlined.a;
                    Color.b.getClass();
                    Dp.Companion dpCompanion = Dp.b;
                    IconKt.b(ArrowBackIosKt.a(), "Localized description", SizeKt.l(Modifier.i, 24), Color.e, composer, 3504, 0);
                } else {
                    composer.F();
                }
                return Unit.a;
            }
            case 26: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                ComposableSingletons$AiSummaryActionBarKt singletons = ComposableSingletons$AiSummaryActionBarKt.INSTANCE;
                if (composer.q(flags & 1, (flags & 3) != 2)) {
                    OpaqueKey key = ComposerKt.a;
                    Icons.Filled filled = Icons.Filled.a;
                    Color.b.getClass();
                    Dp.Companion dpCompanion = Dp.b;
                    IconKt.b(InfoKt.a(), "Localized description", SizeKt.l(Modifier.i, 24), Color.e, composer, 3504, 0);
                } else {
                    composer.F();
                }
                return Unit.a;
            }
            case 27: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                ComposableSingletons$VideoAnnotationReplyFragmentKt singletons = ComposableSingletons$VideoAnnotationReplyFragmentKt.INSTANCE;
                if (composer.q(flags & 1, (flags & 3) != 2)) {
                    OpaqueKey key = ComposerKt.a;
                    // Passes flags 0 to LoadingScreen regardless of the incoming flags, and only
                    // when q lets the body run.
                    AnnoataionReplyLoadingScreenKt.LoadingScreen(composer, 0);
                } else {
                    composer.F();
                }
                return Unit.a;
            }
            case 28: {
                CreatorWrapper creatorWrapper = (CreatorWrapper) first;
                ((Integer) second).intValue();
                AddVideoCommentFragment.Companion companion = AddVideoCommentFragment.companion;
                // Only null-checks creatorWrapper through getClass(). The int is unboxed and
                // dropped, and Unit is returned.
                creatorWrapper.getClass();
                return Unit.a;
            }
            default: {
                // Runs for every a other than 0 to 28, not just 29, and does the same as case 28.
                CreatorWrapper creatorWrapper = (CreatorWrapper) first;
                ((Integer) second).intValue();
                VideoCommentPreviewFragment.Companion companion = VideoCommentPreviewFragment.companion;
                creatorWrapper.getClass();
                return Unit.a;
            }
        }
    }
}
