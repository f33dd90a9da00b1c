/*
 * Provides property delegates for Android UI code: lazy view lookups by id, lazy reads of fragment
 * arguments, and observable properties that pass each newly assigned value to a callback. The
 * assertion delegates show an Assertion's reason as a field error while it is invalid and clear
 * the error once it is valid.
 */
package com.dalnoren.mcclient.MyMadrid.utils

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment
import com.dalnoren.mcclient.MyMadrid.base.NoOpCancelable
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import kotlin.properties.Delegates

fun <T: View?> View.findView(@IdRes idRes: Int) = lazy { findViewById<T>(idRes) }

fun <T: View?> Activity.findView(@IdRes idRes: Int) = lazy { findViewById<T>(idRes) }

fun <T : View?> RealMadridFragment.findView(@IdRes idRes: Int) = lazy { rootView.findViewById<T>(idRes) }

/**
 * This overload throws IllegalStateException if the property is first read while the fragment has
 * no view; after that first read the found view is kept.
 */
fun <T : View> Fragment.findView(@IdRes idRes: Int) = lazy { view?.findViewById<T>(idRes) ?: throw IllegalStateException("View not available") }

fun <T : View> RecyclerView.ViewHolder.findView(@IdRes idRes: Int) = itemView.findView<T>(idRes)


inline fun <reified T> Fragment.argument(argument: String) = lazy {
    // With no bundle or no such key the value is null, and casting null to a non-null T throws on
    // first read.
    arguments?.get(argument) as T
}

inline fun <reified T> Fragment.argument(argument: String, defaultValue: T) = lazy {
    // The default is used when the stored value is null or absent; it is evaluated when the
    // delegate is created, not on first read.
    arguments?.get(argument) as T ?: defaultValue
}

inline fun <reified T> Fragment.argument(argument: String, crossinline defaultValue: () -> T) = lazy {
    // Here the default is computed only on first read, and only if no value is stored.
    arguments?.get(argument) as T ?: defaultValue()
}


/**
 * Starts from Assertion(false, null); the selector runs on each assignment but not for the initial
 * value.
 */
inline fun assertionObservable(crossinline selector: (Assertion) -> Unit) = Delegates.observable(Assertion(false, null)) { _, _, newValue -> selector(newValue) }

/** As above, starting from the given assertion. */
inline fun assertionObservable(initialValue: Assertion, crossinline selector: (Assertion) -> Unit) = Delegates.observable(initialValue) { _, _, newValue -> selector(newValue) }

/**
 * The error shown is the reason while invalid and null, which clears it, when valid.
 */
inline fun assertionObservable(textView: TextView) = assertionObservable { textView.error = it.reason.takeIf { _ -> !it.isValid } }

inline fun assertionObservable(textInputLayout: TextInputLayout) = assertionObservable { textInputLayout.error = it.reason.takeIf { _ -> !it.isValid } }

/**
 * Taking a Lazy means the layout is looked up only on the first assignment, so this works with a
 * findView delegate declared before the view exists.
 */
inline fun assertionObservable(lazy: Lazy<TextInputLayout>) = assertionObservable { lazy.value.error = it.reason.takeIf { _ -> !it.isValid } }

inline fun <T> simpleObservable(initialValue: T, crossinline onChange: (T) -> Unit) = Delegates.observable(initialValue) { _, _, new -> onChange(new) }

inline fun <T> simpleObservable(crossinline onChange: (T?) -> Unit) = Delegates.observable<T?>(null) { _, _, new -> onChange(new) }

/**
 * On each assignment the previous Cancelable is cancelled, so replacing a running task stops the
 * old one; the new value is not touched.
 */
fun autoCancelable(initialValue: Cancelable = NoOpCancelable()) = Delegates.observable(initialValue) { _, old, _ -> old.cancel() }
