package androidx.activity;

import app.util.LibraryInternals;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FullyDrawnOrDialogBackRunnable implements Runnable {
    public final int a;
    public final Object b;

    public FullyDrawnOrDialogBackRunnable(Object obj, int tag) {
        this.a = tag;
        this.b = obj;
    }

    @Override
    public final void run() {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                // ComponentActivity.ReportFullyDrawnExecutorImpl (private in ComponentActivity).
                Object executor = obj;
                Runnable runnable = LibraryInternals.get(executor, executor.getClass(), "currentRunnable");
                // The stored runnable runs at most once. Clearing it afterwards makes later runs
                // no-ops until it is set again.
                if (runnable != null) {
                    runnable.run();
                    LibraryInternals.set(executor, executor.getClass(), "currentRunnable", null);
                    return;
                }
                return;
            case 1:
                // The dialog's back-press fallback: Dialog.onBackPressed (ComponentDialog's super call).
                LibraryInternals.call(null, ComponentDialog.class, "onBackPressedDispatcher$lambda$*", (ComponentDialog) obj);
                return;
            default:
                FullyDrawnReporter reporter = (FullyDrawnReporter) obj;

                // The reporter's state is private: reportPosted is cleared under the lock, and the
                // report runs only when no reporter is left and none was reported yet.
                Class<FullyDrawnReporter> reporterClass = FullyDrawnReporter.class;
                synchronized (LibraryInternals.<Object>get(reporter, reporterClass, "lock")) {
                    LibraryInternals.set(reporter, reporterClass, "reportPosted", false);
                    if (LibraryInternals.<Integer>get(reporter, reporterClass, "reporterCount") == 0
                            && !LibraryInternals.<Boolean>get(reporter, reporterClass, "reportedFullyDrawn")) {
                        LibraryInternals.<Function0<Unit>>get(reporter, reporterClass, "reportFullyDrawn").invoke();
                        reporter.fullyDrawnReported();
                    }
                }
                return;
        }
    }
}
