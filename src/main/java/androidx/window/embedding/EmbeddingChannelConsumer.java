/*
 * Sends each value it receives into a coroutine channel's ProducerScope through
 * KotlinCalls.trySend; mode, fixed at construction, picks the type the value is cast to.
 */
package androidx.window.embedding;

import androidx.core.util.Consumer;

import java.util.List;

import app.util.KotlinCalls;

import kotlinx.coroutines.channels.ProducerScope;

public final class EmbeddingChannelConsumer implements Consumer {
    public final int mode;
    public final ProducerScope producerScope;

    public EmbeddingChannelConsumer(ProducerScope producerScope, int mode) {
        this.mode = mode;
        this.producerScope = producerScope;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object value) {
        ProducerScope producerScope = this.producerScope;
        switch (this.mode) {
            case 0:
                KotlinCalls.trySend(producerScope, (EmbeddedActivityWindowInfo) value);
                return;
            case 1:
                KotlinCalls.trySend(producerScope, (OverlayInfo) value);
                return;
            // Any mode other than 0 or 1 treats the value as a List; a value of another type
            // throws ClassCastException.
            default:
                KotlinCalls.trySend(producerScope, (List) value);
                return;
        }
    }
}
