package androidx.window.layout;

import androidx.core.util.Consumer;

import kotlinx.coroutines.channels.ProducerScope;

/**
 * Every tag value, including unknown ones, takes the same path. An argument that is not a
 * WindowLayoutInfo throws ClassCastException.
 */
public final class b_2 implements Consumer {
    public final int a;
    public final ProducerScope b;

    public b_2(ProducerScope producerScope, int i) {
        this.a = i;
        this.b = producerScope;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        // Both variants forward the layout info to the producer's channel.
        switch (this.a) {
            case 0:
                this.b.o((WindowLayoutInfo) obj);
                return;
            default:
                this.b.o((WindowLayoutInfo) obj);
                return;
        }
    }
}
