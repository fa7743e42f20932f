/*
 * Parses one shape from a JSON reader into ShapeData. It first reads the closed flag and three
 * point lists (vertices, in-tangents and out-tangents). It then turns each pair of neighbouring
 * vertices into one cubic curve whose control points are a vertex plus its tangent. A single
 * shared instance is exposed.
 */
package prisatro;

import android.graphics.PointF;

import app.content.ShapeData;
import app.misc.MiscUtils;
import app.model.CubicCurveData;
import app.util.AttachmentAdapter;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.parser.moshi.JsonReader.Token;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeDataParser implements ValueParser {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();

    public static final AttachmentAdapter JSON_KEYS = AttachmentAdapter.of("c", "v", "i", "o");

    @Override
    public final Object parse(JsonReader reader, float scale) {
        if (reader.D() == Token.BEGIN_ARRAY) {
            reader.c();
        }

        reader.e();
        List<PointF> pointsArray = null;
        List<PointF> inTangents = null;
        List<PointF> outTangents = null;
        boolean closed = false;

        while (reader.s()) {
            switch (reader.J(JSON_KEYS)) {
                case 0:
                    closed = reader.t();
                    break;
                case 1:
                    pointsArray = KeyframeListParser.parse(reader, scale);
                    break;
                case 2:
                    inTangents = KeyframeListParser.parse(reader, scale);
                    break;
                case 3:
                    outTangents = KeyframeListParser.parse(reader, scale);
                    break;
                default:
                    reader.L();
                    reader.P();
            }
        }
        reader.l();

        if (reader.D() == Token.END_ARRAY) {
            reader.k();
        }

        // All three lists are required, so an absent one fails here instead of as a
        // NullPointerException in the curve loop.
        if (pointsArray == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        if (pointsArray.isEmpty()) {
            // With no vertices the result is an open shape at the origin with no curves, even if
            // closed was read as true.
            return new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
        }
        int length = pointsArray.size();
        PointF initialPoint = pointsArray.get(0);
        List<CubicCurveData> curves = new ArrayList<>(length);
        // Curve i runs from vertex i-1 to vertex i. For example, vertices (0,0) and (10,0),
        // out-tangent (2,0) at 0 and in-tangent (-2,0) at 1 give controls (2,0) and (8,0) ending
        // at (10,0). A tangent list shorter than the vertex list makes get throw.
        for (int i = 1; i < length; i++) {
            PointF vertex = pointsArray.get(i);
            PointF previousVertex = pointsArray.get(i - 1);
            PointF cp1 = outTangents.get(i - 1);
            PointF cp2 = inTangents.get(i);
            PointF shapeCp1 = MiscUtils.addPoints(previousVertex, cp1);
            PointF shapeCp2 = MiscUtils.addPoints(vertex, cp2);
            curves.add(new CubicCurveData(shapeCp1, shapeCp2, vertex));
        }
        // Closing adds one curve from the last vertex back to the first, so n vertices give n
        // curves when closed and n-1 when open.
        if (closed) {
            PointF vertex = pointsArray.get(0);
            PointF previousVertex = pointsArray.get(length - 1);
            PointF cp1 = outTangents.get(length - 1);
            PointF cp2 = inTangents.get(0);
            PointF shapeCp1 = MiscUtils.addPoints(previousVertex, cp1);
            PointF shapeCp2 = MiscUtils.addPoints(vertex, cp2);
            curves.add(new CubicCurveData(shapeCp1, shapeCp2, vertex));
        }
        return new ShapeData(initialPoint, closed, curves);
    }
}
