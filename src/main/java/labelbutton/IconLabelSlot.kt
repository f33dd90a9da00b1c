package labelbutton

/**
 * Layout ids of the icon and label slots of a label button.
 */
enum class IconLabelSlot {
    Icon,
    Label,
}
