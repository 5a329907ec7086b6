package androidx.window.embedding;

import android.content.Context;
import android.os.Build;

import app.util.LibraryInternals;

import kotlin.jvm.functions.Function0;

public final class SplitSupportStatusProvider implements Function0 {
    public final ExtensionEmbeddingBackend backend;

    public SplitSupportStatusProvider(ExtensionEmbeddingBackend extensionEmbeddingBackend) {
        this.backend = extensionEmbeddingBackend;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ExtensionEmbeddingBackend extensionEmbeddingBackend = this.backend;
        // The backend's embedding extension and application context are private, and so is its
        // Api31Impl (the split property check, called only when SDK_INT is 31 or higher). Without
        // an embedding extension splits are unavailable.
        if (LibraryInternals.get(extensionEmbeddingBackend, ExtensionEmbeddingBackend.class, "embeddingExtension") != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                try {
                    Class<?> api31Impl = Class.forName("androidx.window.embedding.ExtensionEmbeddingBackend$Api31Impl");
                    return LibraryInternals.call(LibraryInternals.get(null, api31Impl, "INSTANCE"), api31Impl, "isSplitPropertyEnabled",
                            LibraryInternals.<Context>get(extensionEmbeddingBackend, ExtensionEmbeddingBackend.class, "applicationContext"));
                } catch (ClassNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            }
            return SplitController.SplitSupportStatus.SPLIT_AVAILABLE;
        }
        return SplitController.SplitSupportStatus.SPLIT_UNAVAILABLE;
    }
}
