/*
 * Four visibility states; ordinals follow declaration order, with HIDDEN first at 0.
 */
package builtins.fallback;

public enum MemberVisibility {
    HIDDEN,
    VISIBLE,
    NOT_CONSIDERED,
    DROP
}
