package androidx.window.layout;

import androidx.core.util.Consumer;

import app.util.KotlinCalls;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * Every tag value, including unknown ones, takes the same path. An argument that is not a
 * WindowLayoutInfo throws ClassCastException.
 */
public final class WindowLayoutInfoChannelConsumer implements Consumer {
    public final int a;
    public final ProducerScope b;

    public WindowLayoutInfoChannelConsumer(ProducerScope producerScope, int i) {
        this.a = i;
        this.b = producerScope;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        // Both variants forward the layout info to the producer's channel.
        switch (this.a) {
            case 0:
                KotlinCalls.trySend(this.b, (WindowLayoutInfo) obj);
                return;
            default:
                KotlinCalls.trySend(this.b, (WindowLayoutInfo) obj);
                return;
        }
    }
}
