package androidx.privacysandbox.ads.adservices.java.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.JobSupport;

/**
 * Adapts a Deferred to CallbackToFutureAdapter by registering a handler that holds both the
 * completer and the deferred.
 */
public final class a implements CallbackToFutureAdapter.Resolver {
    public final Deferred a;

    public a(Deferred deferred) {
        this.a = deferred;
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object a(CallbackToFutureAdapter.Completer completer) {
        CoroutineAdapterKt$asListenableFuture$1$1 handler = new CoroutineAdapterKt$asListenableFuture$1$1(completer, this.a);
        ((JobSupport) this.a).r(handler);
        // CallbackToFutureAdapter uses this string only as a debug label for the future.
        return "Deferred.asListenableFuture";
    }
}
