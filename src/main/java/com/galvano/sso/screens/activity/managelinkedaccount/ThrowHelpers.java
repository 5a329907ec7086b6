/*
 * Groups static helpers that build a message and throw one specific exception, together with one
 * instance type that the variant turns into a Firebase component factory or a window-insets
 * listener. Most helpers start a StringBuilder with the prefix and then append the other arguments
 * in a fixed order that does not follow the parameter order. Callers must therefore place each
 * argument where the message expects it. Two helpers throw checked security exceptions without
 * declaring them by routing them through sneakyThrow. Every static helper ends by throwing, and
 * none returns normally.
 */
package com.galvano.sso.screens.activity.managelinkedaccount;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.content.Context;

import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.installations.FirebaseInstallationsApi;
import com.google.firebase.perf.FirebasePerfEarly;
import com.google.firebase.perf.injection.components.DaggerFirebasePerformanceComponent;
import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;
import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.galvano.spoch.screens.dialog.coachmark.views.CoachMarkView;
import com.squareup.moshi.JsonDataException;

import io.jsonwebtoken.security.SignatureException;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.ConcurrentModificationException;

/**
 * Shared exception helpers together with small callbacks whose behaviour is selected by the variant.
 */
public final class ThrowHelpers implements OnApplyWindowInsetsListener, ComponentFactory, CoachMarkView.OnDismiss {
    public final int variant;

    public ThrowHelpers(int variant) {
        this.variant = variant;
    }

    public static void throwIllegalState() {
        throw new IllegalStateException();
    }

    public static void throwIllegalArgumentWithIndex(int index, Object first, Object second) {
        // The parts are joined in the order first, second, index, and null parts print as "null".
        // For example, first "Bad value ", second "x" and index 3 give "Bad value x3".
        throw new IllegalArgumentException("" + first + second + index);
    }

    public static void throwEmbeddedObjectAlreadyCopied(Long key) {
        // A null key throws NullPointerException from toString before this exception is built.
        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: "
                + key.toString());
    }

    public static void throwIndexOutOfBounds(Object middle, int first, int last, String prefix) {
        // The prefix leads and middle sits between first and last. For example, prefix "Index ",
        // first 5, middle " of " and last 3 give "Index 5 of 3".
        String message = new StringBuilder(prefix).append(first).append(middle).append(last).toString();
        throw new IndexOutOfBoundsException(message);
    }

    public static void throwIllegalStateConcat(Object first, Object second) {
        String message = "" + first + second;
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgumentFourParts(Object first, Object second, Object third, Object fourth, String prefix) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwJsonDataAtPath(Object name, Object path, String prefix) {
        // For example, prefix "Required value ", name "id" and path "$.user" give "Required value
        // id at path $.user".
        String message = new StringBuilder(prefix).append(name).append(" at path ").append(path).toString();
        throw new JsonDataException(message);
    }

    public static void throwIllegalArgumentWithPrefix(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwInvalidAlgorithmParameter(String message) {
        // The checked exception is thrown and caught at once only so that sneakyThrow can rethrow
        // it. It then escapes a method with no throws clause, so a caller must catch Exception or
        // a broader type to handle it.
        try {
            throw new InvalidAlgorithmParameterException(message);
        } catch (Throwable thrown) {
            // sneakyThrow never returns; the throw here only satisfies the compiler's flow
            // analysis.
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalStateThreeParts(String prefix, Object first, Object second, Object third) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
        throw new IllegalStateException(message);
    }

    public static void throwRuntimeWithCause(String prefix, Object value, Throwable cause) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString(), cause);
    }

    public static void throwIllegalStateFromBuilder(StringBuilder builder, Object first, Object second) {
        // Appends to the caller's builder in place, so that builder stays changed after the
        // exception propagates.
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new IllegalStateException(message);
    }

    public static void throwIllegalStateWrapping(Throwable cause) {
        throw new IllegalStateException(cause);
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    public static void throwIllegalStateTwoParts(Object first, Object second, String prefix) {
        String message = new StringBuilder(prefix).append(first).append(second).toString();
        throw new IllegalStateException(message);
    }

    public static void throwRuntimeWithPrefix(Object value, String prefix) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwInvalidKey(String message) {
        try {
            // Uses the same catch-and-rethrow pattern, so InvalidKeyException also leaves without
            // being declared.
            throw new InvalidKeyException(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwIllegalArgumentThreeParts(String prefix, Object first, Object second, Object third) {
        String message = new StringBuilder(prefix).append(first).append(second).append(third).toString();
        throw new IllegalArgumentException(message);
    }

    public static void throwSignatureException(String prefix, Object value, Throwable cause) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new SignatureException(message, cause);
    }

    public static void throwJsonDataFromBuilder(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        String message = builder.toString();
        throw new JsonDataException(message);
    }

    public static void throwIllegalStateWithPrefix(Object value, String prefix) {
        String message = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(message);
    }

    public static void throwUnsupportedOperation(String message) {
        throw new UnsupportedOperationException(message);
    }

    public static void throwIllegalStateAppended(Object value, String prefix) {
        throw new IllegalStateException(new StringBuilder(prefix).append(value).toString());
    }

    @Override
    public Object create(ComponentContainer container) {
        // Variants 9, 10 and 11 initialize TransportRuntime with the container's Context before
        // calling getInstance, then return a factory for a CCT destination. Variants 10 and 11
        // both use the legacy destination.
        switch (variant) {
            case 9:
                TransportRuntime.initialize(container.get(Context.class));
                return TransportRuntime.getInstance().newFactory(CCTDestination.INSTANCE);
            case 10:
                TransportRuntime.initialize(container.get(Context.class));
                return TransportRuntime.getInstance().newFactory(CCTDestination.LEGACY_INSTANCE);
            case 11:
                TransportRuntime.initialize(container.get(Context.class));
                return TransportRuntime.getInstance().newFactory(CCTDestination.LEGACY_INSTANCE);
            default:
                // The returned value is discarded; the call only makes the container provide
                // FirebasePerfEarly before the performance component is built. Every variant
                // outside 9 to 11, including 0, takes this path.
                container.get(FirebasePerfEarly.class);
                return DaggerFirebasePerformanceComponent.builder()
                        .firebasePerformanceModule(new FirebasePerformanceModule(container.get(FirebaseApp.class),
                                container.get(FirebaseInstallationsApi.class),
                                container.getProvider(RemoteConfigComponent.class),
                                container.getProvider(TransportFactory.class)))
                        .build()
                        .getFirebasePerformance();
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        switch (variant) {
            case 0: {
                // Variant 0 pads only for the system bars and returns the insets unconsumed, so
                // child views still receive them.
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                // setPadding replaces all four paddings, so any padding set in the layout is
                // overwritten.
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                return windowInsets;
            }
            default: {
                // The combined mask gives, for each side, the largest inset of the three types.
                // For example, a 48-pixel navigation bar and an 800-pixel keyboard give a bottom
                // padding of 800.
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout() | WindowInsetsCompat.Type.ime());
                view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
                // Returning CONSUMED stops these insets from reaching child views.
                return WindowInsetsCompat.CONSUMED;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of erasure, so the checked exception leaves without a
        // throws clause. The RuntimeException return type lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
