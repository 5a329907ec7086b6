package androidx.webkit.internal;

import android.webkit.WebView;

import androidx.webkit.WebViewRenderProcessClient;

/**
 * Mode 0 calls the client's a(), and any other mode calls b().
 */
public final class RenderProcessClientRunnable implements Runnable {
    public final int a;
    public final WebViewRenderProcessClient b;
    public final WebView d;
    public final WebViewRenderProcessImpl e;

    /**
     * Mode 0 reports the render process unresponsive, any other mode responsive, for the WebView.
     */
    public RenderProcessClientRunnable(WebViewRenderProcessClient webViewRenderProcessClient, WebView webView, WebViewRenderProcessImpl webViewRenderProcessImpl, int i) {
        this.a = i;
        this.b = webViewRenderProcessClient;
        this.d = webView;
        this.e = webViewRenderProcessImpl;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 0:
                this.b.onRenderProcessUnresponsive(this.d, this.e);
                return;
            default:
                this.b.onRenderProcessResponsive(this.d, this.e);
                return;
        }
    }
}
