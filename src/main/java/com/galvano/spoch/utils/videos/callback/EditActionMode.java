/*
 * Two action modes, preview and edit, as a Serializable enum.
 */
package com.galvano.spoch.utils.videos.callback;

import java.io.Serializable;

public enum EditActionMode implements Serializable {
    PREVIEW_MODE,
    EDIT_MODE;

}
