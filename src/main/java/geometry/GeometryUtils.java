package geometry;

public abstract class GeometryUtils implements Cloneable {

    /**
     * Tests if the line segment from (<i>p1x</i>, <i>p1y</i>) to (<i>p2x</i>, <i>p2y</i>) and the line segment
     * from (<i>p3x</i>, <i>p3y</i>) to (<i>p4x</i>, <i>p4y</i>) intersect.
     *
     * @return <code>true</code> if the specified line segments intersect,<br>
     * <code>false</code> if not
     */
    public static boolean segmentsIntersect(double p1x, double p1y, double p2x, double p2y, double p3x, double p3y, double p4x, double p4y) {

        // All vectors are taken from p1. s1 and s2 tell which side of line p1-p2 p3 and p4 lie on.
        double dx = p2x - p1x;
        double dy = p2y - p1y;

        double da = p3x - p1x;
        double db = p3y - p1y;

        double dc = p4x - p1x;
        double dd = p4y - p1y;

        double s1 = dx * db - da * dy;
        double s2 = dx * dd - dc * dy;

        // Collinear case: the overlap is tested along x, or along y when the first segment is
        // vertical. A zero-length first segment returns false.
        if (s1 == 0 && s2 == 0) {
            if (dx != 0)
                return dc * da <= 0 || (da * dx >= 0 && (dx > 0 ? da <= dx || dc <= dx : da >= dx || dc >= dx));
            if (dy != 0)
                return dd * db <= 0 || (db * dy >= 0 && (dy > 0 ? db <= dy || dd <= dy : db >= dy || dd >= dy));
            return false;
        }

        // s4 equals the cross product taken from p2, since s3 + s1 - s2 expands to it. Touching
        // counts as intersecting. For example, (0,0)-(2,2) against (0,2)-(2,0) gives s1=4, s2=-4,
        // s3=-4 and s4=4, so the result is true.
        double s3 = da * dd - dc * db;
        double s4 = s3 + s1 - s2;
        return s1 * s2 <= 0 && s3 * s4 <= 0;
    }
}
