package androidx.compose.foundation.lazy;

import androidx.compose.foundation.lazy.layout.NestedPrefetchScope;
import androidx.compose.runtime.snapshots.Snapshot;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs the prefetch strategy held by state a for nested prefetch of item b.
 */
public final class k implements Function1 {
    public final LazyListState a;
    public final int b;

    public k(LazyListState lazyListState, int i) {
        this.a = lazyListState;
        this.b = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        NestedPrefetchScope scope = (NestedPrefetchScope) argument;
        LazyListPrefetchStrategy lazyListPrefetchStrategy = this.a.a;
        int index = this.b;
        Snapshot.e.getClass();
        Snapshot snapshot = Snapshot.Companion.a();
        Function1 readObserver = null;
        if (snapshot != null) {
            readObserver = snapshot.e();
        }
        // readObserver stays null when no snapshot is current. The current snapshot and that
        // observer go to Snapshot.Companion.e before the strategy call.
        Snapshot.Companion.e(snapshot, Snapshot.Companion.b(snapshot), readObserver);
        lazyListPrefetchStrategy.a(scope, index);
        return Unit.a;
    }
}
