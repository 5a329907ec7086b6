/*
 * Request body that patches tag offset settings, nesting frame options and the previous-frame flag
 * in TaggingParams inside EditorParams, sent under editor.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.tags.offsetSettings.EditorParams;
import com.galvano.spoch.models.tags.offsetSettings.FrameOptionsParams;
import com.galvano.spoch.models.tags.offsetSettings.TaggingParams;

import java.util.ArrayList;

public class PatchTagOffsetSettingsRequest {

    @SerializedName("editor")
    private EditorParams editorParams;

    public PatchTagOffsetSettingsRequest(ArrayList<FrameOptionsParams> frameOptionsParams, boolean enablePreviousFrame) {
        // Only the tagging section of the editor parameters is filled; the rest of EditorParams
        // keeps whatever its own constructor sets.
        TaggingParams taggingParams = new TaggingParams();
        taggingParams.setEnablePreviousFrame(enablePreviousFrame);
        taggingParams.setFrameOptions(frameOptionsParams);
        this.editorParams = new EditorParams();
        editorParams.setTaggingParams(taggingParams);
    }
}
