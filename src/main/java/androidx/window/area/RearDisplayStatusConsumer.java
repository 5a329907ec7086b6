/*
 * Adapts two extension callbacks to Consumer2. Mode 0 passes an Integer status to the
 * WindowAreaControllerImpl's a and then pushes the controller's f values through the
 * ProducerScope, as the presentation status path does. The other mode turns the incoming List
 * through the EmbeddingCompat's b.c and hands the result to the callback's b.
 */
package androidx.window.area;

import androidx.window.embedding.EmbeddingCompat;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.window.reflection.Consumer2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * Consumer with two modes. Mode 0 takes an Integer for a WindowAreaControllerImpl and a
 * ProducerScope. Any other mode takes a List for an embedding callback and an EmbeddingCompat. first
 * and second must match the mode.
 */
public final class RearDisplayStatusConsumer implements Consumer2 {
    public final int mode;
    public final Object first;
    public final Object second;

    /**
     * Arguments are stored as given; a mismatch with mode shows up only later, when accept casts
     * them and throws ClassCastException.
     */
    public RearDisplayStatusConsumer(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override // androidx.window.reflection.Consumer2
    public final void accept(Object value) {
        switch (this.mode) {
            case 0:
                WindowAreaControllerImpl windowAreaControllerImpl = (WindowAreaControllerImpl) this.first;
                ProducerScope producerScope = (ProducerScope) this.second;
                // A null value throws NullPointerException here when unboxed, before the
                // controller is touched.
                int intValue = ((Integer) value).intValue();
                String str = WindowAreaControllerImpl.g;
                windowAreaControllerImpl.a(intValue);
                producerScope.h().o(CollectionsKt.q0(windowAreaControllerImpl.f.values()));
                return;
            default:
                ExtensionEmbeddingBackend.EmbeddingCallbackImpl embeddingCallbackImpl = (ExtensionEmbeddingBackend.EmbeddingCallbackImpl) this.first;
                EmbeddingCompat embeddingCompat = (EmbeddingCompat) this.second;
                List list = (List) value;
                int i = EmbeddingCompat.g;
                // Throws NullPointerException on a null list before any conversion.
                list.getClass();
                embeddingCallbackImpl.b(embeddingCompat.b.c(list));
                return;
        }
    }
}
