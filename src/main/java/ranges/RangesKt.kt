@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ranges

/**
 * Checks that the step of a progression is positive.
 *
 * @throws IllegalArgumentException if [condition] is false.
 */
public fun checkStepIsPositive(condition: Boolean, step: Number) {
  // The caller evaluates the condition itself. Step is used only to build the message, so any
  // numeric type can be reported unchanged.
  if (!condition) throw IllegalArgumentException("Step must be positive, was: $step.")
}

/**
 * Creates a range from this [Comparable] value to the specified [that] value.
 *
 * The range includes both endpoints.
 *
 * @see rangeUntil
 */
public operator fun <T : Comparable<T>> T.rangeTo(that: T): ClosedRange<T> = ComparableRange(this, that)

/**
 * Creates a range from this [Comparable] value to the specified [that] value.
 *
 * The range includes this value and excludes [that] value.
 *
 * @see rangeTo
 */
@SinceKotlin("1.9")
@WasExperimental(ExperimentalStdlibApi::class)
public operator fun <T : Comparable<T>> T.rangeUntil(that: T): OpenEndRange<T> = ComparableOpenEndRange(this, that)

/**
 * Creates a range from this [Double] value to the specified [that] value.
 *
 * The range includes both endpoints.
 *
 * @see rangeUntil
 */
@SinceKotlin("1.1")
public operator fun Double.rangeTo(that: Double): ClosedFloatingPointRange<Double> = DoubleRange(this, that)

/**
 * Creates a range from this [Double] value to the specified [that] value.
 *
 * The range includes this value and excludes [that] value.
 *
 * @see rangeTo
 */
@SinceKotlin("1.9")
@WasExperimental(ExperimentalStdlibApi::class)
public operator fun Double.rangeUntil(that: Double): OpenEndRange<Double> = DoubleOpenEndRange(this, that)

/**
 * Creates a range from this [Float] value to the specified [that] value.
 *
 * The range includes both endpoints.
 *
 * @see rangeUntil
 */
@SinceKotlin("1.1")
public operator fun Float.rangeTo(that: Float): ClosedFloatingPointRange<Float> = FloatRange(this, that)

/**
 * Creates a range from this [Float] value to the specified [that] value.
 *
 * The range includes this value and excludes [that] value.
 *
 * @see rangeTo
 */
@SinceKotlin("1.9")
@WasExperimental(ExperimentalStdlibApi::class)
public operator fun Float.rangeUntil(that: Float): OpenEndRange<Float> = FloatOpenEndRange(this, that)
