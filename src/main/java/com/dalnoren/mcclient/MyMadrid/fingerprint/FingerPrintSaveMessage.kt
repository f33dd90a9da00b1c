/*
 * Key and message pair, Serializable so it can travel in dialog arguments.
 */
package com.dalnoren.mcclient.MyMadrid.fingerprint

import java.io.Serializable

data class FingerPrintSaveMessage(val key: String,
                                  val message: String) : Serializable
