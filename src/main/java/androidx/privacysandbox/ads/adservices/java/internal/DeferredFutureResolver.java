/*
 * Adapts a kotlinx.coroutines Deferred into a future made by CallbackToFutureAdapter: the adapter
 * calls attachCompleter, which registers a completion handler on the Deferred so that the
 * Completer is settled with the Deferred's outcome.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import java.util.concurrent.CancellationException;

import kotlin.Unit;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.JobSupport;

public final class DeferredFutureResolver implements CallbackToFutureAdapter.Resolver {
    public final Deferred deferred;

    public DeferredFutureResolver(Deferred deferred) {
        this.deferred = deferred;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        Deferred deferred = this.deferred;
        // When the deferred completes, the future gets its value, its failure, or is cancelled.
        deferred.invokeOnCompletion(cause -> {
            if (cause != null) {
                if (cause instanceof CancellationException) {
                    completer.setCancelled();
                } else {
                    completer.setException(cause);
                }
            } else {
                // Reached only on completion without a cause, so getCompleted() returns the
                // finished value rather than throwing.
                completer.set(deferred.getCompleted());
            }
            return Unit.INSTANCE;
        });
        // The string is just the label the adapter shows in the future's description.
        return "Deferred.asListenableFuture";
    }
}
