package androidx.webkit.internal;

import android.webkit.WebView;

import androidx.webkit.WebViewRenderProcessClient;

/**
 * Mode 0 calls the client's onRenderProcessUnresponsive(), and any other mode calls
 * onRenderProcessResponsive().
 */
public final class RenderProcessClientRunnable implements Runnable {
    public final int mode;
    public final WebViewRenderProcessClient client;
    public final WebView webView;
    public final WebViewRenderProcessImpl renderProcess;

    /**
     * Mode 0 reports the render process unresponsive, any other mode responsive, for the WebView.
     */
    public RenderProcessClientRunnable(WebViewRenderProcessClient webViewRenderProcessClient, WebView webView, WebViewRenderProcessImpl webViewRenderProcessImpl, int mode) {
        this.mode = mode;
        this.client = webViewRenderProcessClient;
        this.webView = webView;
        this.renderProcess = webViewRenderProcessImpl;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.client.onRenderProcessUnresponsive(this.webView, this.renderProcess);
                return;
            default:
                this.client.onRenderProcessResponsive(this.webView, this.renderProcess);
                return;
        }
    }
}
