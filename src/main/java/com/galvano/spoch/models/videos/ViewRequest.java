/*
 * Outgoing form of one View, built by ViewInfo.getViewInfoRequest, which refers to the media by
 * mediaId instead of embedding it.
 */
package com.galvano.spoch.models.videos;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Scale;
import com.galvano.spoch.models.common.Translation;
import com.galvano.spoch.models.common.VideoMask;

public class ViewRequest extends BaseModel
{
    @SerializedName("alpha")
    public Double alpha;
    /**
     * depth, rotation and the three flags are primitives, so they default to 0 or false, and a
     * null source value cannot be stored.
     */
    @SerializedName("depth")
    public int depth;
    /**
     * getViewInfoRequest does not assign id.
     */
    @SerializedName("id")
    public String id;
    @SerializedName("isMirrorSelected")
    public boolean isMirrorSelected;
    @SerializedName("isRepeatSelected")
    public boolean isRepeatSelected;
    @SerializedName("isSlowSelected")
    public boolean isSlowSelected;
    @SerializedName("mediaId")
    public String mediaId;
    @SerializedName("playbackRange")
    public PlaybackRange playbackRange;
    @SerializedName("rotation")
    public int rotation;
    @SerializedName("scale")
    public Scale scale;
    @SerializedName("translation")
    public Translation translation;
    @SerializedName("videoMask")
    public VideoMask videoMask;
}
