/*
 * A two-valued enum, Min then Max, with no fields or behavior.
 */
package app.graphics.layer;

public enum SwipeDirectionCollector {
    Min,
    Max;

    SwipeDirectionCollector() {
    }
}
