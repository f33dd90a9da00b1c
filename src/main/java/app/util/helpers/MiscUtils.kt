/*
 * Gathers small helpers for building strings, mapping codes to names, choosing grid tile patterns,
 * combining hashes and working with the Compose composer and inspector APIs. Most helpers are pure
 * functions. The StringBuilder appenders, however, change the builder they are called on, and the
 * composer helpers open or close groups that the caller must keep balanced.
 */
package app.util.helpers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.unit.Dp
import app.settings.SettingsPreviewSwitch
import app.tooltip.PreviewDispatcher
import app.vector.SvgElementType
import com.lorneza.sdk.core.domain.Failure
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import okio.Path
import org.xml.sax.Attributes
import java.util.HashSet

/**
 * The path is appended as its own string form, so the receiver string itself does not change.
 */
fun String.concatWithPath(path: Path): String = StringBuilder(this).append(path).toString()

/**
 * Both values are appended to the receiver, and the whole buffer is returned, not only the new
 * text. For example, a builder holding "w=" with 1.5f and "px" returns "w=1.5px".
 */
fun StringBuilder.appendFloatAndString(value: Float, suffix: String): String {
    append(value)
    this.append(suffix)
    return this.toString()
}

/**
 * The list is written in its toString form. For example, an empty builder with [1, 2] and ';'
 * returns "[1, 2];".
 */
fun StringBuilder.appendListAndChar(list: List<*>, char: Char): String {
    this.append(list)
    this.append(char)
    return this.toString()
}

/**
 * Builds a Kotlin reflection reference to a mutable property from the owner class, the property
 * name, the JVM signature and the flags.
 */
fun ParcelableType(owner: Class<*>, name: String, signature: String, bitFlags: Int): KMutableProperty1<*, *> = Reflection.mutableProperty1( MutablePropertyReference1Impl(owner, name, signature, bitFlags))

/**
 * Writes the Dp in its string form and returns nothing. For example, 4f followed by "," appends
 * "4.0.dp,".
 */
fun StringBuilder.appendDpAndString(dp: Float, suffix: String) {
    this.append(Dp(dp).toString())
    this.append(suffix)
}

/**
 * Registers a SettingsPreviewSwitch built from the two ints as the block that the runtime calls
 * when it recomposes this scope.
 */
fun ScopeUpdateScope.updateScopeWithFlags(changed: Int, previewIndex: Int) = updateScope(
    SettingsPreviewSwitch(changed, previewIndex)
)

/**
 * toULong keeps the bit pattern of the Long, so the packed color value reaches Color without any
 * change.
 */
fun StringBuilder.appendColorAndString(colorLong: Long, suffix: String) {
    append(Color(colorLong.toULong()).toString())
    append(suffix)
}

/**
 * The set drops duplicates, so passing four equal strings adds only one entry.
 */
fun HashSet<String>.addFourStrings(s1: String, s2: String, s3: String, s4: String) {
    add(s1)
    add(s2)
    add(s3)
    add(s4)
}

/**
 * After the call, the function closes a replaceable group, then a node, then two more replaceable
 * groups. The caller must already have opened these in the reverse order. The result is only
 * whether a trace is running.
 */
inline fun invokeAndEndGroups(function: (Composer, Int) -> Unit, composer: Composer, changed: Int): Boolean {
    function(composer, changed)
    composer.endReplaceableGroup()
    composer.endNode()
    composer.endReplaceableGroup()
    composer.endReplaceableGroup()
    return isTraceInProgress()
}

/**
 * Registers a PreviewDispatcher built from the two ints as the block used to recompose this scope.
 */
fun ScopeUpdateScope.updateScopeWithIntPair(widthDp: Int, heightDp: Int) = updateScope(
    PreviewDispatcher(widthDp, heightDp)
)

/**
 * Any code outside 1 to 4 returns the four-letter text "null", not a null reference.
 */
fun getRequestStatusName(status: Int): String {
  val string_namedId = when(status)
  {
    1 -> "IDLE"
    2 -> "QUEUING"
    3 -> "QUEUED"
    4 -> "RUNNING"
    else ->
        { "null"}
  }
  return string_namedId
}

/**
 * This is the reverse of parseSvgUnit. For example, parseSvgUnit("cm") gives 5, and
 * getCssUnitName(5) gives "cm". Values outside 1 to 9 give the text "null".
 */
fun getCssUnitName(unit: Int): String {
    val unitName = when(unit)
    {
        1 -> "px"
        2 -> "em"
        3 -> "ex"
        4 -> "in"
        5 -> "cm"
        6 -> "mm"
        7 -> "pt"
        8 -> "pc"
        9 -> "percent"
        else -> "null"
    }
    return unitName
}

