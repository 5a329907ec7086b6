/*
 * Zero-argument function object whose behaviour is chosen by kind and which always returns Unit.
 * Kind 0 stores (firstValue, secondValue) as the zoom handler's container size and rescales the
 * pan translation when the size changes, then notifies the handler. Any other kind writes an
 * HTTP/2 ping acknowledgement carrying the two ints on an okhttp connection, and closes the
 * connection on I/O failure.
 */
package com.galvano.media.ui;

import android.graphics.PointF;

import java.io.IOException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

public final class DeferredAction implements Function0 {
    public final int kind;
    public final Object target;
    public final int firstValue;
    public final int secondValue;

    public DeferredAction(int first, int second, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        firstValue = first;
        secondValue = second;
    }

    @Override
    public Object invoke() {
        Object result;
        switch(this.kind){
            case 0:
                ControllerView controller = (ControllerView)this.target;
                ZoomPanHandler zoomHandler = controller.getZoomPanHandler();
                Pair<Integer,Integer> newSize = new Pair<Integer,Integer>(firstValue, secondValue);
                // With no previous size there is nothing to rescale against, so the new size is
                // stored as it is.
                if (zoomHandler.containerSize != null) {
                    Number newWidth = newSize.getFirst();
                    Number newHeight = newSize.getSecond();
                    Pair oldSize = zoomHandler.containerSize;
                    // An unchanged size keeps the current translation and only re-notifies the
                    // handler.
                    if (newWidth.intValue() == ((Number) oldSize.getFirst()).intValue()
                            && newHeight.intValue() == ((Number) oldSize.getSecond()).intValue()) {
                        zoomHandler.containerSize = newSize;
                        controller.getZoomPanHandler().notifyTransformChanged();
                        return Unit.INSTANCE;
                    }
                    // Keep the pan offset proportional to the new container size
                    float translationX = zoomHandler.translationX;
                    float translationY = zoomHandler.translationY;
                    // Example: old width 1000, translation 200, new width 500 gives 500 * 200 /
                    // 1000 = 100, so the pan stays at the same fraction of the width.
                    float scaledX = newWidth.floatValue() * translationX / ((Number) oldSize.getFirst()).floatValue();
                    float scaledY = newHeight.floatValue() * translationY / ((Number) oldSize.getSecond()).floatValue();
                    PointF scaled = new PointF(scaledX, scaledY);
                    zoomHandler.translationX = scaled.x;
                    zoomHandler.translationY = scaled.y;
                }
                // The size is stored before notifying, so the notification sees the new size and
                // the rescaled translation together.
                zoomHandler.containerSize = newSize;
                controller.getZoomPanHandler().notifyTransformChanged();
                result = Unit.INSTANCE;
                break;
            default:
                // For this kind the target must be an Http2Connection, and the two ints form the
                // ping payload.
                Http2Connection connection = (Http2Connection)this.target;
                int first= firstValue;
                int second= secondValue;
                try {
                    // the writer throws IOException without declaring it; this keeps the catch legal
                    if (false) {
                        throw (IOException) null;
                    }
                    // A ping acknowledgement carrying the two values.
                    connection.getWriter().ping(true, first, second);
                } catch (IOException e) {
                    // Any IOException closes the connection with PROTOCOL_ERROR as both codes and
                    // the exception as cause.
                    ErrorCode code = ErrorCode.PROTOCOL_ERROR;
                    connection.close$okhttp(code, code, e);
                }
                result = Unit.INSTANCE;
        }
        return result;

    }

}
