/*
 * Base model for a video annotation as Gson reads it, holding id, type string, canvas, author,
 * lifetime, actions and the createdFor target. getAnnotationRequest turns any annotation into one
 * flat AnnotationRequest. It tests the runtime class against each subclass in turn and copies that
 * shape's fields, so subclasses add geometry while the request carries every possible field.
 * isValid checks the id, the lifetime and a raw-data flag set from outside through
 * setAreRawDataKeysValid. Equality and hashing use only the exact class and the id.
 */
package com.galvano.spoch.models.videos.annotations;

import com.google.api.client.repackaged.com.google.common.base.Strings;
import com.google.gson.annotations.SerializedName;
import com.galvano.spoch.models.BaseModel;
import com.galvano.spoch.models.common.Point;
import com.galvano.spoch.models.members.User;
import com.galvano.spoch.models.videos.Action;
import com.galvano.spoch.models.videos.ActionRequest;
import com.galvano.spoch.models.videos.Actions;
import com.galvano.spoch.models.videos.CreatedFor;
import com.galvano.spoch.models.videos.PlaybackPauseAction;
import com.galvano.spoch.models.videos.TimeFrame;
import com.galvano.spoch.utils.DoubleUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class Annotation extends BaseModel
{
    public Annotation()
    {

    }

    @SerializedName("canvasId")
    protected String canvasId;
    @SerializedName("id")
    protected String id;
    @SerializedName("type")
    protected String type;
    @SerializedName("created")
    protected Date created;
    @SerializedName("author")
    protected User author;
    @SerializedName("lifeTime")
    protected TimeFrame lifeTime;

    /**
     * Starts as an empty Actions so that setActions can merge into it; getAnnotationRequest still
     * guards against null.
     */
    @SerializedName("actions")
    protected Actions actions = new Actions();

    @SerializedName("createdFor")
    public CreatedFor createdFor;

    /**
     * Starts true; only setAreRawDataKeysValid lowers it, and isValid then reports false whatever
     * id and lifetime hold.
     */
    private boolean areRawDataKeysValid = true;

    /**
     * Both property-list methods return a new empty list on every call in this class, so a caller
     * can add to the result freely.
     */
    public List<String> getValidModelRequiredProperties()
    {
        return new ArrayList<>();
    }

    public List<String> getValidModelOptionalProperties()
    {
        return new ArrayList<>();
    }

    public Actions getActions()
    {
        return this.actions;
    }

    public User getAuthor()
    {
        return this.author;
    }

    public String getCanvasId()
    {
        return this.canvasId;
    }

    public Date getCreated()
    {
        return this.created;
    }

    /**
     * Fills createdFor only when it is absent, pointing it at the given canvas id with type
     * "Thread". An existing target is never overwritten, so a later call with another id changes
     * nothing.
     */
    public void updateCreatedFor(String canvasId)
    {
        if (this.createdFor == null)
        {
            CreatedFor cf = new CreatedFor();
            cf.id = canvasId;
            cf.type = "Thread";
            this.createdFor = cf;
        }
    }

    public String getId()
    {
        return this.id;
    }

    public TimeFrame getLifeTime()
    {
        return this.lifeTime;
    }

    /**
     * Fixed ordering value for this class; it reads no state.
     */
    public int getSortIndex()
    {
        return 4;
    }

    public String getType()
    {
        return this.type;
    }

    /**
     * Checks in order: non-empty id, then lifeTime.isValid(), then the raw-data flag. lifeTime is
     * dereferenced without a null check, so it must be set whenever id is non-empty.
     */
    public boolean isValid()
    {

        if (Strings.isNullOrEmpty(this.id))
        {
            return false;
        } else if (!this.lifeTime.isValid())
        {
            return false;
        } else if (!this.areRawDataKeysValid)
        {
            return false;
        }
        return true;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setLifeTime(TimeFrame timeframe)
    {
        this.lifeTime = timeframe;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    /**
     * Merges rather than replaces: totals are overwritten, but the incoming items are appended to
     * the existing list. Calling it twice with the same Actions lists each action twice, and the
     * argument must be non-null.
     */
    public void setActions(Actions actions)
    {
        this.actions.setTotals(actions.getTotals());
        this.actions.getItems().addAll(actions.getItems());
    }

    public void setAreRawDataKeysValid(boolean areRawDataKeysValid)
    {
        this.areRawDataKeysValid = areRawDataKeysValid;
    }

    public void setCanvasId(String canvasId)
    {
        this.canvasId = canvasId;
    }

    /**
     * Common fields are copied first; lifeTime must be non-null because its request form is taken
     * unconditionally.
     */
    public AnnotationRequest getAnnotationRequest()
    {
        AnnotationRequest ar = new AnnotationRequest();
        ar.id = this.id;
        ar.lifeTime = this.lifeTime.getRequest();
        ar.type = this.type;
        ar.canvasId = this.canvasId;
        ar.createdFor = this.createdFor;
        ar.actions = new ArrayList<ActionRequest>();
        if (this.actions != null)
        {
            // PlaybackPauseAction entries are dropped for every annotation except DrawAnnotation
            // instances, which keep all their actions.
            for (Action action : this.actions.getItems())
            {
                if ((this instanceof DrawAnnotation) || !(action instanceof PlaybackPauseAction))
                {
                    ar.actions.add(action.getActionRequest());
                }
            }
        }

        // The subclass checks are independent ifs, not else-if. An object matching several checks
        // runs every matching block, and a later block overwrites shared fields set by an earlier
        // one, such as lineWidth, points, startType or userId.
        if (this instanceof DrawAnnotation)
        {
            DrawAnnotation da = (DrawAnnotation) this;
            ar.strokeColor = da.getStrokeColor();
        }

        if (this instanceof LineAnnotation)
        {
            LineAnnotation la = (LineAnnotation) this;
            ar.start = la.getStart();
            ar.lineWidth = la.getLineWidth();
            ar.end = la.getEnd();
            ar.startType = la.getStartType();
            ar.endType = la.getEndType();
            ar.lineType = la.getLineType();
        }

        if (this instanceof CircleAnnotation)
        {
            CircleAnnotation ca = (CircleAnnotation) this;
            ar.lineWidth = ca.getLineWidth();
            ar.center = ca.getCenter();
            ar.passPoint = ca.getPassPoint();
        }

        if (this instanceof EllipseAnnotation)
        {
            EllipseAnnotation ea = (EllipseAnnotation) this;
            ar.lineWidth = ea.getLineWidth();
            ar.point0 = ea.getPoint0();
            ar.point1 = ea.getPoint1();
        }

        if (this instanceof PointAnnotation)
        {
            PointAnnotation pa = (PointAnnotation) this;
            ar.point = pa.getPoint();
        }

        if (this instanceof BoxAnnotation)
        {
            BoxAnnotation ba = (BoxAnnotation) this;
            ar.lineWidth = ba.getLineWidth();
            ar.point1 = ba.getPoint1();
            ar.point0 = ba.getPoint0();
        }

        // topLeft and anchor must be non-null; each of their coordinates is passed through
        // DoubleUtil.finiteOrZero before the request is returned.
        if (this instanceof CalloutAnnotation)
        {
            CalloutAnnotation ca = (CalloutAnnotation) this;
            ar.text = ca.getText();
            ar.fillColor = ca.getFillColor();
            ar.color = ca.getColor();
            ar.topLeft = ca.getTopLeft();
            ar.topLeft.setX(DoubleUtil.finiteOrZero(ar.topLeft.getX()));
            ar.topLeft.setY(DoubleUtil.finiteOrZero(ar.topLeft.getY()));
            ar.anchor = ca.getAnchor();
            ar.anchor.setX(DoubleUtil.finiteOrZero(ar.anchor.getX()));
            ar.anchor.setY(DoubleUtil.finiteOrZero(ar.anchor.getY()));
        }

        if (this instanceof PolyLineAnnotation)
        {
            PolyLineAnnotation pl = (PolyLineAnnotation) this;
            ar.points = pl.getPoints();
        }

        if (this instanceof PolygonAnnotation)
        {
            PolygonAnnotation pl = (PolygonAnnotation) this;
            ar.points = pl.getPoints();
        }

        // Bezier curves send thickness instead of lineWidth, so lineWidth keeps the request
        // default of 1.0 unless another block sets it.
        if (this instanceof BezierCurveAnnotation)
        {
            BezierCurveAnnotation pl = (BezierCurveAnnotation) this;
            ar.thickness = pl.getThickness();
            ar.points = pl.getPoints();
            ar.startType = pl.getStartType();
            ar.endType = pl.getEndType();
            ar.lineType = pl.getLineType();
        }

        if (this instanceof UserTagAnnotation)
        {
            UserTagAnnotation ua = (UserTagAnnotation) this;
            ar.userId = ua.getUserId();
        }

        if (this instanceof TeamUserTagAnnotation)
        {
            TeamUserTagAnnotation tua = (TeamUserTagAnnotation) this;
            ar.userId = tua.getUserId();
            ar.teamId = tua.getTeamId();
        }

        if (this instanceof GroupTagAnnotation)
        {
            GroupTagAnnotation ga = (GroupTagAnnotation) this;
            ar.groupName = ga.getGroupName();
            ar.name = ga.getName();
        }

        if (this instanceof TeamTagAnnotation)
        {
            TeamTagAnnotation ta = (TeamTagAnnotation) this;
            ar.teamId = ta.getTeamId();
        }

        // isDefault stays null for every other annotation kind, since only this block assigns it.
        if (this instanceof CanvasAnnotation)
        {
            CanvasAnnotation ca = (CanvasAnnotation) this;
            ar.isDefault = ca.isDefault();
            ar.replyVisibility = ca.getReplyVisibility();
        }

        return ar;
    }


    /**
     * Two annotations are equal when they have the same runtime class and equal ids; two of the
     * same class with null ids are also equal.
     */
    @Override
    public boolean equals(Object o)
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Annotation that = (Annotation) o;
        return Objects.equals(id, that.id);
    }

    /**
     * The hash uses the id alone, consistent with equals; a null id hashes to 0.
     */
    @Override
    public int hashCode()
    {

        return id != null ? id.hashCode() : 0;
    }
}
