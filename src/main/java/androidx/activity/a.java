package androidx.activity;

/**
 * Tag 0 invalidates the activity's menu. Every other tag calls ComponentActivity.V.
 */
public final class a implements Runnable {

    public final int a;
    public final ComponentActivity b;

    public a(ComponentActivity activity, int tag) {
        this.a = tag;
        this.b = activity;
    }

    @Override
    public final void run() {
        int i = this.a;
        ComponentActivity componentActivity = this.b;
        switch (i) {
            case 0:
                componentActivity.invalidateMenu();
                break;
            default:
                ComponentActivity.V(componentActivity);
                break;
        }


    }
}
