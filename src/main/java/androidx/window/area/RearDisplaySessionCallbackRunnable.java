package androidx.window.area;

import app.util.LibraryInternals;

public final class RearDisplaySessionCallbackRunnable implements Runnable {
    public final int mode;
    public final WindowAreaControllerImpl.RearDisplaySessionConsumer consumer;
    public final WindowAreaSession session;

    /**
     * The constructor picks the mode. With a session argument mode is 0 (the session started), and
     * without one it is 1 (the session ended).
     */
    public RearDisplaySessionCallbackRunnable(WindowAreaControllerImpl.RearDisplaySessionConsumer rearDisplaySessionConsumer, RearDisplaySessionImpl rearDisplaySessionImpl) {
        this.mode = 0;
        this.consumer = rearDisplaySessionConsumer;
        this.session = rearDisplaySessionImpl;
    }

    public RearDisplaySessionCallbackRunnable(WindowAreaControllerImpl.RearDisplaySessionConsumer rearDisplaySessionConsumer) {
        this.mode = 1;
        this.consumer = rearDisplaySessionConsumer;
        this.session = null;
    }

    @Override
    public final void run() {
        // The consumer's app callback is private.
        WindowAreaSessionCallback appCallback = LibraryInternals.get(this.consumer, WindowAreaControllerImpl.RearDisplaySessionConsumer.class, "appCallback");
        switch (this.mode) {
            case 0:
                appCallback.onSessionStarted(this.session);
                return;
            default:
                appCallback.onSessionEnded(null);
                return;
        }
    }
}
