/*
 * Lists the two ways a calendar can be shown: Grid or List.
 */
package com.dalnoren.mcclient.MyMadrid.calendar

enum class ShowingMode {
    Grid,
    List
}
