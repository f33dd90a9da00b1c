/*
 * A mutable holder for layer transform values: zero translation and rotation, scale 1, camera
 * distance 8 and a centered transform origin by default.
 */
package app.graphics.layer;

import androidx.compose.ui.graphics.TransformOrigin;

public final class GraphicsLayerTransform {
    public float translationX;
    public float translationY;
    public float rotationX;
    public float rotationY;
    public float rotationZ;
    public float scaleX = 1.0f;
    public float scaleY = 1.0f;
    public float cameraDistance = 8.0f;
    public long transformOrigin = TransformOrigin.Companion.getCenter_SzJe1aQ();
}
