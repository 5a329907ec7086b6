/*
 * Turns a prefetch result into one main-axis size and passes it to the caller's callback. invoke
 * walks every placeable the scope reports and adds up each one's size along the list's
 * orientation. It then wraps the item index and that total in a LazyListPrefetchResultScopeImpl
 * for onPrefetched.
 */
package androidx.compose.foundation.lazy;

import app.util.ComposeCalls;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Reports the total main-axis size of what was prefetched for item index to callback onPrefetched. With a null
 * callback nothing is summed or reported.
 */
public final class PrefetchResultReporter implements Function1 {
    public final Function1 onPrefetched;
    public final int index;
    public final LazyListMeasureResult measureResult;

    public PrefetchResultReporter(Function1 onPrefetched, int index, LazyListMeasureResult measureResult) {
        this.onPrefetched = onPrefetched;
        this.index = index;
        this.measureResult = measureResult;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object argument) {
        LazyLayoutPrefetchState.PrefetchResultScope scope = (LazyLayoutPrefetchState.PrefetchResultScope) argument;
        Function1 callerOnMeasureResult = this.onPrefetched;
        if (callerOnMeasureResult != null) {
            int resultCount = scope.getPlaceablesCount();
            // The total stays 0 when the scope reports no placeables, and the callback is still
            // invoked with 0.
            int totalSize = 0;
            int i = 0;
            // Sums the main-axis size of every prefetched placeable.
            while (i < resultCount) {
                long packedSize;
                int size;
                // Vertical lists take the low 32 bits of the packed size, and other orientations
                // take the high 32. With packed 0x0000006400000032, a vertical list adds 50 and a
                // horizontal one adds 100.
                if (this.measureResult.getOrientation() == Orientation.Vertical) {
                    packedSize = ComposeCalls.prefetchedPackedSize(scope, i);
                    size = (int) (packedSize & 0xffffffffL);
                } else {
                    packedSize = ComposeCalls.prefetchedPackedSize(scope, i);
                    size = (int) (packedSize >> 32);
                }
                totalSize += size;
                i++;
            }
            callerOnMeasureResult.invoke(new LazyListPrefetchResultScopeImpl(this.index, totalSize));
        }
        return Unit.INSTANCE;
    }
}
