/*
 * Mutable rectangle kept in four public float fields; the getters widen them to double, and
 * setRect narrows each double argument to float.
 */
package geometry;

public final class FloatRect extends Rect2 {
    public float x, y, width, height;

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
    public double getWidth() {
        return this.width;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public double getHeight() {
        return this.height;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setRect(double x, double y, double width, double height) {
        // Each cast rounds to the nearest float, so values above about 3.4e38 become infinity and
        // small fractions lose precision.
        this.x = (float) x;
        this.y = (float) y;
        this.width = (float) width;
        this.height = (float) height;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String toString() {
        return FloatRect.class.getName() + "[x=" + this.x + ",y=" + this.y + ",width=" + this.width + ",height=" + this.height + "]";
    }

    /**
     * Only constructor; all four fields start at 0.
     */
    public FloatRect() {
        super(0);
    }

}