/**
 * Matching is exact and case-sensitive. For example, "Pad" throws IllegalArgumentException, while
 * "pad" returns 1.
 */
fun parseGradientSpread(strSpread: String?): Int {
    if (strSpread == null) {
        throw NullPointerException("Name is null")
    }
    val get_strSpread = when
    {
        strSpread == "pad" -> 1
        strSpread == "reflect" -> 2
        strSpread == "repeat" -> 3
        else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.GradientSpread.$strSpread")
    }
    return  get_strSpread
}

/**
 * The codes match getCssUnitName. A null input throws a NullPointerException, and any other
 * unknown name throws an IllegalArgumentException.
 */
fun parseSvgUnit(strUnit: String?): Int {
    if (strUnit == null) {
        throw NullPointerException("Name is null")
    }
    val get_strUnit = when
    {
        strUnit == "px" -> 1
        strUnit == "em" -> 2
        strUnit == "ex" -> 3
        strUnit == "in" -> 4
        strUnit == "cm" -> 5
        strUnit == "mm" -> 6
        strUnit == "pt" -> 7
        strUnit == "pc" -> 8
        strUnit == "percent" -> 9
        else -> throw IllegalArgumentException("No enum constant com.caverock.androidsvg.SVG.Unit.$strUnit")
    }
    return  get_strUnit
}

/**
 * The tileType argument selects a predicate. Every value outside 1 to 7, including 0 and negative
 * numbers, uses checkModularMixed. None of the predicates reads variantIndex.
 */
fun matchesTilePattern(tileType: Int, col: Int, row: Int): Boolean {
  val when_tileType = when(tileType)
  {
    1 -> checkCheckerboard(tileType, col, row)
    2 -> checkHorizontalStripes(tileType, col, row)
    3 -> checkEveryThirdColumn(tileType, col, row)
    4 -> checkDiagonalThirds(tileType, col, row)
    5 -> checkHalfColumnChecker(tileType, col, row)
    6 -> checkSixMultiple(tileType, col, row)
    7 -> checkProductBelowThree(tileType, col, row)
    else -> checkModularMixed(tileType, col, row)
  }
  return  when_tileType
}

/**
 * The infix and binds more loosely than +, so the code tests the parity of col + row. For example,
 * col 2 and row 3 give 5, which returns false.
 */
fun checkCheckerboard(variantIndex: Int, col: Int, row: Int): Boolean = (col + row and 1) == 0

/**
 * The result depends only on col and is true for even columns.
 */
fun checkHorizontalStripes(variantIndex: Int, col: Int, row: Int): Boolean = (col and 1) == 0

/**
 * The result depends only on row. Negative multiples of 3 also pass, because -3 % 3 is 0.
 */
fun checkEveryThirdColumn(variantIndex: Int, col: Int, row: Int): Boolean = row % 3 == 0

fun checkDiagonalThirds(variantIndex: Int, col: Int, row: Int): Boolean = (col + row) % 3 == 0

/**
 * Integer division truncates toward zero. For example, col 5 and row 7 give 2 + 2 = 4, which is
 * even, so the result is true.
 */
fun checkHalfColumnChecker(variantIndex: Int, col: Int, row: Int): Boolean {
  var total = (col / 2)
  total+= row / 3
  return (total and 1) == 0
}

fun checkSixMultiple(variantIndex: Int, col: Int, row: Int): Boolean = (col * row) % 6 == 0

/**
 * For example, 2 × 4 = 8, and 8 % 6 is 2, so the result is true. For 3 × 3 = 9, 9 % 6 is 3, so the
 * result is false. A negative product leaves a negative remainder, and that always returns true.
 */
fun checkProductBelowThree(variantIndex: Int, col: Int, row: Int): Boolean = (col * row) % 6 < 3

/**
 * For example, col 2 and row 2 give 4 % 3 = 1, plus 4 makes 5, which is odd, so the result is
 * false.
 */
fun checkModularMixed(variantIndex: Int, col: Int, row: Int): Boolean {
  var total = ((col * row) % 3)
  total+= (col + row)
  return (total and 1) == 0
}

// Any state outside 1..4 throws a NullPointerException
fun isStateEven(state: Int): Boolean {
    // Only the states 2 and 4 give true.
    val when_state = when(state)
    {
        1 -> false
        2 -> true
        3 -> false
        4 -> true
        else -> null as kotlin.Nothing
    }
    return  when_state
}

