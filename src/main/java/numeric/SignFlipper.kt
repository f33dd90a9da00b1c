/*
 * Returns its Int argument either negated or unchanged, depending on kind. Kinds 0 to 10 negate
 * when even and pass the value through when odd. Every other kind, including 11 and any negative
 * kind, passes the value through. The companion holds twelve shared instances for kinds 0 to 11.
 */
package numeric

import kotlin.jvm.internal.Lambda

/**
 * Maps an Int either to its negation or to itself, depending on [kind].
 */
class SignFlipper(@JvmField val kind: Int) : Lambda<Int>(1), (Int) -> Int {

    /**
     * For example, SignFlipper(4).applySign(7) gives -7 and SignFlipper(11).applySign(7) gives 7.
     * Negating Int.MIN_VALUE wraps back to Int.MIN_VALUE.
     */
    fun applySign(value: Int): Int = when (kind) {
        0 -> -value
        1 -> value
        2 -> -value
        3 -> value
        4 -> -value
        5 -> value
        6 -> -value
        7 -> value
        8 -> -value
        9 -> value
        10 -> -value
        else -> value
    }

    override fun invoke(value: Int): Int = applySign(value)

    companion object {
        @JvmField val NEGATE_1 = SignFlipper(0)
        @JvmField val IDENTITY_1 = SignFlipper(1)
        @JvmField val NEGATE_2 = SignFlipper(2)
        @JvmField val IDENTITY_2 = SignFlipper(3)
        @JvmField val NEGATE_3 = SignFlipper(4)
        @JvmField val IDENTITY_3 = SignFlipper(5)
        @JvmField val NEGATE_4 = SignFlipper(6)
        @JvmField val IDENTITY_4 = SignFlipper(7)
        @JvmField val NEGATE_5 = SignFlipper(8)
        @JvmField val IDENTITY_5 = SignFlipper(9)
        @JvmField val NEGATE_6 = SignFlipper(10)
        @JvmField val IDENTITY_6 = SignFlipper(11)
    }
}
