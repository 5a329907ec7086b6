package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs the prefetch strategy held by state a for nested prefetch of item b.
 */
public final class NestedPrefetchAction implements Function1 {
    public final LazyListState a;
    public final int b;

    public NestedPrefetchAction(LazyListState lazyListState, int i) {
        this.a = lazyListState;
        this.b = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        NestedPrefetchScope scope = (NestedPrefetchScope) argument;
        LazyListPrefetchStrategy lazyListPrefetchStrategy = this.a.getPrefetchStrategy$foundation_release();
        int index = this.b;
        // The strategy runs without read observation: the current snapshot's read observer is set
        // aside for the call.
        Snapshot.Companion.withoutReadObservation(() -> {
            lazyListPrefetchStrategy.onNestedPrefetch(scope, index);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
