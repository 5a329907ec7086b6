/*
 * Issues the tag set list and tag set detail requests for the team read at construction. It relays
 * their outcomes to the view through handler objects, which write results back into this
 * presenter's public fields. Each load calls openDialog on the view first, and the handlers call
 * closeDialog when the request ends.
 */
package com.galvano.spoch.screens.dialog.tagselection.tagselectionbyvideotimeframe;

import com.galvano.core.networks.services.abstracts.CommonNetworkService;
import com.galvano.spoch.main.core.UserSession;
import com.galvano.spoch.main.domain.currentSelectedTeam.SelectedTeamManager;
import com.galvano.spoch.main.utils.legacy.LegacyUserSession;
import com.galvano.spoch.models.tagmanagement.tagsets.TagSetListModel;
import com.galvano.spoch.models.tags.offsetSettings.TaggingParams;
import com.galvano.spoch.networks.ServiceGenerator;
import com.galvano.spoch.networks.services.TeamService;
import com.galvano.spoch.screens.dialog.tagselection.tagselectionbyoverallvideo.TagSelectionByOverallVideoPresenter;

import java.util.ArrayList;

/**
 * Presenter for picking tags by video time frame. It reuses the overall-video presenter and adds
 * tag set loading, reported through timeFrameView.
 */
public class TagSelectionByVideoTimeFramePresenter extends TagSelectionByOverallVideoPresenter
                                                       implements TagSelectionByVideoTimeFrameContract.Presenter{
    public final TagSelectionByVideoTimeFrameContract.View timeFrameView;
    /**
     * Last list received by TagSetListHandler. TagSetDetailsHandler shows it again when a detail
     * request fails.
     */
    public TagSetListModel latestTagSetList;

    /**
     * Read once when the presenter is built, so a later team switch does not change the team used
     * in request paths.
     */
    public final String sessionTeamId = LegacyUserSession.getCurrentTeamId();
    /**
     * Filled by UserAppSettingsHandler after a settings request succeeds with data.
     */
    public TaggingParams taggingParams;

    public String selectedTagSetName;
    /**
     * Title given to the member section when tag set details are shown.
     */
    public String memberGroupTitle;

    public TagSelectionByVideoTimeFramePresenter(SelectedTeamManager selectedTeamMgr, UserSession currentUserSession, TagSelectionByVideoTimeFrameContract.View timeFrameView) {
        super(selectedTeamMgr, currentUserSession);
        new ArrayList<>();
        this.timeFrameView = timeFrameView;
    }

    @Override
    public final void loadTagSetList() {
        timeFrameView.openDialog();

        TeamService.getInstance();
        CommonNetworkService.execute(
                ServiceGenerator.getApiResource().fetchTagSetList("/v1/teams/" + sessionTeamId + "/settings/annotations/tagsets"),
                new TagSetListHandler(this));
    }

    @Override
    public final void loadTagSetDetails(String key) {
        timeFrameView.openDialog();

        TeamService.getInstance();
        TeamService.fetchTagSet(sessionTeamId, key, new TagSetDetailsHandler(this));
    }
}
