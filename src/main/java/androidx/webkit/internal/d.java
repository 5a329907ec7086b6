package androidx.webkit.internal;

import android.webkit.WebView;

import androidx.webkit.WebViewRenderProcessClient;

/**
 * Mode 0 calls the client's a(), and any other mode calls b().
 */
public final class d implements Runnable {
    public final int a;
    public final WebViewRenderProcessClient b;

    /**
     * Only the client and the mode are kept. The WebView and render process arguments are not
     * stored.
     */
    public d(WebViewRenderProcessClient webViewRenderProcessClient, WebView webView, WebViewRenderProcessImpl webViewRenderProcessImpl, int i) {
        this.a = i;
        this.b = webViewRenderProcessClient;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                this.b.a();
                return;
            default:
                this.b.b();
                return;
        }
    }
}
