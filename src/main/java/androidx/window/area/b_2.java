package androidx.window.area;

public final class b_2 implements Runnable {
    public final int a;
    public final WindowAreaControllerImpl.RearDisplaySessionConsumer b;

    /**
     * The constructor picks the mode. With a session argument a is 0, and without one it is 1. The
     * session object is never stored.
     */
    public b_2(WindowAreaControllerImpl.RearDisplaySessionConsumer rearDisplaySessionConsumer, RearDisplaySessionImpl rearDisplaySessionImpl) {
        this.a = 0;
        this.b = rearDisplaySessionConsumer;
    }

    public b_2(WindowAreaControllerImpl.RearDisplaySessionConsumer rearDisplaySessionConsumer) {
        this.a = 1;
        this.b = rearDisplaySessionConsumer;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                this.b.b.a();
                return;
            default:
                this.b.b.b();
                return;
        }
    }
}
