/*
 * Packs two values and an int so that a composable call can be replayed later. invoke takes the
 * Composer and a changed argument, switches on kind, casts first and second to the types the call
 * needs, and returns Unit. Kinds 0 to 11 each name one call, ranging from Transition.animateTo and
 * lazy-layout items to composition-local providers and the app's screen components; every other
 * kind shows a back button. What the int means depends on kind: an item index for kinds 1 and 2, a
 * plain argument for kind 9, and the changed flags for the rest.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

import com.galvano.spoch.main.ui.screens.home.components.ThreadHeaderKt;
import com.galvano.spoch.main.ui.screens.home.components.ThreadUpdatesPreviewTextKt;
import com.galvano.spoch.main.ui.screens.invitation.create.components.BackButtonKt;
import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedUiState;
import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedViewModel;
import com.galvano.spoch.main.ui.screens.newsFeed.components.NewsTagFilterListKt;
import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components.ReplyProfilePictureKt;
import com.galvano.spoch.main.utils.coilPreLoader.ThreadImagePreloaderKt;
import com.galvano.spoch.main.utils.coilPreLoader.ThreadLazyListImagePreloaderProvider;
import com.galvano.spoch.screens.fragment.home.HomeLatestClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TwoValueRecomposeLambda implements Function2 {
    // Selects which composable call this lambda performs.
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * For the kinds that carry flags, invoke sets bit 0 before updateChangedFlags, except kind 6,
     * which sets it afterwards.
     */
    public final int number;

    /**
     * Fixes kind 1, where number is the item index and second the item key handed to the provider.
     */
    public TwoValueRecomposeLambda(int number, LazyLayoutItemProvider first, Object second) {
        kind = 1;
        this.first = first;
        this.number = number;
        this.second = second;
    }

    /**
     * General constructor for every kind without a dedicated one. Callers must pick kind and pass
     * first and second in the types its case casts to.
     */
    public TwoValueRecomposeLambda(int number, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.number = number;
    }

    /**
     * Fixes kind 2, with number as the page index. The trailing int does not reach invoke, which
     * builds this kind's flags from the constant 1.
     */
    public TwoValueRecomposeLambda(PagerLazyLayoutItemProvider first, int number, Object second, int flags) {
        kind = 2;
        this.first = first;
        this.number = number;
        this.second = second;
    }

    /**
     * Fixes kind 9, where number is passed to ThreadImagePreloader as its third argument. As with
     * kind 2, the trailing int does not reach invoke.
     */
    public TwoValueRecomposeLambda(LazyGridState first, ThreadLazyListImagePreloaderProvider second, int number, int flags) {
        kind = 9;
        this.first = first;
        this.second = second;
        this.number = number;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Transition transition = (Transition) first;
                    Composer composer = (Composer) composerArg;
                    // second is the target state the transition animates towards.
                    transition.animateTo$animation_core(second, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    LazyLayoutItemProvider provider = (LazyLayoutItemProvider) first;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Only this case reads the incoming changed argument. The item runs when the
                    // low two bits are anything but 2, say 0 or 3. At 2 the composer uses bit 0 to
                    // decide whether it may skip, and a skip jumps to the group end so the
                    // composition's groups stay matched; the item itself always gets flags 0.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        provider.Item(number, second, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    PagerLazyLayoutItemProvider provider = (PagerLazyLayoutItemProvider) first;
                    Composer composer = (Composer) composerArg;
                    // Flags come from the constant 1, because number is spent on the page index
                    // here.
                    provider.Item(number, second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    DatePickerColors colors = (DatePickerColors) first;
                    CalendarModel model = (CalendarModel) second;
                    Composer composer = (Composer) composerArg;
                    DatePickerKt.WeekDays(colors, model, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ProvidedValue value = (ProvidedValue) first;
                    Function2 content = (Function2) second;
                    Composer composer = (Composer) composerArg;
                    // Kind 4 provides a single value and kind 5 an array. Both run content with
                    // the provided values in scope.
                    CompositionLocalKt.CompositionLocalProvider(value, content, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    ProvidedValue[] values = (ProvidedValue[]) first;
                    Function2 content = (Function2) second;
                    Composer composer = (Composer) composerArg;
                    CompositionLocalKt.CompositionLocalProvider(values, content, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    ComposableLambdaImpl lambda = (ComposableLambdaImpl) first;
                    Composer composer = (Composer) composerArg;
                    // The stored lambda receives second as its only argument besides the composer
                    // and flags.
                    lambda.invoke(second, composer, RecomposeScopeImplKt.updateChangedFlags(number) | 1);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    NewsFeedUiState state = (NewsFeedUiState) first;
                    NewsFeedViewModel model = (NewsFeedViewModel) second;
                    Composer composer = (Composer) composerArg;
                    NewsTagFilterListKt.NewsTagFilterList(state, model, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    String text = (String) first;
                    Modifier modifier = (Modifier) second;
                    Composer composer = (Composer) composerArg;
                    ReplyProfilePictureKt.ReplyProfilePicture(text, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    LazyGridState state = (LazyGridState) first;
                    ThreadLazyListImagePreloaderProvider provider = (ThreadLazyListImagePreloaderProvider) second;
                    Composer composer = (Composer) composerArg;
                    // number is the third argument, the flags come from the constant 1, and 0
                    // follows them as the last argument.
                    ThreadImagePreloaderKt.ThreadImagePreloader(state, provider, number, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    com.galvano.spoch.models.threads.Thread thread = (com.galvano.spoch.models.threads.Thread) first;
                    HomeLatestClickListener listener = (HomeLatestClickListener) second;
                    Composer composer = (Composer) composerArg;
                    ThreadHeaderKt.ThreadHeader(thread, listener, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                    return Unit.INSTANCE;
                }
            case 11:
                {
                    AnnotatedString annotatedText = (AnnotatedString) first;
                    String text = (String) second;
                    Composer composer = (Composer) composerArg;
                    ThreadUpdatesPreviewTextKt.ThreadUpdatesPreviewText(annotatedText, text, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                    return Unit.INSTANCE;
                }
            // Any kind not matched above, 12 and higher or negative, ends here. An unknown kind
            // therefore runs BackButton and fails on the BoxScope cast unless first holds one.
            default:
                {
                    BoxScope scope = (BoxScope) first;
                    Function0 onClick = (Function0) second;
                    Composer composer = (Composer) composerArg;
                    BackButtonKt.BackButton(scope, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(number | 1));
                    return Unit.INSTANCE;
                }
        }
    }
}
