/*
 * Computes double constants once at class load: ln 2 and roots of the machine epsilon, which is
 * the gap between 1.0 and the next double. sqrtEpsilon is the square root of that gap,
 * fourthRootEpsilon is the square root of sqrtEpsilon, and the two inverse fields are their
 * reciprocals.
 */
package math.constants;

/**
 * Precomputed numeric constants.
 */
public abstract class MathConstants {

    public static final double ln2;

    public static final double sqrtEpsilon;

    public static final double fourthRootEpsilon;

    public static final double inverseSqrtEpsilon;

    public static final double inverseFourthRootEpsilon;

    static {
        ln2 = Math.log(2.0);
        sqrtEpsilon = Math.sqrt(Math.ulp(1.0));
        fourthRootEpsilon = Math.sqrt(sqrtEpsilon);
        inverseSqrtEpsilon = 1 / sqrtEpsilon;
        inverseFourthRootEpsilon = 1 / fourthRootEpsilon;
    }
}
