/*
 * Source of replacement text for an Android string id, where null means use the packaged text.
 */
package com.dalnoren.mcclient.MyMadrid.resources

interface StringResourceProvider {
    fun getString(id: Int): String?
}
