package androidx.window.embedding;

import androidx.core.util.Consumer;

import java.util.List;

import app.util.KotlinCalls;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * Forwards each value to the producer scope. Mode 0 expects EmbeddedActivityWindowInfo, 1 expects
 * OverlayInfo, and any other mode expects a List. A value of another type throws
 * ClassCastException.
 */
public final class EmbeddingChannelConsumer implements Consumer {
    public final int a;
    public final ProducerScope b;

    public EmbeddingChannelConsumer(ProducerScope producerScope, int i) {
        this.a = i;
        this.b = producerScope;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        int i = this.a;
        ProducerScope producerScope = this.b;
        switch (i) {
            case 0:
                KotlinCalls.trySend(producerScope, (EmbeddedActivityWindowInfo) obj);
                return;
            case 1:
                KotlinCalls.trySend(producerScope, (OverlayInfo) obj);
                return;
            default:
                KotlinCalls.trySend(producerScope, (List) obj);
                return;
        }
    }
}
