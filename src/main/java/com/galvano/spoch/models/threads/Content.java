/*
 * Base model for a thread's content: its content type, optional AI data and links, filled by Gson
 * or the setters. Thread tests the runtime subclass of this object to reach playlist, video or
 * shared content.
 */
package com.galvano.spoch.models.threads;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Link;

import java.util.ArrayList;
import java.util.List;

public class Content extends BaseModel {
    @SerializedName("ai")
    @Nullable
    protected Ai ai;
    @SerializedName("type")
    protected ThreadContentType type;
    @SerializedName("links")
    protected List<Link> links = new ArrayList<>();


    public Content() {
    }

    @Nullable
    public Ai getAi() {
        return ai;
    }

    public List<Link> getLinks() {
        return links;
    }

    public ThreadContentType getType() {
        return type;
    }

    public void setAi(@Nullable Ai ai) {
        this.ai = ai;
    }

    /**
     * A null argument leaves the links unchanged. The copy is taken before clearing so that
     * passing this object's own list, as returned by getLinks, does not empty it before it is
     * re-added.
     */
    public void setLinks(List<Link> links) {
        if (links != null) {
            List<Link> copy = new ArrayList<>(links);
            this.links.clear();
            this.links.addAll(copy);
        }
    }

    public void setType(ThreadContentType type) {
        this.type = type;
    }
}
