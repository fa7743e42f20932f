/*
 * Builds one edge of a shape by handing points and arc bounds to a z_2 path. x sends only the
 * endpoint at length when q is zero or the computed depth ratio reaches 1; otherwise it emits a
 * cutout centred at center + s, framed by two margin arcs scaled by interpolation·o. y stores r,
 * which x scales by interpolation for the depth calculation.
 */
package com.google.android.material.bottomappbar;

import e3.z_2;

/** Draws a cradle cutout into the edge path, optionally with rounded corners. */
public final class h_2 extends e3.f_2 implements Cloneable {

    public float o;
    public float p;
    public float q;
    public float r;
    public float s;
    public float t;

    @Override
    public final void x(float length, float center, float interpolation, z_2 shapePath) {
        float q = this.q;
        if (q == 0.0f) {
            shapePath.d(length, 0.0f);
            return;
        }
        float d = 2.0f;

        // Equals p + q/2 and is half the width of the bounds given to the single cradle arc; p = 8
        // and q = 56 give 36.
        float fabDiameterWithMargins = ((this.p * d) + q) / d;
        float scaledMargin = interpolation * o;
        float cradleSideLength = center + s;
        float maxCradleDepth = com.google.android.gms.ads.internal.client.a_2.a(1.0f, interpolation, fabDiameterWithMargins, r * interpolation);
        // A ratio of 1 or more leaves no room for a cutout, so only the endpoint goes to
        // shapePath.d.
        if ((maxCradleDepth / fabDiameterWithMargins) >= 1.0f) {
            shapePath.d(length, 0.0f);
            return;
        }
        float t = this.t;
        float scaledCornerRadius = t * interpolation;
        // A missing corner radius, or one matching the fab, gives a single round cradle arc
        boolean singleArc = t == -1.0f || Math.abs((t * d) - q) < 0.1f;

        float roundedCornerFillet;
        if (singleArc) {
            roundedCornerFillet = 0.0f;
        } else {
            // Distinct corner arcs force the depth to 0 and widen the cradle angle by 1.75
            // degrees.
            roundedCornerFillet = 1.75f;
            maxCradleDepth = 0.0f;
        }
        float outerRadius = fabDiameterWithMargins + scaledMargin;
        float verticalDistance = maxCradleDepth + scaledMargin;
        // Continuing with o = 4, t = 10, interpolation 1: outerRadius 40, verticalDistance 4,
        // halfWidth = sqrt(1600 - 16) ≈ 39.80, marginAngle ≈ 84.26 and cradleAngle ≈ 7.49 degrees.
        float halfWidth = (float) Math.sqrt((outerRadius * outerRadius) - (verticalDistance * verticalDistance));
        float cradleStart = cradleSideLength - halfWidth;
        float cradleEnd = cradleSideLength + halfWidth;
        float marginAngle = (float) Math.toDegrees(Math.atan(halfWidth / verticalDistance));
        float cradleAngle = (90.0f - marginAngle) + roundedCornerFillet;
        shapePath.d(cradleStart, 0.0f);
        float marginDiameter = scaledMargin * d;
        shapePath.a(cradleStart - scaledMargin, 0.0f, cradleStart + scaledMargin, marginDiameter, 270.0f, marginAngle);

        if (singleArc) {
            // Start 180 - cradleAngle with sweep 2·cradleAngle - 180 ends at cradleAngle, so the
            // arc is symmetric about 90 degrees.
            shapePath.a(cradleSideLength - fabDiameterWithMargins, -fabDiameterWithMargins - maxCradleDepth, cradleSideLength + fabDiameterWithMargins, fabDiameterWithMargins - maxCradleDepth, 180.0f - cradleAngle, (cradleAngle * 2.0f) - 180.0f);
        } else {
            float p = this.p;
            float cornerDiameter = scaledCornerRadius * d;
            float cradleLeft = cradleSideLength - fabDiameterWithMargins;
            // The left corner arc takes half that sweep, -82.51 in the example, and the right arc
            // below starts at 90 with the same sweep.
            shapePath.a(cradleLeft, -(scaledCornerRadius + p), p + cornerDiameter + cradleLeft, p + scaledCornerRadius, 180.0f - cradleAngle, ((cradleAngle * 2.0f) - 180.0f) / 2.0f);
            float cradleRight = cradleSideLength + fabDiameterWithMargins;
            shapePath.d(cradleRight - ((p / 2.0f) + scaledCornerRadius), p + scaledCornerRadius);
            shapePath.a(cradleRight - (cornerDiameter + p), -(scaledCornerRadius + p), cradleRight, p + scaledCornerRadius, 90.0f, cradleAngle + -90.0f);
        }
        shapePath.a(cradleEnd - scaledMargin, 0.0f, cradleEnd + scaledMargin, marginDiameter, 270.0f - marginAngle, marginAngle);
        shapePath.d(length, 0.0f);
    }

    public final void y(float offset) {
        // Zero passes; a negative offset throws before r changes.
        if (offset < 0.0f) {
            throw new IllegalArgumentException("cradleVerticalOffset must be positive.");
        }
        this.r = offset;
    }
}
