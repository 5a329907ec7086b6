package com.galvano.spoch.utils.notificationMessageMetaData;

/**
 * Lets callers read the canvas id without knowing the concrete metadata type.
 */
public interface ICanvasidMetaData {
    String getCanvasId();
}
