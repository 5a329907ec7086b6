/*
 * Fills a LazyListScope from one ReplyListState. It registers as many items as replyItems holds,
 * giving the list call a ReplyIdAccessor for per-index ids and one ReplyListItem wrapped in a
 * ComposableLambdaImpl for the content. While isLoadingMoreLatestReply is true, it then appends
 * one more entry taken from ComposableSingletons$LandscapeAnnotationReplyViewKt.
 */
package com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.components;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.galvano.spoch.main.ui.screens.videoPlayer.annotationReply.ReplyListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adds one lazy item per reply, plus a loading item while more replies are loading.
 */
public final class LazyReplyListBuilder implements Function1 {

    public final ReplyListState state;
    public final long model;
    public final Function1 onEdit;
    public final Function1 onReply;
    public final boolean reply;
    public final boolean showEmpty;

    public LazyReplyListBuilder(final ReplyListState replyListState, final boolean reply, final long model, final boolean showEmpty, final Function1 onReply, final Function1 onEdit) {
        this.state = replyListState;
        this.reply = reply;
        this.model = model;
        this.showEmpty = showEmpty;
        this.onReply = onReply;
        this.onEdit = onEdit;
    }

    @Override
    public final Object invoke(Object obj) {
        final LazyListScope lazyListScope = (LazyListScope) obj;
        lazyListScope.getClass();
        // The count is taken once per run of this block; for example, 5 replies register indices 0
        // to 4, and the accessor must then find each of those indices in the reply list.
        int size = this.state.replyItems.size();
        final ReplyIdAccessor replyIdAccessor = new ReplyIdAccessor(this.state, 0);
        final ReplyListItem replyListItem = new ReplyListItem(this.state, this.reply, this.model, this.showEmpty, this.onReply, this.onEdit);
        LazyListScope.c(lazyListScope, size, replyIdAccessor, new ComposableLambdaImpl(761368482, true, replyListItem), 4);
        // The loading entry is added after the replies, so it comes last. With the flag false
        // nothing follows the replies; with an empty reply list and the flag true, the block adds
        // only that entry.
        final boolean isLoadingMoreLatestReply = this.state.isLoadingMoreLatestReply;
        if (isLoadingMoreLatestReply) {
            ComposableSingletons$LandscapeAnnotationReplyViewKt composableSingletons$LandscapeAnnotationReplyViewKt = ComposableSingletons$LandscapeAnnotationReplyViewKt.INSTANCE;
            lazyListScope.a(null, null, ComposableSingletons$LandscapeAnnotationReplyViewKt.landscapeAnnotationReplyViewLambda);
        }
        return Unit.INSTANCE;
    }
}
