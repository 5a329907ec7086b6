/*
 * Function0 over a WakeManager that reads the manager's stored Context. By kind, it either answers
 * whether this package holds the WAKE_LOCK permission (kind 0, returned as a Boolean) or returns
 * the PowerManager system service (any other kind).
 */
package app.wakelock;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.PowerManager;

import com.devbrackets.android.exomedia.nmp.manager.WakeManager;

import kotlin.jvm.functions.Function0;

import app.util.LibraryInternals;

public final class WakeManagerLambda implements Function0 {
    public final int kind;
    public final WakeManager manager;

    public WakeManagerLambda(WakeManager wakeManager, int kind) {
        this.kind = kind;
        this.manager = wakeManager;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        WakeManager wakeManager = this.manager;
        switch (kind) {
            case 0:
                {
                    // The manager's context is private.
                    Context context = LibraryInternals.get(wakeManager, WakeManager.class, "context");
                    // True only when checkPermission returns PERMISSION_GRANTED for this package's
                    // own name.
                    return context.getPackageManager().checkPermission("android.permission.WAKE_LOCK", context.getPackageName())
                            == PackageManager.PERMISSION_GRANTED;
                }
            default:
                {
                    // "power" is the value of Context.POWER_SERVICE.
                    return (PowerManager) LibraryInternals.<Context>get(wakeManager, WakeManager.class, "context").getSystemService("power");
                }
        }
    }
}
