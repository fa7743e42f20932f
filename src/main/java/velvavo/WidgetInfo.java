/*
 * Immutable value holding a background image id and two step strings, whose equals, hashCode and
 * toString all use all three fields. The strings are compared with String.equals and hashed
 * directly, so both must be non-null for equals and hashCode to work.
 */
package velvavo;

public final class WidgetInfo {
    public final int bgImg;
    public final String stepTextOne;
    public final String stepTextTwo;

    public WidgetInfo(int i, String str, String str2) {
        this.bgImg = i;
        this.stepTextOne = str;
        this.stepTextTwo = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WidgetInfo)) {
            return false;
        }
        WidgetInfo widgetInfo = (WidgetInfo) obj;
        // The int is compared first, so objects with different images are told apart without
        // touching the strings.
        return this.bgImg == widgetInfo.bgImg && this.stepTextOne.equals(widgetInfo.stepTextOne) && this.stepTextTwo.equals(widgetInfo.stepTextTwo);
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so the result is bgImg*961 + h(one)*31 +
        // h(two); bgImg 2, for example, contributes 1922.
        return (Integer.hashCode(this.bgImg) * 31 + this.stepTextOne.hashCode()) * 31 + this.stepTextTwo.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("WidgetInfo(bgImg=");
        sb.append(this.bgImg);
        sb.append(", stepTextOne=");
        sb.append(this.stepTextOne);
        sb.append(", stepTextTwo=");
        return sb.append(this.stepTextTwo).append(")").toString();
    }
}
