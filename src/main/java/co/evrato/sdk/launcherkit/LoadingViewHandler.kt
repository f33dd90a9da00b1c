package co.evrato.sdk.launcherkit

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

/**
 * The loading and error views over an experience: the loading view while a page loads, the
 * error view (with the last error, and a tap to reload) after a failure, nothing once loaded.
 */
class LoadingViewHandler(val container: FrameLayout, private val configuration: ExperienceConfiguration) {

    private var onRefresh: (() -> Unit)? = null
    private var lastKnownError: String? = null

    fun setOnRefreshListener(listener: () -> Unit) {
        onRefresh = listener
    }

    fun setLastKnownError(error: String) {
        lastKnownError = error
    }

    fun setState(state: ExperienceViewState) {
        container.removeAllViews()
        when (state) {
            ExperienceViewState.LOADING -> configuration.loadingViewProvider?.invoke()?.let { container.addView(it) }
            ExperienceViewState.ERROR -> configuration.errorViewProvider?.invoke()?.let { view ->
                (view as? TextView)?.text = lastKnownError
                view.setOnClickListener { onRefresh?.invoke() }
                container.addView(view)
            }
            ExperienceViewState.LOADED -> Unit
        }
        container.visibility = if (state == ExperienceViewState.LOADED) View.GONE else View.VISIBLE
    }
}
