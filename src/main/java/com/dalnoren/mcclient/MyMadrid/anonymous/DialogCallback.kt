/*
 * Two button callbacks with empty defaults, so implementers override only what they need.
 */
package com.dalnoren.mcclient.MyMadrid.anonymous

interface DialogCallback {

    ////////////////////////////////////////////////////////////
    ////////////// Functions
    ////////////////////////////////////////////////////////////

    fun onOk() {}

    fun onCancel() {}
}
