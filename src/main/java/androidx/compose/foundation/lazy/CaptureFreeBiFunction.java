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
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;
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
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntRect;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.datastore.core.DataStoreImpl;
import androidx.datastore.core.Message;
import androidx.datastore.core.SingleProcessCoordinator;
import androidx.datastore.core.okio.OkioStorage;

import com.galvano.spoch.main.ui.screens.invitation.acceptance.components.AcceptInvitationHeaderKt;
import com.galvano.spoch.main.ui.screens.shareVideo.ShareVideoScreenKt;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components.AiSummaryDefaultScreenKt;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components.AiSummaryLoadingScreenKt;
import com.galvano.spoch.main.ui.screens.videoPlayer.aiSummary.components.AiSummaryUpdateScreenKt;
import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components.AnnoataionReplyLoadingScreenKt;
import com.galvano.spoch.main.ui.screens.videoPlayer.comment.add.AddVideoCommentFragment;
import com.galvano.spoch.main.ui.screens.videoPlayer.comment.preview.VideoCommentPreviewFragment;
import com.galvano.spoch.models.adapter.CreatorWrapper;

import app.util.ComposeCalls;
import app.util.LibraryInternals;

import androidx.compose.animation.core.Animatable;
import kotlin.jvm.functions.Function0;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import okio.FileSystem;
import okio.Path;
import com.galvano.spoch.R;

/**
 * Function2 whose invoke runs one of thirty lambda bodies, picked by kind. They cover savers for
 * list, grid, carousel, pull-to-refresh and text field state, compose content bodies, a DataStore
 * update failure handler, an Okio coordinator factory and no-op callbacks. Any kind outside 0 to 28
 * runs the default body.
 */
public final class CaptureFreeBiFunction implements Function2 {
    // Selects which lambda body invoke runs.
    public final int kind;

    /**
     * The first argument is ignored, so both constructors only set kind.
     */
    public CaptureFreeBiFunction(int unused, int kind) {
        this.kind = kind;
    }

