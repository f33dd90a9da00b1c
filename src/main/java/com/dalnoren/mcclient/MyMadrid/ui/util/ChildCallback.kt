/*
 * Holds a callback that must be assigned before being invoked.
 */
package com.dalnoren.mcclient.MyMadrid.ui.util

class ChildCallback() {
  
  lateinit var invoke: () -> Unit
}
