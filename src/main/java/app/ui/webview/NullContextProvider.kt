/*
 * A context factory that ignores its argument and always returns null.
 */
package app.ui.webview

import android.content.Context

val nullContextProvider: (Context) -> Nothing? = { null }