// Any state outside 1..4 throws a NullPointerException
fun isStateAfterSecond(state: Int): Boolean {
    // Only the states 3 and 4 give true.
    val when_state = when(state)
    {
        1 -> {false}
        2 -> {false}
        3 -> {true}
        4 -> {true}
        else -> null as kotlin.Nothing
    }
    return  when_state
}

/**
 * Computes (totalWidth - spacing × index) × scale. For example, a spacing of 8, an index of 2, a
 * width of 100 and a scale of 0.5 give 42.
 */
fun computeAdjustedValue(spacing: Float, index: Float, totalWidth: Float, scale: Float): Float {
    var total = -spacing * index
    total += totalWidth
    total*= scale
    return  total
}

/**
 * Computes (hash + seed) × multiplier. Int overflow wraps silently and does not throw.
 */
fun hashDpCombine(value: Float, seed: Int, multiplier: Int): Int {
    var hash = Dp(value).hashCode()
    hash += seed
    hash *= multiplier
    return hash
}
/**
 * For example, a value of 3 with a seed of 1 and a multiplier of 31 gives 124.
 */
fun hashIntCombine(value: Int, seed: Int, multiplier: Int): Int {
    var hash = (value)
    hash += seed
    hash *= multiplier
    return hash
}
/**
 * The Long hash folds the high and low 32 bits together before the seed and multiplier are
 * applied.
 */
fun hashLongCombine(value: Long, seed: Int, multiplier: Int): Int {
    var hash = (value).hashCode()
    hash += seed
    hash *= multiplier
    return hash
}


/**
 * For example, a totalHeight of 100, a height of 40 and a divisor of 2 give 30. The result is
 * negative when the placeable is taller than totalHeight, and a divisor of 0 throws
 * ArithmeticException.
 */
fun Placeable.computeVerticalOffset(totalHeight: Int, divisor: Int): Int {

    return  ((totalHeight - height) / divisor)
}

/**
 * The list hash depends on both its elements and their order.
 */
fun hashListCombine(list: List<*>, seed: Int, multiplier: Int): Int {
    var hash = (list).hashCode()
    hash += seed
    hash *= multiplier
    return hash
}

/**
 * The result is the enum's ordinal, so reordering the SvgElementType constants changes the
 * returned numbers.
 */
fun Attributes.getElementTypeOrdinal(index: Int): Int {
    val localName = this.getLocalName(index)
    val svgElementType = SvgElementType.fromName(localName)
    return svgElementType.ordinal
}

/**
 * The value is set on the receiver, but the function returns the properties of the given
 * InspectorInfo, not the receiver.
 */
fun ValueElementSequence.addDpInspectorProperty(value: Float, name: String, parentBoxSubcomposeLayout: InspectorInfo): ValueElementSequence {
    this.`set`(name, Dp(value))
    return parentBoxSubcomposeLayout.properties
}

/**
 * Sets the value on the receiver and returns the properties of the given InspectorInfo, so calls
 * can be chained.
 */
fun ValueElementSequence.addBooleanInspectorProperty(value: Boolean, name: String, parentBoxSubcomposeLayout: InspectorInfo): ValueElementSequence {
    this.`set`(name, value)
    return parentBoxSubcomposeLayout.properties
}

/**
 * Both groups stay open, so the caller must end them after reading the value. If nothing is stored
 * yet, the composer returns its empty marker.
 */
inline fun rememberValue(composer: Composer, groupKey: Int, innerGroupKey: Int): Any? {
    composer.startReplaceableGroup(groupKey)
    composer.startReplaceableGroup(innerGroupKey)
    return composer.rememberedValue()
}

/**
 * The group opened here stays open for the caller to end.
 */
inline fun consumeLocalContext(composer: Composer, groupKey: Int, detektMessage: String): Any {
    composer.startReplaceableGroup(groupKey)
    return composer.consume(LocalContext) ?: throw NullPointerException(detektMessage)
}

/**
 * For example, "a" with 1, "x" and 2 gives "a1x2".
 */
fun String.formatTwoIntsWithStrings(int1: Int, middleStr: String, int2: Int): String = StringBuilder(this).append(int1).append(middleStr).append(int2).toString()

fun String.concatLongWithString(long: Long, str: String): String = StringBuilder(this).append(long).append(str).toString()

/**
 * The failure is appended in its toString form.
 */
fun String.appendFailure(failure: Failure): String = StringBuilder(this).append(failure).toString()

fun String.appendBuilder(builder: StringBuilder): String = StringBuilder(this).append(builder).toString()
