/*
 * Abstract base for mutable 2D points: subclasses supply the storage through getX, getY and
 * setPosition, and equals and hashCode use only those getters.
 */
package geometry;

public abstract class Point implements Cloneable {

    public Point() {}

    public abstract double getX();

    public abstract double getY();

    public abstract void setPosition(double x, double y);

    @Override
    public final Object clone() {
        try {
            // Point implements Cloneable, so Object.clone does not throw here and the catch is not
            // reached.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    /**
     * Two points are considered equal if their {@link #getX()} and {@link #getY()} values are equal.
     *
     * @see Object#equals(Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        else if (obj instanceof Point) {
            final Point that = (Point) obj;
            // A FloatPoint and a DoublePoint both at (1.5, 2.0) are equal, because the comparison
            // goes through the double getters.
            return this.getX() == that.getX() && this.getY() == that.getY();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final long xLong = Double.doubleToLongBits(this.getX());
        final long yLong = Double.doubleToLongBits(this.getY());
        return 31 * (31 + (int) (xLong ^ (xLong >>> 32))) + (int) (yLong ^ (yLong >>> 32));
    }

    public Point(int i) {}
}
