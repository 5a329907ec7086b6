package com.galvano.spoch.utils.videos.callback;

/**
 * Declares no methods, so implementing it only marks the type.
 */
public interface OnOkSave {
}
