/*
 * Flat, public-field body sent for any annotation kind, filled by Annotation.getAnnotationRequest.
 * Each subclass fills only its own subset, and the other fields keep the defaults set here.
 */
package com.galvano.spoch.models.videos.annotations;

import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Point;
import com.galvano.spoch.models.videos.ActionRequest;
import com.galvano.spoch.models.videos.CreatedFor;
import com.galvano.spoch.models.videos.LifetimeRequest;
import com.galvano.spoch.models.videos.RGBAColor;

import java.util.ArrayList;
import java.util.List;

public class AnnotationRequest extends BaseModel
{
    public AnnotationRequest()
    {

    }

    @SerializedName("canvasId")
    public String canvasId;

    @SerializedName("id")
    public String id;

    @SerializedName("type")
    public String type;

    /**
     * getAnnotationRequest leaves replyCount and createdByUser unset.
     */
    @SerializedName("replyCount")
    public Integer replyCount;

    @SerializedName("createdByUser")
    public String createdByUser;

    @SerializedName("createdFor")
    public CreatedFor createdFor;

    @SerializedName("lifeTime")
    public LifetimeRequest lifeTime;

    @SerializedName("actions")
    public List<ActionRequest> actions;

    @SerializedName("strokeColor")
    public RGBAColor strokeColor;
    @SerializedName("center")
    public Point center;

    @SerializedName("start")
    public Point start;
    @SerializedName("end")
    public Point end;
    @SerializedName("point0")
    public Point point0;
    @SerializedName("point1")
    public Point point1;
    @SerializedName("anchor")
    public Point anchor;
    @SerializedName("point")
    public Point point;
    /**
     * A primitive int, so it is 0 unless a CalloutAnnotation sets it, unlike fillColor, which is
     * an RGBAColor object.
     */
    @SerializedName("color")
    public int color;
    @SerializedName("fillColor")
    public RGBAColor fillColor;
    @SerializedName("passPoint")
    public Point passPoint;
    @SerializedName("topLeft")
    public Point topLeft;
    /**
     * startType and endType default to the empty string and lineType to the regular line text;
     * only line and Bezier annotations overwrite them.
     */
    @SerializedName("startType")
    public String startType = "";
    @SerializedName("endType")
    public String endType = "";
    @SerializedName("lineType")
    public String lineType = LineAnnotation.LineType.Regular.getText();
    /**
     * Defaults to 1.0 for kinds that don't set it; line, circle, ellipse and box annotations
     * overwrite it.
     */
    @SerializedName("lineWidth")
    public double lineWidth = 1.0;

    /**
     * Starts as an empty list; polyline, polygon and Bezier annotations replace it with their own
     * list.
     */
    @SerializedName("points")
    public List<Point> points = new ArrayList<Point>();

    /**
     * Defaults to 6.0 and is set only for Bezier curves.
     */
    @SerializedName("thickness")
    public double thickness = 6.0;


    @SerializedName("text")
    public String text;
    @SerializedName("userId")
    public String userId;
    @SerializedName("teamId")
    public String teamId;
    @SerializedName("groupName")
    public String groupName;
    @SerializedName("name")
    public String name;
    /**
     * Left null unless a CanvasAnnotation sets it, so other kinds carry no value here.
     */
    @SerializedName("isDefault")
    public Boolean isDefault = null;

    @SerializedName("replyVisibility")
    public String replyVisibility;
}
