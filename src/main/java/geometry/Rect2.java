package geometry;

/**
 * Base for rectangles defined by x, y, width and height. equals and hashCode work only through the
 * getters, so different subclasses compare by value.
 */
public abstract class Rect2 implements Cloneable {

    public Rect2() {}

    /**
     * Gets the x-coordinate of this rectangle.
     *
     * @return the rectangle's x-coordinate
     */
    public abstract double getX();

    /**
     * Gets the y-coordinate of this rectangle.
     *
     * @return the rectangle's y-coordinate
     */
    public abstract double getY();

    /**
     * Gets the width of this rectangle.
     *
     * @return the rectangle's width
     */
    public abstract double getWidth();

    /**
     * Gets the height of this rectangle.
     *
     * @return the rectangle's height
     */
    public abstract double getHeight();

    /**
     * Sets the location and size of this rectangle.
     *
     * @param x      the intended x-coordinate
     * @param y      the intended y-coordinate
     * @param width  the intended width
     * @param height the intended height
     */
    public abstract void setRect(double x, double y, double width, double height);

    /**
     * Expands this rectangle so that it covers both itself and the given
     * rectangle.
     *
     * @param rect the rectangle to add
     */
    public final void union(FloatRect rect) {
        // Width and height are taken to be non-negative. A zero-sized rect still stretches the
        // result to reach its corner. For example, (0,0,10,10) union (5,5,10,10) gives x1=0, y1=0,
        // x2=15, y2=15, which is (0,0,15,15).
        final double x1 = Math.min(this.getX(), rect.x);
        final double y1 = Math.min(this.getY(), rect.y);
        final double x2 = Math.max(this.getX() + this.getWidth(), rect.getX() + rect.getWidth());
        final double y2 = Math.max(this.getY() + this.getHeight(), rect.getY() + rect.getHeight());
        this.setRect(x1, y1, x2 - x1, y2 - y1);
    }

    /**
     * Rect2 is Cloneable, so the catch cannot be reached. The copy is shallow.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        else if (obj instanceof Rect2) {
            final Rect2 that = (Rect2) obj;
            return this.getX() == that.getX()
                    && this.getY() == that.getY()
                    && this.getWidth() == that.getWidth()
                    && this.getHeight() == that.getHeight();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        final long xLong = Double.doubleToLongBits(this.getX());
        final long yLong = Double.doubleToLongBits(this.getY());
        final long widthLong = Double.doubleToLongBits(this.getWidth());
        final long heightLong = Double.doubleToLongBits(this.getHeight());
        // Same 31-multiplier chain as Point.hashCode, applied to the bit patterns of all four
        // values in order.
        int hash = 31 + (int) (xLong ^ (xLong >>> 32));
        hash = 31 * hash + (int) (yLong ^ (yLong >>> 32));
        hash = 31 * hash + (int) (widthLong ^ (widthLong >>> 32));
        return 31 * hash + (int) (heightLong ^ (heightLong >>> 32));
    }

    public Rect2(int i) {}

}
