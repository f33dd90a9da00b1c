/*
 * A two-valued enum, Width then Height, with no fields or behavior.
 */
package app.graphics.layer;

public enum BottomBarContent {
    Width,
    Height;

    BottomBarContent() {
    }
}
