/*
 * Wraps a Views page, a MultiStatus and links, and converts the contained views into a
 * ViewInfoRequest for sending.
 */
package com.galvano.spoch.models.videos;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;

import java.util.ArrayList;
import java.util.List;

public class ViewInfo extends BaseModel
{
    @SerializedName("links")
    private List<Link> links = new ArrayList<Link>();
    @SerializedName("multiStatus")
    private MultiStatus multiStatus;
    @SerializedName("views")
    private Views views;

    public List<Link> getLinks()
    {
        return this.links;
    }

    public MultiStatus getMultiStatus()
    {
        return multiStatus;
    }

    /**
     * Always returns a request with a non-null views list and a new, empty MultiStatusRequest.
     * With null views or null items the list is simply empty. Links and the received multiStatus
     * are not copied.
     */
    public ViewInfoRequest getViewInfoRequest()
    {
        ViewInfoRequest vir = new ViewInfoRequest();
        vir.views = new ArrayList<ViewRequest>();
        vir.multiStatus = new MultiStatusRequest();
        if (this.views != null && this.views.getItems() != null)
        {
            for (View view : this.views.getItems())
            {
                // Each View becomes one ViewRequest, in the same order. media must be non-null,
                // and depth, rotation and the three flags must be non-null because they unbox into
                // primitive fields. id and timeFrame are not carried over.
                ViewRequest vReq = new ViewRequest();
                vReq.alpha = view.getAlpha();
                vReq.depth = view.getDepth();
                vReq.isMirrorSelected = view.getIsMirrorSelected();
                vReq.isRepeatSelected = view.getIsRepeatSelected();
                vReq.isSlowSelected = view.getIsSlowSelected();
                vReq.mediaId = view.getMedia().getId();
                // playbackRange, scale, translation and videoMask are assigned by reference, so
                // the request shares those objects with the View.
                vReq.playbackRange = view.getPlaybackRange();
                vReq.rotation = view.getRotation();
                vReq.scale = view.getScale();
                vReq.translation = view.getTranslation();
                vReq.videoMask = view.getVideoMask();
                vir.views.add(vReq);
            }
        }

        return vir;
    }

    public Views getViews()
    {
        return views;
    }

    public void setLinks(List<Link> links)
    {
        this.links = links;
    }

    public void setMultiStatus(MultiStatus multiStatus)
    {
        this.multiStatus = multiStatus;
    }

    public void setViews(Views views)
    {
        this.views = views;
    }
}
