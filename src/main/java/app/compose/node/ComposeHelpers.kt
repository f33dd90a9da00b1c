/*
 * Small top-level helpers that wrap Compose runtime and layout calls, map stage and run-reason
 * codes to names, do rolling-hash steps, do packed-offset and unsigned arithmetic, and build
 * strings. The functions share no state. Several of them change what the caller passes in: a
 * composer's group nesting, a placeable list, or a StringBuilder. Two of them open a replaceable
 * group and leave it open, so the caller must end it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.node

import androidx.compose.foundation.layout.rememberBoxMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset

import java.util.ArrayList

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Intrinsics

import kotlinx.collections.immutable.ImmutableList

/**
 * The calls must mirror the earlier start calls: two replaceable groups close, then the node, then
 * two outer groups. The result reports whether composition tracing is active.
 */
fun endComposerGroups(composer: Composer): Boolean {
    // Closes the enclosing replaceable groups and the current node.
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()

    // Tracing is checked only after every group and the node are closed.
    return isTraceInProgress()
}

/**
 * Codes 1 to 3 map to names. Any other code, including 0, returns the text "null", not a null
 * reference.
 */
fun getRunReasonName(value: Int): String {
    return when (value) {
        1 -> "INITIALIZE"
        2 -> "SWITCH_TO_SOURCE_SERVICE"
        3 -> "DECODE_DATA"
        else -> "null"
    }
}

/**
 * Codes 1 to 6 map to stage names in order. Anything else gives the text "null".
 */
fun getStageName(value: Int): String {
    return when (value) {
        1 -> "INITIALIZE"
        2 -> "RESOURCE_CACHE"
        3 -> "DATA_CACHE"
        4 -> "SOURCE"
        5 -> "ENCODE"
        6 -> "FINISHED"
        else -> "null"
    }
}

/**
 * For example, a=2, b=3, c=1 and d=0.5 give (6+1)*0.5 = 3.5.
 */
fun multiplyAddScale(a: Float, b: Float, c: Float, d: Float): Float = (a * b + c) * d

/**
 * This is one step of a rolling hash. Int overflow wraps. For example, a hash of 7 with seed 3 and
 * multiplier 31 gives 310.
 */
fun hashCombineFloat(value: Float, seed: Int, multiplier: Int): Int {
    return ((value.hashCode() + seed) * multiplier)
}

/**
 * The Long is unpacked into Constraints. The new placeable is appended to the caller's list. The
 * returned sum uses only the two Int arguments, not the measured width.
 */
fun measureAndCollect(
    measurable: Measurable,
    constraints: Long,
    placeables: ArrayList<Placeable>,
    width: Int,
    placeableWidth: Int
): Int {
    val placeable = measurable.measure(Constraints(constraints))
    placeables.add(placeable)
    return width + placeableWidth
}

/**
 * Reads the child-kind bitmask kept on the head of the node's modifier chain.
 */
fun getAggregateChildKinds(node: LayoutNode): Int {
    return node.nodes.head.aggregateChildKindSet
}
/**
 * Same hash step as the Float version, using the list's own hashCode.
 */
fun hashCombineList(list: ImmutableList<*>, seed: Int, multiplier: Int): Int {
    return ((list.hashCode() + seed) * multiplier)
}
/**
 * Same hash step, using the Boolean's hashCode.
 */
fun hashCombineBoolean(value: Boolean, seed: Int, multiplier: Int): Int {
    return ((value.hashCode() + seed) * multiplier)
}

/**
 * The old x is dropped and only y is shifted. For example, offset (5,10) with delta 3 and x 7
 * gives (7,13), repacked.
 */
fun intOffsetWithY(offset: Long, delta: Int, x: Int): Long = IntOffset(x, IntOffset(offset).y + delta).packedValue

/**
 * The low 64 bits of the unsigned product, so large results wrap modulo 2^64.
 */
fun multiplyUnsigned(a: Long, b: Long): Long {
    return (a.toULong() * b.toULong()).toLong()
}

/**
 * Remembers a top-start box policy, then opens a replaceable group keyed by endGroupKey that the
 * caller must end later.
 */
fun rememberTopStartBoxPolicy(alignment: Alignment.Companion, propagateMinConstraints: Boolean, composer: Composer, rememberKey: Int, endGroupKey: Int): MeasurePolicy {
    val policy = rememberBoxMeasurePolicy(alignment.TopStart, propagateMinConstraints, composer, rememberKey)
    composer.startReplaceableGroup(endGroupKey)
    return policy
}

/**
 * A fromEnd of 1 removes the last element.
 */
fun removeAtFromEnd(vector: MutableVector<Any?>, fromEnd: Int): Any? {
    return vector.removeAt(vector.size - fromEnd)
}

/**
 * A fromEnd of 1 reads the last element. Values of 0 or above the size give an index outside the
 * list.
 */
fun getFromEnd(list: List<Any?>, fromEnd: Int): Any? {
    return list[list.size - fromEnd]
}

/**
 * For example, ("item", 3, ']') gives "item3]".
 */
