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

/**
 * Frame callback with two modes. Mode 0 schedules the profile install, and any other mode passes
 * the frame time to the stored continuation.
 */
public final class ProfileInstallFrameCallback implements Choreographer.FrameCallback {
    public final int a;
    public final Object b;

    public ProfileInstallFrameCallback(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        this.a = 0;
        this.b = context;
    }

    public ProfileInstallFrameCallback(CancellableContinuation cancellableContinuation) {
        this.a = 1;
        this.b = cancellableContinuation;
    }

    @Override
    public final void doFrame(long j) {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                Context context = (Context) obj;
                Handler handler = Handler.createAsync(Looper.getMainLooper());
                // The bound is always 1000, so the jitter is 0 to 999 ms.
                int max = Math.max(1000, 1);
                int nextInt = new Random().nextInt(max);
                // The runnable fires 5000 to 5999 ms after this frame, on the main looper. For
                // example, a draw of 420 gives 5420 ms.
                handler.postDelayed(new ProfileWriteRunnable(context, 0), nextInt + 5000);
                return;
            default:
                CancellableContinuation cancellableContinuation = (CancellableContinuation) obj;
                // j is Choreographer's frame time in nanoseconds.
                cancellableContinuation.resumeUndispatched(Dispatchers.getMain(), j);
                return;
        }
    }
}
