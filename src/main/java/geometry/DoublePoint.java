/*
 * Mutable point that keeps its coordinates in public double fields, which getX, getY and
 * setPosition read and write unchanged.
 */
package geometry;

public final class DoublePoint extends Point {
    public double x, y;

    public DoublePoint(double x, double y) {
        // Point(int) has an empty body, so the int argument has no effect.
        super(0);
        this.x = x;
        this.y = y;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getX() {
        return this.x;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getY() {
        return this.y;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPosition(double x, double y) {
        this.x = x;
        this.y = y;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return DoublePoint.class.getName() + "[x=" + this.x + ",y=" + this.y + "]";
    }

    /**
     * Leaves x and y at 0.0.
     */
    public DoublePoint() {
        super(0);
    }

}
