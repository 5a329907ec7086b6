package androidx.activity;

import kotlin.Unit;

public final class h_2 implements Runnable {
    public final int a;
    public final Object b;

    public h_2(Object obj, int tag) {
        this.a = tag;
        this.b = obj;
    }

    @Override
    public final void run() {
        int i = this.a;
        Object obj = this.b;
        switch (i) {
            case 0:
                ComponentActivity.ReportFullyDrawnExecutorImpl executor = (ComponentActivity.ReportFullyDrawnExecutorImpl) obj;
                Runnable runnable = executor.b;
                // The stored runnable runs at most once. Clearing b afterwards makes later runs
                // no-ops until it is set again.
                if (runnable != null) {
                    runnable.run();
                    executor.b = null;
                    return;
                }
                return;
            case 1:
                ComponentDialog.e((ComponentDialog) obj);
                return;
            default:
                FullyDrawnReporter reporter = (FullyDrawnReporter) obj;

                // e is cleared under the lock. b is invoked only when d is 0 and f is false.
                synchronized (reporter.c) {
                    reporter.e = false;
                    if (reporter.d == 0 && !reporter.f) {
                        reporter.b.invoke();
                        reporter.b();
                    }
                    Unit unit = Unit.a;
                }
                return;
        }
    }
}
