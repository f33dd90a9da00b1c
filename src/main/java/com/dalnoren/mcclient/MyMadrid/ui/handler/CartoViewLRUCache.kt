package com.dalnoren.mcclient.MyMadrid.ui.handler

/**
 * Declares no members, only an empty companion object that extensions can attach to.
 */
class CartoViewLRUCache {
    companion object
}
