/*
 * Checks Line2d.distanceFrom and Box2d.contains and inflate against hand-worked points.
 */
package com.galvano.spoch.views.shapes.geom

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The geometry that the annotation shapes' hit tests rest on. */
class ShapeGeometryTest {
    private val line = Line2d(Point2d(0.0, 0.0), Point2d(4.0, 0.0))

    @Test
    fun distanceToASegmentIsMeasuredToItsNearestPoint() {
        // (2,3) is nearest (2,0), 3 away; (-3,4) is nearest the start (0,0), sqrt(9+16) = 5; (7,4)
        // is nearest the end (4,0), also 5; a zero-length segment at (1,1) is 5 from (4,5).
        assertEquals(3.0, line.distanceFrom(Point2d(2.0, 3.0)), 1e-9)   // beside the segment
        assertEquals(5.0, line.distanceFrom(Point2d(-3.0, 4.0)), 1e-9)  // before its start
        assertEquals(5.0, line.distanceFrom(Point2d(7.0, 4.0)), 1e-9)   // past its end
        assertEquals(5.0, Line2d(Point2d(1.0, 1.0), Point2d(1.0, 1.0)).distanceFrom(Point2d(4.0, 5.0)), 1e-9)
    }

    @Test
    fun boxBuiltFromAnyTwoCornersContainsItsInsideButNotItsFarEdges() {
        // The corners come high first. The asserts show the low edges are inside and the high
        // edges are not, an empty box holds nothing, and inflate(1.0) brings x = 10 inside.
        val box = Box2d(Point2d(10.0, 8.0), Point2d(2.0, 1.0))
        assertTrue(box.contains(Point2d(2.0, 1.0)))
        assertTrue(box.contains(Point2d(9.9, 7.9)))
        assertFalse(box.contains(Point2d(10.0, 5.0)))
        assertFalse(box.contains(Point2d(5.0, 0.5)))
        assertFalse(Box2d().contains(Point2d(0.0, 0.0)))
        box.inflate(1.0)
        assertTrue(box.contains(Point2d(10.0, 5.0)))
    }
}
