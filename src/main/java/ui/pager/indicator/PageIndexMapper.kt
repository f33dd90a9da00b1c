/*
 * Identity mapping: every page index, including negative ones, is returned unchanged.
 */
package ui.pager.indicator

fun PageIndexMapper(index: Int): Int {
    return index
}
