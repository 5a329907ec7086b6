package androidx.window.area;

import androidx.window.embedding.EmbeddingCompat;
import androidx.window.embedding.ExtensionEmbeddingBackend;
import androidx.window.reflection.Consumer2;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * Consumer with two modes. Mode 0 takes an Integer for a WindowAreaControllerImpl and a
 * ProducerScope. Any other mode takes a List for an embedding callback and an EmbeddingCompat. b
 * and d must match the mode.
 */
public final class RearDisplayStatusConsumer implements Consumer2 {
    public final int a;
    public final Object b;
    public final Object d;

    public RearDisplayStatusConsumer(int i, Object obj, Object obj2) {
        this.a = i;
        this.b = obj;
        this.d = obj2;
    }

    @Override // androidx.window.reflection.Consumer2
    public final void accept(Object obj) {
        switch (this.a) {
            case 0:
                WindowAreaControllerImpl windowAreaControllerImpl = (WindowAreaControllerImpl) this.b;
                ProducerScope producerScope = (ProducerScope) this.d;
                int intValue = ((Integer) obj).intValue();
                String str = WindowAreaControllerImpl.g;
                // The controller is updated before f is read, so the values sent include this
                // update.
                windowAreaControllerImpl.a(intValue);
                producerScope.h().o(CollectionsKt.q0(windowAreaControllerImpl.f.values()));
                return;
            default:
                ExtensionEmbeddingBackend.EmbeddingCallbackImpl embeddingCallbackImpl = (ExtensionEmbeddingBackend.EmbeddingCallbackImpl) this.b;
                EmbeddingCompat embeddingCompat = (EmbeddingCompat) this.d;
                List list = (List) obj;
                int i = EmbeddingCompat.g;
                // getClass() on a null list throws NullPointerException before the callback is
                // reached.
                list.getClass();
                embeddingCallbackImpl.b(embeddingCompat.b.c(list));
                return;
        }
    }
}
