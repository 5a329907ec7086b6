package androidx.profileinstaller;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ProfileWriteRunnable implements Runnable {
    public final int mode;
    public final Context context;

    public ProfileWriteRunnable(Context context, int mode) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // With no core threads and an unbounded queue, the first task still starts one
                // worker. A zero keep-alive lets that thread end once the queue is empty.
                ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue());
                Context context = this.context;
                // Mode 0 runs on the main looper and only hands the work to the pool thread.
                threadPoolExecutor.execute(new ProfileWriteRunnable(context, 1));
                return;
            default:
                // Mode 1 runs on the pool thread, off the main thread: the profile is written there
                // (on the calling thread, without diagnostics, not forced).
                ProfileInstaller.writeProfile(this.context);
                return;
        }
    }
}
