package com.galvano.spoch.main.ui.screens.newsFeed.components;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.OpaqueKey;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.galvano.spoch.main.data.newsFeed.dataSource.resources.NewsTag;
import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedUiState;
import com.galvano.spoch.main.ui.screens.newsFeed.NewsFeedViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

/**
 * Content for one tag in the list: a clickable Box holding a filter chip for the tag at index. p1
 * is never read.
 */
public final class NewsTagItem implements Function4 {
    public final NewsFeedUiState uiState;
    public final NewsFeedViewModel viewModel;

    public NewsTagItem(NewsFeedUiState uiState, NewsFeedViewModel viewModel) {
        this.uiState = uiState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        int index = (Integer) p2;
        Composer composer = (Composer) p3;
        int changed = (Integer) p4;
        // Only index is compared here, using bits 16 and 32 of changed.
        if ((changed & 0x30) == 0) {
            changed |= composer.d(index) ? 32 : 16;
        }
        // 0x91 is 145. The masked value equals 144 (0x90) only when bits 128 and 16 are set and
        // bit 1 is clear, and that case goes to the else branch.
        if (composer.q(changed & 1, (changed & 0x91) != 144)) {
            OpaqueKey opaqueKey = ComposerKt.a;
            NewsFeedUiState newsFeedUiState = this.uiState;
            NewsTag newsTag = (NewsTag) newsFeedUiState.getSelectableTags().get(index);
            Modifier.Companion companion = Modifier.Companion;
            NewsFeedViewModel newsFeedViewModel = this.viewModel;
            // The click handler is rebuilt when the view model or the tag at this index changes,
            // so a click always acts on the tag currently shown.
            boolean invalid = composer.A(newsFeedViewModel) | composer.A(newsTag);
            Object onClick = composer.y();
            if (invalid || onClick == Composer.Companion.b) {
                onClick = new ContactOptionButtonUpdate(2, newsFeedViewModel, newsTag);
                composer.r(onClick);
            }
            Modifier modifier = ClickableKt.d(companion, false, null, null, (Function0) onClick, 15);
            MeasurePolicy measurePolicy = BoxKt.d(Alignment.Companion.b, false);
            // The long from composer.m() is folded to an int hash.
            int compositeKeyHash = Long.hashCode(composer.m());
            PersistentCompositionLocalMap localMap = composer.o();
            Modifier materializedModifier = ComposedModifierKt.c(composer, modifier);
            Function0 nodeFactory = ComposeUiNode.Companion.b;
            if (composer.k() == null) {
                ComposablesKt.b();
                throw null;
            }
            // Emit the Box node that hosts the filter chip
            composer.D();
            // Both branches are followed by the same five updater calls, so the measure policy,
            // locals, hash and modifier are set on every node, new or reused.
            if (composer.g()) {
                composer.E(nodeFactory);
            } else {
                composer.p();
            }
            Updater.d(composer, measurePolicy, ComposeUiNode.Companion.f);
            Updater.d(composer, localMap, ComposeUiNode.Companion.e);
            Updater.a(composer, compositeKeyHash, ComposeUiNode.Companion.g);
            Updater.c(composer, ComposeUiNode.Companion.h);
            Updater.d(composer, materializedModifier, ComposeUiNode.Companion.d);
            BoxScopeInstance boxScopeInstance = BoxScopeInstance.INSTANCE;
            // The selected flag uses the same contains test as NewsTagLookup kind 1. The two agree
            // only while they read the same uiState.
            NewsTagFilterChipKt.NewsTagFilterChip(newsTag.getText(), newsFeedUiState.selectedTags.contains(newsTag), composer, 0);
            // This closes the node opened by composer.D() above; keep the two calls paired.
            composer.s();
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
