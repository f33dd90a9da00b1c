/*
 * Builds the curved path a transition follows between two points, with a bend computed from three
 * stored angles instead of the platform ArcMotion curve. Each angle setter stores the degrees for
 * its getter and caches the tangent of half that angle. getPath reads those cached tangents to
 * bound how far the curve's control point may sit from the chord midpoint. It then emits a single
 * cubic segment through that control point.
 */
package com.dalnoren.mcclient.MyMadrid.utils.animations;

import android.content.Context;
import android.graphics.Path;
import android.transition.ArcMotion;
import android.util.AttributeSet;

public class GravityArcMotion extends ArcMotion {

    private static final float DEFAULT_MAX_ANGLE_DEGREES = 70f;
    private static final float DEFAULT_MIN_ANGLE_DEGREES = 0f;
    /**
     * Precomputed tangent of half the default maximum angle, tan(35°) ≈ 0.70, the same value
     * toTangent would give for 70.
     */
    private static final float DEFAULT_MAX_TANGENT = (float)Math.tan(Math.toRadians(
            DEFAULT_MAX_ANGLE_DEGREES / 2f));

    private float mMinimumHorizontalAngle;
    private float mMinimumVerticalAngle;
    private float mMaximumAngle;
    /**
     * getPath reads only the cached tangents; the angle fields just answer the getters. The
     * no-argument constructor leaves both minimum tangents at 0, so a purely horizontal or
     * vertical move stays straight until a minimum angle is set.
     */
    private float mMinimumHorizontalTangent;
    private float mMinimumVerticalTangent;
    private float mMaximumTangent;

    public GravityArcMotion() {
        mMaximumAngle = DEFAULT_MAX_ANGLE_DEGREES;
        mMaximumTangent = DEFAULT_MAX_TANGENT;
    }

    public GravityArcMotion(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setMinimumHorizontalAngle(float angleInDegrees) {
        mMinimumHorizontalAngle = angleInDegrees;
        mMinimumHorizontalTangent = toTangent(angleInDegrees);
    }

    @Override
    public float getMinimumHorizontalAngle() {
        return mMinimumHorizontalAngle;
    }

    @Override
    public void setMinimumVerticalAngle(float angleInDegrees) {
        mMinimumVerticalAngle = angleInDegrees;
        mMinimumVerticalTangent = toTangent(angleInDegrees);
    }

    @Override
    public float getMinimumVerticalAngle() {
        return mMinimumVerticalAngle;
    }

    @Override
    public void setMaximumAngle(float angleInDegrees) {
        mMaximumAngle = angleInDegrees;
        mMaximumTangent = toTangent(angleInDegrees);
    }

    @Override
    public float getMaximumAngle() {
        return mMaximumAngle;
    }

    /**
     * Tangent of half the given arc; the arc must lie between 0 and 90 degrees.
     */
    private static float toTangent(float arcInDegrees) {
        if (arcInDegrees < 0 || arcInDegrees > 90) {
            throw new IllegalArgumentException("Arc must be between 0 and 90 degrees");
        }
        return (float) Math.tan(Math.toRadians(arcInDegrees / 2));
    }

    @Override
    public Path getPath(float startX, float startY,
                        float endX, float endY) {
        Path path = new Path();
        path.moveTo(startX, startY);

        float ex;
        float ey;

        // A purely horizontal move puts the control point off the chord midpoint by half the chord
        // length times the minimum horizontal tangent. For example, (0,100) to (200,100) with a
        // 90-degree minimum (tangent 1) gives control (100,200). The vertical branch mirrors this
        // along x.
        if (startY == endY) {
            ex = (startX + endX) / 2;
            ey = startY + mMinimumHorizontalTangent * Math.abs(endX - startX) / 2;
        } else if (startX == endX) {
            ex = startX + mMinimumVerticalTangent * Math.abs(endY - startY) / 2;
            ey = (startY + endY) / 2;
        } else {
            float deltaX = endX - startX;
            // deltaY is a magnitude while deltaX keeps its sign, so only the direction of
            // horizontal motion changes which side the starting guess lands on.
            float deltaY = endY < startY ? startY - endY : endY - startY;
            float h2 = deltaX * deltaX + deltaY * deltaY;
            float dx = (startX + endX) / 2;
            float dy = (startY + endY) / 2;
            float midDist2 = h2 * 0.25f;
            float minimumArcDist2;
            // The steeper axis picks the starting guess and which minimum tangent applies. Mostly
            // vertical motion keeps x at endX and pushes y past endY. Otherwise y stays at endY
            // and x moves past endX.
            if (Math.abs(deltaX) < Math.abs(deltaY)) {
                ey = endY + h2 / (2 * deltaY);
                ex = endX;
                minimumArcDist2 = midDist2 * mMinimumVerticalTangent * mMinimumVerticalTangent;
            } else {
                ex = endX + h2 / (2 * deltaX);
                ey = endY;
                minimumArcDist2 = midDist2 * mMinimumHorizontalTangent * mMinimumHorizontalTangent;
            }
            // Clamp the control point's distance from the midpoint between the min and max arcs
            float arcDistX = dx - ex;
            float arcDistY = dy - ey;
            float arcDist2 = arcDistX * arcDistX + arcDistY * arcDistY;

            // Both bounds are squared distances: midDist2 is (chord/2)², so each bound is (chord/2
            // × tangent)². Comparing squares avoids a square root until scaling is needed.
            float maximumArcDist2 = midDist2 * mMaximumTangent * mMaximumTangent;

            float newArcDist2 = 0;
            if (arcDist2 < minimumArcDist2) {
                newArcDist2 = minimumArcDist2;
            } else if (arcDist2 > maximumArcDist2) {
                newArcDist2 = maximumArcDist2;
            }
            // Zero means the guess already lay within the bounds. Otherwise the point slides along
            // its line from the midpoint by the square root of the squared-distance ratio. For
            // example, arcDist2 400 clamped to 100 gives ratio 0.5 and halves its distance.
            if (newArcDist2 != 0) {
                float ratio2 = newArcDist2 / arcDist2;
                float ratio = (float) Math.sqrt(ratio2);
                ex = dx + ratio * (ex - dx);
                ey = dy + ratio * (ey - dy);
            }
        }

        // Each cubic handle is a midpoint: one between start and the control point, one between
        // the control point and end.
        path.cubicTo((startX + ex) / 2, (startY + ey) / 2, (ex + endX) / 2, (ey + endY) / 2,
                endX, endY);
        return path;
    }
}
