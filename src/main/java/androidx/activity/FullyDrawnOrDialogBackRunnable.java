package androidx.activity;

import app.util.LibraryInternals;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FullyDrawnOrDialogBackRunnable implements Runnable {
    public final int tag;
    public final Object target;

    public FullyDrawnOrDialogBackRunnable(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.tag) {
            case 0:
                // ComponentActivity.ReportFullyDrawnExecutorImpl (private in ComponentActivity).
                Object executor = target;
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
                LibraryInternals.call(null, ComponentDialog.class, "onBackPressedDispatcher$lambda$*", (ComponentDialog) target);
                return;
            default:
                FullyDrawnReporter reporter = (FullyDrawnReporter) target;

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
