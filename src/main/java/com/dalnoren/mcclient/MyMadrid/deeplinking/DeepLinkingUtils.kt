/*
 * Reads the Sport parameter as an Int, else null.
 */
@file:JvmName("DeepLinkingUtils")

package com.dalnoren.mcclient.MyMadrid.deeplinking

fun DeepLinking.getSport(): Int? = (this.params?.get("Sport")?.toString() ?: null)?.toIntOrNull()