    public CaptureFreeBiFunction(int kind) {
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Each case casts its arguments first, so it throws ClassCastException when they are not
        // the types it expects. Unboxing a null Integer throws NullPointerException.
        switch (this.kind) {
            case 0: {
                SaverScope saverScope = (SaverScope) first;
                LazyListState lazyListState = (LazyListState) second;
                // Saves the first visible index then its scroll offset as a two-element list. The
                // element order is the saved format, so swapping it changes what a restore reads back.
                return CollectionsKt.listOf(new Integer[]{Integer.valueOf(lazyListState.getFirstVisibleItemIndex()), Integer.valueOf(lazyListState.getFirstVisibleItemScrollOffset())});
            }
            case 1: {
                LazyGridItemSpanScope lazyGridItemSpanScope = (LazyGridItemSpanScope) first;
                ((Integer) second).intValue();
                // Every item spans one cell whatever its index. The index is unboxed only for its
                // type check.
                return ComposeCalls.gridItemSpan(1);
            }
            case 2: {
                SaverScope saverScope = (SaverScope) first;
                LazyGridState lazyGridState = (LazyGridState) second;
                // Same two-int format as case 0, from the grid state.
                return CollectionsKt.listOf(new Integer[]{Integer.valueOf(lazyGridState.getFirstVisibleItemIndex()), Integer.valueOf(lazyGridState.getFirstVisibleItemScrollOffset())});
            }
            case 3: {
                SaverScope saverScope = (SaverScope) first;
                LazyStaggeredGridScrollPosition lazyStaggeredGridScrollPosition = ((LazyStaggeredGridState) second).getScrollPosition$foundation_release();
                // Saves the two int arrays (indices, scroll offsets) of the scroll position as a
                // list, and their order is the saved format.
                return CollectionsKt.listOf(new int[][]{lazyStaggeredGridScrollPosition.getIndices(), lazyStaggeredGridScrollPosition.getScrollOffsets()});
            }
            case 4: {
                SaverScope saverScope = (SaverScope) first;
                CarouselPagerState carouselPagerState = (CarouselPagerState) second;
                // The page offset fraction is coerced into -0.5..0.5 before saving, while case 5
                // saves its fraction unbounded. The third element is the page count returned by the
                // (private) page-count state's function.
                return CollectionsKt.listOf(new Object[]{carouselPagerState.getCurrentPage(), RangesKt.coerceIn(carouselPagerState.getCurrentPageOffsetFraction(), -0.5f, 0.5f), LibraryInternals.<MutableState<Function0<Integer>>>get(carouselPagerState, CarouselPagerState.class, "pageCountState").getValue().invoke()});
            }
            case 5: {
                SaverScope saverScope = (SaverScope) first;
                CarouselState carouselState = (CarouselState) second;
                // Three elements (current page, its offset fraction, page count), all read from the
                // same inner pager state.
                CarouselPagerState pagerState = carouselState.getPagerState$material3();
                return CollectionsKt.listOf(new Object[]{pagerState.getCurrentPage(), pagerState.getCurrentPageOffsetFraction(), pagerState.getPageCount()});
            }
            case 6: {
                IntRect rect = (IntRect) first;
                IntRect otherRect = (IntRect) second;
                // Ignores both rectangles and always returns Unit.
                return Unit.INSTANCE;
            }
            case 7: {
                SaverScope scope = (SaverScope) first;
                // Saves just this one value: the (private) animation's current Float value.
                return (Float) LibraryInternals.<Animatable<?, ?>>get(second, PullToRefreshStateImpl.class, "anim").getValue();
            }
            case 8: {
                SaverScope scope = (SaverScope) first;
                TextFieldValue textFieldValue = (TextFieldValue) second;
                // Saves the text first, then the selection range, each through its own saver with
                // the same scope.
                return ComposeCalls.saveTextFieldValue(scope, textFieldValue);
            }
            case 9: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                // The body runs only when shouldExecute allows it, and otherwise the group is
                // skipped. The first argument is false only when the low two bits of flags are
                // exactly binary 10. For example, flags 6 gives 6 & 3 = 2, which is false, and flags
                // 3 gives 3, which is true. On the running path this body emits nothing.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                // Same check as case 9, and this body also draws nothing on either path.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The preview activity's "Next" button label.
                    ComposeCalls.NextLabel(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 12: {
                Message.Update update = (Message.Update) first;
                Throwable cause = (Throwable) second;
                // getClass() here serves only to throw NullPointerException when update is null.
                update.getClass();
                // A null cause still fails the update. A CancellationException with a fixed
                // message takes its place, so w always receives a non-null Throwable.
                if (cause == null) {
                    cause = new CancellationException("DataStore scope was cancelled before updateData could complete");
                }
                update.getAck().completeExceptionally(cause);
                return Unit.INSTANCE;
            }
            case 13: {
                Path path = (Path) first;
                FileSystem fileSystem = (FileSystem) second;
                // Both getClass() calls only throw NullPointerException on null arguments, and
                // fileSystem is not used otherwise.
                path.getClass();
                fileSystem.getClass();
                String pathText = path.toString();
                // The coordinator key is the text of the path after re-parsing it normalized, not
                // the text of path itself.
                return new SingleProcessCoordinator(Path.get(pathText, true).toString());
            }
            case 14: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Draws ArrowBackIos at size 24, tinted white. Cases 23 and 25 make the
                    // identical call.
                    ComposeCalls.BackArrowIcon(true, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // The incoming flags are dropped and updateChangedFlags(1) is always passed
                // instead. Cases 19 to 22 follow the same pattern.
                AcceptInvitationHeaderKt.AcceptInvitationHeader(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 16: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Same icon as case 14, but at the icon's own size. Case 18 draws the search
                    // icon the same way.
                    ComposeCalls.BackArrowIcon(false, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The title comes from a string resource. It is drawn in white at 0.3 alpha,
                    // with size 16, weight 400 and line height 24 (style: PlatformTextStyle(false)).
                    ComposeCalls.HintText(R.string.title_text_0409, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ComposeCalls.SearchIcon(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                ShareVideoScreenKt.LoadingIndicator(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 20: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                AiSummaryDefaultScreenKt.defaultScreen(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 21: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                AiSummaryLoadingScreenKt.LandscapeLoadingSkeleton(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 22: {
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                AiSummaryUpdateScreenKt.AiSummaryUpdateScreen(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 23: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Identical to cases 14 and 25.
                    ComposeCalls.BackArrowIcon(true, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Filled Info icon at size 24, tinted white. Case 26 makes the same call.
                    ComposeCalls.InfoIcon(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ComposeCalls.BackArrowIcon(true, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 26: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ComposeCalls.InfoIcon(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 27: {
                Composer composer = (Composer) first;
                int flags = (Integer) second;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Passes flags 0 to LoadingScreen regardless of the incoming flags, and only
                    // when shouldExecute lets the body run.
                    AnnoataionReplyLoadingScreenKt.LoadingScreen(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                CreatorWrapper creatorWrapper = (CreatorWrapper) first;
                ((Integer) second).intValue();
                // Only null-checks creatorWrapper through getClass(). The int is unboxed and
                // dropped, and Unit is returned.
                creatorWrapper.getClass();
                return Unit.INSTANCE;
            }
            default: {
                // Runs for every kind other than 0 to 28, not just 29, and does the same as case 28.
                CreatorWrapper creatorWrapper = (CreatorWrapper) first;
                ((Integer) second).intValue();
                creatorWrapper.getClass();
                return Unit.INSTANCE;
            }
        }
    }
}
