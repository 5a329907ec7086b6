package androidx.webkit.internal;

import com.google.firebase.remoteconfig.RemoteConfigComponent;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigStorageClient;
import com.galvano.spoch.utils.coachmarks.HadSeenToursResponse;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewRendererBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callable with behaviour chosen by mode. Modes 0 and 1 wrap WebView boundary objects, 2 and 3 work
 * on Remote Config objects, and any other value builds a HadSeenToursResponse. target must have the
 * type its mode casts to, or call throws ClassCastException.
 */
public final class BoundaryWrapCallable implements Callable {
    public final int mode;
    public final Object target;

    public BoundaryWrapCallable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object call() throws IOException {
        switch (this.mode) {
            case 0:
                JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface) this.target;
                return new JavaScriptReplyProxyImpl(jsReplyProxyBoundaryInterface);
            case 1:
                WebViewRendererBoundaryInterface webViewRendererBoundaryInterface = (WebViewRendererBoundaryInterface) this.target;
                return new WebViewRenderProcessImpl(webViewRendererBoundaryInterface);
            case 2:
                return ((RemoteConfigComponent) this.target).get("firebase");
            case 3:
                ConfigStorageClient configStorageClient = (ConfigStorageClient) this.target;
                // The client's own read: under its monitor, the stored file parsed as a
                // ConfigContainer (null when missing or malformed; other IOExceptions reach the caller).
                return configStorageClient.read();
            default:
                return new HadSeenToursResponse(true, (ArrayList) this.target);
        }
    }
}
