/*
 * Annotation list controller for the video preview screen, built from a team repository and a
 * context; its only override maps a playback time id to a list row through the base class's
 * in-range lookup.
 */
package com.galvano.spoch.screens.fragment.editvideo.previewmode;

import android.content.Context;

import androidx.annotation.Nullable;

import com.galvano.spoch.main.data.userTeam.repositories.UserTeamRepository;
import com.galvano.spoch.views.widgets.ListAnnotationsController;

class VideoPreviewAnnotationsController extends ListAnnotationsController {
    public VideoPreviewAnnotationsController(VideoPreviewFragment fragment, final UserTeamRepository userTeamRepository, final Context context) {
        super(userTeamRepository, context);

    }

    @Override
    @Nullable
    public Integer getRowIndexForTime(int i) {
        return getIndexForTimeInRange(i);
    }
}
