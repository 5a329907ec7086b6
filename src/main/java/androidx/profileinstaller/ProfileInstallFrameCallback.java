/*
 * A Choreographer frame callback whose constructor fixes its job. Built with a Context (mode 0),
 * it schedules a profile write after the frame. Built with a CancellableContinuation (mode 1), it
 * resumes that continuation with the frame time. target holds whichever object the constructor
 * got, and doFrame casts it back by mode.
 */
package androidx.profileinstaller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.Random;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.android.HandlerDispatcherKt;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import kotlinx.coroutines.scheduling.DefaultScheduler;

public final class ProfileInstallFrameCallback implements Choreographer.FrameCallback {
    public final int mode;
    public final Object target;

    public ProfileInstallFrameCallback(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.mode = 0;
        this.target = context;
    }

    public ProfileInstallFrameCallback(CancellableContinuation cancellableContinuation) {
        this.mode = 1;
        this.target = cancellableContinuation;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        Object target = this.target;
        switch (this.mode) {
            case 0:
                Context context = (Context) target;
                // An asynchronous handler on the main looper, so its message is not held back by
                // synchronization barriers.
                Handler handler = Handler.createAsync(Looper.getMainLooper());
                int max = Math.max(1000, 1);
                int jitterMillis = new Random().nextInt(max);
                // The delay is 5000 ms plus a random jitter of 0 to 999 ms; for example, nextInt
                // returning 420 posts the write 5420 ms later.
                handler.postDelayed(new ProfileWriteRunnable(context, 0), jitterMillis + 5000);
                return;
            default:
                CancellableContinuation cancellableContinuation = (CancellableContinuation) target;
                // frameTimeNanos is Choreographer's frame time in nanoseconds.
                cancellableContinuation.resumeUndispatched(Dispatchers.getMain(), frameTimeNanos);
                return;
        }
    }
}
