/*
 * Base class for image targets that draw into one specific View.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers.images

import android.view.View

internal abstract class ViewImageTarget<out T : View, R : Any> constructor(val view: T) : ImageTarget<R>
