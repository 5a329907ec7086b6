/*
 * Axis-aligned bounding box that grows to enclose the points passed to extend. It starts inverted,
 * min at +MAX and max at -MAX, which marks it as empty. The first extended point replaces both
 * corners; later points push single coordinates outward. contains treats the box as half-open, and
 * inflate grows every side by the same distance.
 */
package com.galvano.spoch.views.shapes.geom;

import android.graphics.Rect;
import android.graphics.RectF;

public class Box2d
{
    public Point2d min = new Point2d(Float.MAX_VALUE, Float.MAX_VALUE);
    public Point2d max = new Point2d(-Float.MAX_VALUE, -Float.MAX_VALUE);

    public Box2d(Point2d p0, Point2d p1)
    {
        extend(p0);
        extend(p1);
    }

    public Box2d() {}

    public Box2d(Rect rect)
    {
        extend(new Point2d(rect.left, rect.top));
        extend(new Point2d(rect.right, rect.bottom));
    }

    public Box2d(RectF rect)
    {
        extend(new Point2d(rect.left, rect.top));
        extend(new Point2d(rect.right, rect.bottom));
    }

    public final void extend(Point2d p)
    {
        // Only the empty starting state has max.x below min.x, so the first point becomes both
        // corners as fresh copies that do not alias the caller's point.
        if(max.x < min.x)
        {
            min = new Point2d(p.x, p.y);
            max = new Point2d(p.x, p.y);
            return;
        }

        // else-if is enough once the box holds a point, since min.x <= max.x means a coordinate
        // cannot lie beyond both sides.
        if(p.x < min.x)
        {
            min.x = p.x;
        }
        else if(p.x > max.x)
        {
            max.x = p.x;
        }


        if(p.y < min.y)
        {
            min.y = p.y;
        }
        else if (p.y > max.y)
        {
            max.y = p.y;
        }
    }

    public final boolean contains(Point2d p)
    {
        // Min edges are inclusive and max edges exclusive: for a box from (0,0) to (10,10), (0,5)
        // is inside and (10,5) is not.
        if(min.x <= p.x && p.x < max.x &&
                min.y <= p.y && p.y < max.y)
            return true;
        else
            return false;
    }

    public final void inflate(double length)
    {
        min.x -= length;
        min.y -= length;

        max.x += length;
        max.y += length;
    }
}
