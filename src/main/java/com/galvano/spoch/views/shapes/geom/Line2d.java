/*
 * Line segment between two copied points, with a method for the shortest distance from a point to
 * it.
 */
package com.galvano.spoch.views.shapes.geom;

public class Line2d
{
    public Point2d start = new Point2d();
    public Point2d end = new Point2d();

    public Line2d(Point2d a, Point2d b)
    {
        start = new Point2d(a);
        end = new Point2d(b);
    }

    /**
     * Checks the ends first: a degenerate segment, or a point beyond either end, takes the
     * distance to the nearer end point. Otherwise the cross product gives the perpendicular
     * distance. For segment (0,0)-(10,0), p (-2,0) has a dot product of -20 and returns 2. p (5,3)
     * passes both end checks, and 30 / 10 gives 3.
     */
    public final double distanceFrom(Point2d p)
    {
        final double e = 0.0001;
        if(start.distanceTo(end) < e)
        {
            return (start.minus(p)).length();
        }

        final Point2d ab = end.minus(start);
        final Point2d ap = p.minus(start);
        if((ab.x * ap.x) + (ab.y * ap.y) < e)
        {
            return (p.minus(start)).length();
        }

        final Point2d ba = start.minus(end);
        final Point2d bp = p.minus(end);
        if((ba.x * bp.x) + (ba.y * bp.y) < e)
        {
            return (p.minus(end)).length();
        }

        // distance to the line: |ab x ap| / |ab|
        Point3d _ab = new Point3d(ab.x, ab.y, 0);
        Point3d _ap = new Point3d(ap.x, ap.y, 0);
        Point3d oResult = new Point3d();

        // With both z values zero, the x and y terms are zero; only z, the 2D cross product,
        // contributes to the length.
        oResult.x = (_ab.y * _ap.z) - (_ap.y * _ab.z);
        oResult.y = (_ab.z * _ap.x) - (_ap.z * _ab.x);
        oResult.z = (_ab.x * _ap.y) - (_ap.x * _ab.y);

        double length = Math.sqrt(((oResult.x * oResult.x) + (oResult.y * oResult.y) + (oResult.z * oResult.z)));
        return length / ab.length();
    }
}
