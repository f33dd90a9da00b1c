/*
 * Holds a theme palette of named Compose colors for the Cibeles theme, each kept in its own
 * snapshot state holder. When a composable reads a color, Compose records that read, and a later
 * in-module write to that color recomposes those readers. Callers outside the module can only read
 * the colors. They get a variant through copy, which builds a separate instance seeded from the
 * current values. Colors are grouped into primary, secondary, error, success and warning families,
 * followed by neutral and surface colors.
 */
package com.lorneza.sdk.core.ui.theme.cibeles

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

@Stable
class CibelesColors(
    primaryWhite: Color,
    primaryWhiteTitle: Color,
    primaryBg: Color,
    primaryBgMedium: Color,
    primaryLight: Color,
    primaryLightBody: Color,
    primaryMedium: Color,
    primaryDefault: Color,
    primaryDefaultBg: Color,
    primaryDefaultWhite: Color,
    primaryDark: Color,
    secondaryBg: Color,
    secondaryLight: Color,
    secondaryMedium: Color,
    secondaryDefault: Color,
    secondaryPrimaryDefault: Color,
    secondaryDark: Color,
    errorBg: Color,
    errorDefault: Color,
    errorDark: Color,
    successBg: Color,
    successDefault: Color,
    successDark: Color,
    warningBg: Color,
    warningDefault: Color,
    warningDark: Color,
    title: Color,
    dark: Color,
    body: Color,
    label: Color,
    labelTitleLight: Color,
    labelMedium: Color,
    titleLight: Color,
    placeholder: Color,
    placeholderTitleLight: Color,
    medium: Color,
    light: Color,
    line: Color,
    input: Color,
    bg: Color,
    offWhite: Color,
    offBlack: Color,
    modalBg: Color,
    modalOverlay: Color,
    shadow: Color,
    skeletonBg: Color,
    skeletonShimmer: Color,
    black: Color,
) {
    /**
     * Inside these initializers the bare name refers to the constructor parameter, not the
     * property, so each state holder starts with the value passed in. Reading through the delegate
     * gives the holder's current value, not that starting value.
     */
    var primaryWhite by mutableStateOf(primaryWhite)
        /**
         * With an internal setter, code in other modules sees a read-only value. Code in this
         * module can repaint an existing palette in place, and only composables that read the
         * changed color are invalidated.
         */
        internal set
    var primaryWhiteTitle by mutableStateOf(primaryWhiteTitle)
        internal set
    var primaryBg by mutableStateOf(primaryBg)
        internal set
    var primaryBgMedium by mutableStateOf(primaryBgMedium)
        internal set
    var primaryLight by mutableStateOf(primaryLight)
        internal set
    var primaryLightBody by mutableStateOf(primaryLightBody)
        internal set
    var primaryMedium by mutableStateOf(primaryMedium)
        internal set
    var primaryDefault by mutableStateOf(primaryDefault)
        internal set
    var primaryDefaultBg by mutableStateOf(primaryDefaultBg)
        internal set
    var primaryDefaultWhite by mutableStateOf(primaryDefaultWhite)
        internal set
    var primaryDark by mutableStateOf(primaryDark)
        internal set

    /**
     * In the constructor, secondaryPrimaryDefault comes before secondaryDark. The body of copy
     * passes its arguments to the constructor by position in that same order, so each value
     * reaches the field of the same name even though copy's own parameter list is ordered
     * differently.
     */
    var secondaryBg by mutableStateOf(secondaryBg)
        internal set
    var secondaryLight by mutableStateOf(secondaryLight)
        internal set
    var secondaryMedium by mutableStateOf(secondaryMedium)
        internal set
    var secondaryDefault by mutableStateOf(secondaryDefault)
        internal set
    var secondaryPrimaryDefault by mutableStateOf(secondaryPrimaryDefault)
        internal set
    var secondaryDark by mutableStateOf(secondaryDark)
        internal set

    /**
     * Error, success and warning each keep the same Bg, Default and Dark set. Each color is a
     * separate state holder, so changing errorDefault does not invalidate readers of errorBg or
     * errorDark.
     */
    var errorBg by mutableStateOf(errorBg)
        internal set
    var errorDefault by mutableStateOf(errorDefault)
        internal set
    var errorDark by mutableStateOf(errorDark)
        internal set

    var successBg by mutableStateOf(successBg)
        internal set
    var successDefault by mutableStateOf(successDefault)
        internal set
    var successDark by mutableStateOf(successDark)
        internal set

    var warningBg by mutableStateOf(warningBg)
        internal set
    var warningDefault by mutableStateOf(warningDefault)
        internal set
    var warningDark by mutableStateOf(warningDark)
        internal set

    /**
     * These neutral, text, surface, modal and skeleton colors follow the last status family in
     * both the constructor and copy. Inserting a new color here means adding it in the same
     * position in the constructor, in copy's parameters and in copy's positional call. A slip in
     * the call would silently store one color under another's name, because every argument has the
     * same Color type.
     */
    var title by mutableStateOf(title)
        internal set
    var dark by mutableStateOf(dark)
        internal set
    var body by mutableStateOf(body)
        internal set
    var label by mutableStateOf(label)
        internal set
    var labelTitleLight by mutableStateOf(labelTitleLight)
        internal set
    var labelMedium by mutableStateOf(labelMedium)
        internal set
    var titleLight by mutableStateOf(titleLight)
        internal set
    var placeholder by mutableStateOf(placeholder)
        internal set
    var placeholderTitleLight by mutableStateOf(placeholderTitleLight)
        internal set
    var medium by mutableStateOf(medium)
        internal set
    var light by mutableStateOf(light)
        internal set
    var line by mutableStateOf(line)
        internal set
    var input by mutableStateOf(input)
        internal set
    var bg by mutableStateOf(bg)
        internal set
    var offWhite by mutableStateOf(offWhite)
        internal set
    var offBlack by mutableStateOf(offBlack)
        internal set
    /**
     * modalBg and modalOverlay are independent values, so updating one does not change the other.
     */
    var modalBg by mutableStateOf(modalBg)
        internal set
    var modalOverlay by mutableStateOf(modalOverlay)
        internal set
    var shadow by mutableStateOf(shadow)
        internal set
    /**
     * skeletonBg and skeletonShimmer are separate state holders. Updating either one invalidates
     * only the composables that read that color.
     */
    var skeletonBg by mutableStateOf(skeletonBg)
        internal set
    var skeletonShimmer by mutableStateOf(skeletonShimmer)
        internal set
    /**
     * black is the last parameter everywhere it appears. copy defaults every parameter to the
     * current value of the property with the same name, so calling copy() with no arguments
     * returns a palette with equal colors. Its fresh state holders mean that later writes to
     * either palette never reach the other.
     */
    var black by mutableStateOf(black)
        /**
         * This setter follows the same module-only rule as every other color here. Code outside
         * the module changes black by calling copy(black = ...), which leaves the original palette
         * as it was.
         */
        internal set

    // Parameter order differs from the constructor: primaryLightBody follows secondaryLight,
    // and secondaryDark precedes secondaryPrimaryDefault.
    fun copy(
        primaryWhite: Color = this.primaryWhite,
        primaryWhiteTitle: Color = this.primaryWhiteTitle,
        primaryBg: Color = this.primaryBg,
        primaryBgMedium: Color = this.primaryBgMedium,
        primaryLight: Color = this.primaryLight,
        primaryMedium: Color = this.primaryMedium,
        primaryDefault: Color = this.primaryDefault,
        primaryDefaultBg: Color = this.primaryDefaultBg,
        primaryDefaultWhite: Color = this.primaryDefaultWhite,
        primaryDark: Color = this.primaryDark,
        secondaryBg: Color = this.secondaryBg,
        secondaryLight: Color = this.secondaryLight,
        primaryLightBody: Color = this.primaryLightBody,
        secondaryMedium: Color = this.secondaryMedium,
        secondaryDefault: Color = this.secondaryDefault,
        secondaryDark: Color = this.secondaryDark,
        secondaryPrimaryDefault: Color = this.secondaryPrimaryDefault,
        errorBg: Color = this.errorBg,
        errorDefault: Color = this.errorDefault,
        errorDark: Color = this.errorDark,
        successBg: Color = this.successBg,
        successDefault: Color = this.successDefault,
        successDark: Color = this.successDark,
        warningBg: Color = this.warningBg,
        warningDefault: Color = this.warningDefault,
        warningDark: Color = this.warningDark,
        title: Color = this.title,
        dark: Color = this.dark,
        body: Color = this.body,
        label: Color = this.label,
        labelTitleLight: Color = this.labelTitleLight,
        labelMedium: Color = this.labelMedium,
        titleLight: Color = this.titleLight,
        placeholder: Color = this.placeholder,
        placeholderTitleLight: Color = this.placeholderTitleLight,
        medium: Color = this.medium,
        light: Color = this.light,
        line: Color = this.line,
        input: Color = this.input,
        bg: Color = this.bg,
        offWhite: Color = this.offWhite,
        offBlack: Color = this.offBlack,
        modalBg: Color = this.modalBg,
        modalOverlay: Color = this.modalOverlay,
        shadow: Color = this.shadow,
        skeletonBg: Color = this.skeletonBg,
        skeletonShimmer: Color = this.skeletonShimmer,
        black: Color = this.black,
    ): CibelesColors = CibelesColors(
        primaryWhite,
        primaryWhiteTitle,
        primaryBg,
        primaryBgMedium,
        primaryLight,
        primaryLightBody,
        primaryMedium,
        primaryDefault,
        primaryDefaultBg,
        primaryDefaultWhite,
        primaryDark,
        secondaryBg,
        secondaryLight,
        secondaryMedium,
        secondaryDefault,
        secondaryPrimaryDefault,
        secondaryDark,
        errorBg,
        errorDefault,
        errorDark,
        successBg,
        successDefault,
        successDark,
        warningBg,
        warningDefault,
        warningDark,
        title,
        dark,
        body,
        label,
        labelTitleLight,
        labelMedium,
        titleLight,
        placeholder,
        placeholderTitleLight,
        medium,
        light,
        line,
        input,
        bg,
        offWhite,
        offBlack,
        modalBg,
        modalOverlay,
        shadow,
        skeletonBg,
        skeletonShimmer,
        black,
    )
}
