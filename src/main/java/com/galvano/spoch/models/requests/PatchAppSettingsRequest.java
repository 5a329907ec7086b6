/*
 * Request body that patches playback settings with a list of autoplay times, wrapped as AutoPlay
 * inside a PlaybackSetting sent under playback.
 */
package com.galvano.spoch.models.requests;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.playbacksettings.AutoPlay;
import com.galvano.spoch.models.playbacksettings.AutoplayTime;
import com.galvano.spoch.models.playbacksettings.PlaybackSetting;

import java.util.ArrayList;

public class PatchAppSettingsRequest extends BaseModel {

    @SerializedName("playback")
    private PlaybackSetting playbackSetting;

    public PatchAppSettingsRequest(ArrayList<AutoplayTime> autoplayTimes) {
        AutoPlay autoPlay = new AutoPlay();
        autoPlay.setAutoplayTimes(autoplayTimes);
        this.playbackSetting = new PlaybackSetting();
        playbackSetting.setAutoPlay(autoPlay);
        // Links and tag skip are left null so that, if the serializer omits nulls as Gson does by
        // default, only autoplay is sent.
        playbackSetting.setLinks(null);
        playbackSetting.setTagSkip(null);
    }
}
