package androidx.window.embedding;

import android.os.Build;

import kotlin.jvm.functions.Function0;

public final class c implements Function0 {
    public final ExtensionEmbeddingBackend a;

    public c(ExtensionEmbeddingBackend extensionEmbeddingBackend) {
        this.a = extensionEmbeddingBackend;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ExtensionEmbeddingBackend extensionEmbeddingBackend = this.a;
        if (extensionEmbeddingBackend.b != null) {
            // Api31Impl is called only when SDK_INT is 31 or higher. Without b the result is
            // always status c.
            return Build.VERSION.SDK_INT >= 31 ? ExtensionEmbeddingBackend.Api31Impl.a(extensionEmbeddingBackend.a_2) : SplitController.SplitSupportStatus.b;
        }
        return SplitController.SplitSupportStatus.c;
    }
}
