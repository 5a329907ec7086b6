/*
 * Maps a geometry type name to the geometry model class that matches it, for use where the type
 * arrives as text.
 */
package com.galvano.spoch.utils.videos;

import com.galvano.spoch.models.videos.annotations.editreply.BezierCurveGeometry;
import com.galvano.spoch.models.videos.annotations.editreply.BoxGeometry;
import com.galvano.spoch.models.videos.annotations.editreply.CircleGeometry;
import com.galvano.spoch.models.videos.annotations.editreply.EllipseGeometry;
import com.galvano.spoch.models.videos.annotations.editreply.GeometryType;
import com.galvano.spoch.models.videos.annotations.editreply.LineGeometry;
import com.galvano.spoch.models.videos.annotations.editreply.PointGeometry;
import com.galvano.spoch.models.videos.annotations.editreply.PolyLineGeometry;
import com.galvano.spoch.models.videos.annotations.editreply.PolygonGeometry;

public class GeometryFactory {

    /**
     * Compares s case-insensitively against each GeometryType's toString in a fixed order and
     * returns the class for the first match. A name matching no listed type returns null, so
     * callers must handle null. A null s throws NullPointerException at the first comparison,
     * because equalsIgnoreCase is called on s itself.
     */
    public static Class getGeometryClass(String s) {
        if (s.equalsIgnoreCase(GeometryType.Polyline.toString())) {
            return PolyLineGeometry.class;
        } else if (s.equalsIgnoreCase(GeometryType.Polygon.toString())) {
            return PolygonGeometry.class;
        } else if (s.equalsIgnoreCase(GeometryType.BezierCurve.toString())) {
            return BezierCurveGeometry.class;
        } else if (s.equalsIgnoreCase(GeometryType.Box.toString())) {
            return BoxGeometry.class;
        } else if (s.equalsIgnoreCase(GeometryType.Point.toString())) {
            return PointGeometry.class;
        } else if (s.equalsIgnoreCase(GeometryType.Circle.toString())) {
            return CircleGeometry.class;
        } else if (s.equalsIgnoreCase(GeometryType.Ellipse.toString())) {
            return EllipseGeometry.class;
        }else if (s.equalsIgnoreCase(GeometryType.Line.toString())) {
            return LineGeometry.class;
        } else {
            return null;
        }
    }
}
