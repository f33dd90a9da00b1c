/*
 * Identity mapping: the returned item index always equals the input.
 */
package ui.pager.indicator

fun ItemIndexMapper(index: Int): Int {
    return index
}
