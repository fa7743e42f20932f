/*
 * Mutable point that keeps its coordinates in public float fields; the getters widen them to
 * double, while setPosition narrows its double arguments to float and can lose precision.
 */
package geometry;

public final class FloatPoint extends Point {
    public float x, y;

    public FloatPoint(float x, float y) {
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
        // Narrowing cast: for example, 0.1 stored as a float reads back through getX as
        // 0.10000000149011612.
        this.x = (float) x;
        this.y = (float) y;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return FloatPoint.class.getName() + "[x=" + this.x + ",y=" + this.y + "]";
    }

    public FloatPoint() {
        super(0);
    }

}
