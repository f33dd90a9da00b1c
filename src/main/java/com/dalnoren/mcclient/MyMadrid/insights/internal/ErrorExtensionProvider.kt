/*
 * Supplies key-value pairs that crash reports carry as extra context.
 */
package com.dalnoren.mcclient.MyMadrid.insights.internal

interface ErrorExtensionProvider {
    val extensions: Map<String, String>
}