fun appendIndexAndChar(prefix: String, index: Int, char: Char): String =
    StringBuilder(prefix).append(index).append(char).toString()

/**
 * For example, ("size=", 4, "x", 5, ')') gives "size=4x5)".
 */
fun appendMixedValues(
    prefix: String,
    firstValue: Int,
    separator: String,
    secondValue: Int,
    suffixChar: Char
): String = StringBuilder(prefix)
    .append(firstValue)
    .append(separator)
    .append(secondValue)
    .append(suffixChar)
    .toString()

fun appendMixedStrings(
    prefix: String,
    firstValue: Int,
    separator: String,
    lastValue: Int,
    suffix: String
): String = StringBuilder(prefix)
    .append(firstValue)
    .append(separator)
    .append(lastValue)
    .append(suffix)
    .toString()

fun appendLong(prefix: String, value: Long): String =
    StringBuilder(prefix).append(value).toString()

/**
 * The caller's builder keeps the appended char, and the result includes everything it held before.
 */
fun appendCharAndString(builder: StringBuilder, char: Char, suffix: String): String {
    builder.append(char)
    val result = builder.toString()
    // The second argument names the checked expression in the failure message.
    Intrinsics.checkNotNullExpressionValue(result, suffix)
    return result
}

/**
 * Mutates the caller's builder. The float is appended in its default text form.
 */
fun appendFloatAndChar(builder: StringBuilder, value: Float, char: Char): String {
    builder.append(value)
    builder.append(char)
    return builder.toString()
}

/**
 * The map is appended through its own toString, followed by the char.
 */
fun appendMapAndChar(
    builder: StringBuilder,
    map: Map<*, *>,
    char: Char
): String {
    builder.append(map)
    builder.append(char)
    return builder.toString()
}

/**
 * lhs and rhs are only checked for null, and each name appears in the failure. The returned
 * builder holds just tail.
 */
fun joinWithChecks(
    lhs: CharSequence,
    lhsName: String,
    rhs: CharSequence,
    rhsName: String,
    tail: CharSequence
): StringBuilder {
    Intrinsics.checkNotNullParameter(lhs, lhsName)
    Intrinsics.checkNotNullParameter(rhs, rhsName)
    return StringBuilder()
        .append(tail)
}

/**
 * Only lhs and transform are null-checked. Neither is appended or invoked.
 */
fun joinWithTransform(
    lhs: CharSequence,
    lhsName: String,
    transform: Function1<*, *>,
    transformName: String,
    tail: CharSequence
): StringBuilder {
    Intrinsics.checkNotNullParameter(lhs, lhsName)
    Intrinsics.checkNotNullParameter(transform, transformName)
    return StringBuilder()
        .append(tail)
}

/**
 * Same as the one-argument transform variant, for a two-argument function.
 */
fun joinWithBinaryTransform(
    lhs: CharSequence,
    lhsName: String,
    transform: Function2<*, *, *>,
    transformName: String,
    tail: CharSequence
): StringBuilder {
    Intrinsics.checkNotNullParameter(lhs, lhsName)
    Intrinsics.checkNotNullParameter(transform, transformName)
    return StringBuilder()
        .append(tail)
}

/**
 * Measure policy and resolved locals are set through two composers' updaters. The key-hash setter
 * is returned for the caller to apply.
 */
fun setNodeUpdates(
    companion: ComposeUiNode.Companion,
    composer: Composer,
    measurePolicy: MeasurePolicy,
    composer2: Composer,
    compositionLocalMap: CompositionLocalMap
): Function2<ComposeUiNode, Int, Unit> {
    Updater<ComposeUiNode>(composer).set(measurePolicy, companion.SetMeasurePolicy)
    Updater<ComposeUiNode>(composer2).set(compositionLocalMap, companion.SetResolvedCompositionLocals)
    return companion.SetCompositeKeyHash
}

/**
 * The sum wraps on Int overflow before it reaches block.
 */
fun invokeWithSum(left: Int, right: Int, block: Function1<Int, *>) {
    block.invoke(left + right)
}

fun updateAndApply(
    onCommit: Int,
    composer: Composer,
    changed: Int,
    block: Function2<Any?, Int, Unit>
) {
    // Stores onCommit in the current remembered slot before the apply is recorded.
    composer.updateRememberedValue(onCommit)
    composer.apply(changed, block)
}

fun invokeUpdaterBlock(
    resetValue: Int,
    content: Function3<SkippableUpdater<*>, Composer, Int, *>,
    updater: SkippableUpdater<*>,
    composer: Composer,
    currentComposer: Int
) {
    // resetValue is passed as content's Int argument. The group opened afterwards stays open for
    // the caller to end.
    content.invoke(updater, composer, resetValue)
    composer.startReplaceableGroup(currentComposer)
}

fun appendClassName(event: Class<*>, builder: StringBuilder, suffixAfter: String) {
    // Class.name gives the binary name, for example an outer$inner form for nested classes.
    builder.append(event.name)
    builder.append(suffixAfter)
}
