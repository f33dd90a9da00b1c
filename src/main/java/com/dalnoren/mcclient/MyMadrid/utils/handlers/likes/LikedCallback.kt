/*
 * Receives the checkbox state that a like request ended in.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers.likes

interface LikedCallback {
    fun likedCheckBoxState(cbState: Boolean)
}
