package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs the prefetch strategy held by state for nested prefetch of item index.
 */
public final class NestedPrefetchAction implements Function1 {
    public final LazyListState state;
    public final int index;

    public NestedPrefetchAction(LazyListState lazyListState, int index) {
        this.state = lazyListState;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        NestedPrefetchScope scope = (NestedPrefetchScope) argument;
        LazyListPrefetchStrategy lazyListPrefetchStrategy = this.state.getPrefetchStrategy$foundation_release();
        int index = this.index;
        // The strategy runs without read observation: the current snapshot's read observer is set
        // aside for the call.
        Snapshot.Companion.withoutReadObservation(() -> {
            lazyListPrefetchStrategy.onNestedPrefetch(scope, index);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
