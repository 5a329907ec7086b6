package androidx.activity;

import app.util.LibraryInternals;

/**
 * Tag 0 invalidates the activity's menu. Every other tag is the back-press fallback of the
 * activity's OnBackPressedDispatcher: the framework's onBackPressed (ComponentActivity's super call).
 */
public final class ActivityMenuOrBackPressRunnable implements Runnable {

    public final int tag;
    public final ComponentActivity activity;

    public ActivityMenuOrBackPressRunnable(ComponentActivity activity, int tag) {
        this.tag = tag;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ComponentActivity componentActivity = this.activity;
        switch (this.tag) {
            case 0:
                componentActivity.invalidateMenu();
                break;
            default:
                // Calling onBackPressed() during a fragment transaction may throw; those two
                // framework messages are swallowed, anything else is rethrown.
                try {
                    LibraryInternals.call(null, ComponentActivity.class, "access$onBackPressed$s*", componentActivity);
                } catch (IllegalStateException e) {
                    if (!"Can not perform this action after onSaveInstanceState".equals(e.getMessage())) throw e;
                } catch (NullPointerException e) {
                    if (!"Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference".equals(e.getMessage())) throw e;
                }
                break;
        }


    }
}
