/*
 * Extends the overall-video tag-selection contract. Its View adds applyTaggingParams(), which
 * takes tagging parameters plus a flag for whether to create and play a tag. Its Presenter adds
 * nothing.
 */
package com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe;

import com.galvano.spoch.models.tags.offsetSettings.TaggingParams;
import com.galvano.spoch.screens.dialog.tagselection.tagselectionbyoverallvideo.TagSelectionByOverallVideoContract;

public class TagSelectionByVideoTimeFrameContract extends TagSelectionByOverallVideoContract {

    public interface View extends TagSelectionByOverallVideoContract.View{

        void applyTaggingParams(TaggingParams taggingParams, boolean createAndPlayTag);
    }

    public interface Presenter extends TagSelectionByOverallVideoContract.Presenter {
    }

}
