package math.constants;

import kotlin.SinceKotlin;

/**
 * Empty methods whose only purpose is to carry the annotations of the matching properties.
 */
public abstract class MathConstantAnnotationsKt {

    /**
     * Holds the annotations of the [E] property.
     *
     */
    @SinceKotlin(version = "1.2")
    public static void getE$annotations() {
    }

    /**
     * Holds the annotations of the [PI] property.
     *
     */
    @SinceKotlin(version = "1.2")
    public static void getPI$annotations() {
    }
}
