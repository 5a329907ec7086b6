package androidx.window.area;

import app.util.LibraryInternals;

public final class RearDisplaySessionCallbackRunnable implements Runnable {
    public final int a;
    public final WindowAreaControllerImpl.RearDisplaySessionConsumer b;
    public final WindowAreaSession d;

    /**
     * The constructor picks the mode. With a session argument a is 0 (the session started), and
     * without one it is 1 (the session ended).
     */
    public RearDisplaySessionCallbackRunnable(WindowAreaControllerImpl.RearDisplaySessionConsumer rearDisplaySessionConsumer, RearDisplaySessionImpl rearDisplaySessionImpl) {
        this.a = 0;
        this.b = rearDisplaySessionConsumer;
        this.d = rearDisplaySessionImpl;
    }

    public RearDisplaySessionCallbackRunnable(WindowAreaControllerImpl.RearDisplaySessionConsumer rearDisplaySessionConsumer) {
        this.a = 1;
        this.b = rearDisplaySessionConsumer;
        this.d = null;
    }

    @Override
    public final void run() {
        // The consumer's app callback is private.
        WindowAreaSessionCallback appCallback = LibraryInternals.get(this.b, WindowAreaControllerImpl.RearDisplaySessionConsumer.class, "appCallback");
        switch (this.a) {
            case 0:
                appCallback.onSessionStarted(this.d);
                return;
            default:
                appCallback.onSessionEnded(null);
                return;
        }
    }
}
