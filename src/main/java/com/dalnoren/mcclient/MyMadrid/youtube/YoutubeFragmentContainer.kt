/*
 * Builds a screen that shows a YouTube player fragment, optionally placed between up to two
 * placeholder views linked to related content. onViewReady creates the player and its frame, then
 * starts one load task per content id that is present. Each load callback stores a placeholder
 * view in a shared field. A DispatchGroup notify block then lays the list out in a fixed order.
 * Fullscreen callbacks from the player hide or show those stored views, and back presses are
 * passed to child fragments first.
 */
package com.dalnoren.mcclient.MyMadrid.youtube

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.view.ViewCompat
import androidx.lifecycle.Lifecycle

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment2
import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinkingPlaceholder
import com.dalnoren.mcclient.MyMadrid.home.model.DeepLinkingPlaceholderParams
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.navigation.BackPressedHandler
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.DispatchGroup
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.views.ErrorView

@Trackable(name = "YoutubeContainer")
class YoutubeFragmentContainer :
    RealMadridFragment2(R.layout.fragment_youtube_container),
    YoutubePlayerFragment.Companion.OnCallback,
    BackPressedHandler {

    private val list by findView<LinearLayout>(R.id.list)
    private val loading by findView<View>(R.id.loading)
    private val error by findView<ErrorView>(R.id.error)

    /**
     * Each field is null until its load returns both a link and a background that are not blank. A
     * null field is skipped both in layout and in the fullscreen toggles.
     */
    private var firstContentView: View? = null
    private var secondContentView: View? = null

    private val videoId by lazy { arguments?.get("VideoId") as? String }
    /**
     * Only "top", "middle" and "bottom" are matched when content ids are present. Any other value
     * means the player frame is never added in that branch.
     */
    private val videoPosition by lazy { arguments?.get("VideoPosition") as? String ?: "middle" }
    private val firstContentId by lazy { arguments?.get("FirstContentId") as? String }
    private val secondContentId by lazy { arguments?.get("SecondContentId") as? String }

    /**
     * Each content id has its own task instance, so the two loads run independently.
     */
    private val loadFirstContentTask = LoadContentForYoutubeFragmentTask()
    private val loadSecondContentTask = LoadContentForYoutubeFragmentTask()

    override fun onViewReady(savedInstanceState: Bundle?, isRestored: Boolean) {
        val playerFragment = YoutubePlayerFragment().also { fragment ->
            fragment.arguments = bundleOf("VideoId" to videoId)
            fragment.callback = this
        }

        // The generated id lets the child fragment transaction find this frame. The frame gets
        // weight 2, while the content views added later get no weight.
        val container = FrameLayout(requireContext()).apply {
            id = ViewCompat.generateViewId()
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 2F)
        }

        // Retrieve related content
        if (firstContentId != null || secondContentId != null) {
            // enter() is called once per started load, and the matching leave() is called in that
            // load's callback. The notify block is where the list is built.
            val group = DispatchGroup()
            // The view lifecycle owner is captured once, so the async callbacks can check whether
            // the view is already destroyed before they touch views or requireContext().
            val viewOwner = viewLifecycleOwner

            // Load 1st content
            if (firstContentId != null) {
                group.enter()
                loadFirstContentTask.execute(firstContentId!!) { result ->
                    if (viewOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return@execute
                    // The first value of the result is used as the link and the second as the
                    // background. If either is null or blank, no placeholder is made for this id.
                    if (!result.first.isNullOrBlank() && !result.second.isNullOrBlank()) {
                        firstContentView = DeepLinkingPlaceholder(
                            requireContext(),
                            DeepLinkingPlaceholderParams(
                                backgroundUrl = result.second,
                                url = result.first
                            )
                        )
                    }

                    group.leave()
                }
            }

            // Load 2nd content
            if (secondContentId != null) {
                group.enter()
                loadSecondContentTask.execute(secondContentId!!) { result ->
                    if (viewOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return@execute
                    if (!result.first.isNullOrBlank() && !result.second.isNullOrBlank()) {
                        secondContentView = DeepLinkingPlaceholder(
                            requireContext(),
                            DeepLinkingPlaceholderParams(
                                backgroundUrl = result.second,
                                url = result.first
                            )
                        )
                    }

                    group.leave()
                }
            }

            // Because the player's position is checked between the two optional views, the order
            // is fixed. For "middle" it is first content, then player, then second content. A
            // missing content view just drops out of the sequence.
            group.notify {
                if (viewOwner.lifecycle.currentState == Lifecycle.State.DESTROYED) return@notify
                with(list) {
                    // Add video at first position
                    if (videoPosition == "top") {
                        childFragmentManager.beginTransaction()
                            .add(container.id, playerFragment)
                            .commit()
                        addView(container)
                    }

                    // Other contents
                    firstContentView?.also {
                        // Each placeholder gets full width and wraps its height before it is added
                        // to the list.
                        it.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        addView(it)
                    }

                    // Add video at middle position
                    if (videoPosition == "middle") {
                        childFragmentManager.beginTransaction()
                            .add(container.id, playerFragment)
                            .commit()
                        addView(container)
                    }

                    // Other contents
                    secondContentView?.also {
                        it.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        addView(it)
                    }

                    // Add  video at last position
                    if (videoPosition == "bottom") {
                        childFragmentManager.beginTransaction()
                            .add(container.id, playerFragment)
                            .commit()
                        addView(container)
                    }

                    // The loading and error views are hidden only after the list is filled. This
                    // also happens when no placeholder was created.
                    loading.gone()
                    error.gone()
                }
            }
        } else {
            // With no content ids there is nothing to wait for, so the player is added right away
            // and videoPosition is ignored.
            childFragmentManager
                .beginTransaction()
                .add(container.id, playerFragment)
                .commit()

            list.addView(container)

            loading.gone()
            error.gone()
        }
    }

    /**
     * When the player enters fullscreen, hiding the sibling placeholders leaves only the player
     * frame visible in the list.
     */
    override fun onPlayerEnterFullScreen() {
        firstContentView?.gone()
        secondContentView?.gone()
    }

    override fun onPlayerExitFullScreen() {
        firstContentView?.visible()
        secondContentView?.visible()
    }

    /**
     * Child fragments that do not implement BackPressedHandler are skipped. The first handler that
     * returns false stops the loop and makes this method return false. With no children, or if
     * every handler returns true, the result is true.
     */
    override fun onBackPressed(): Boolean {
        childFragmentManager.fragments.forEach {
            val backPressedHandler = (it as? BackPressedHandler) ?: return@forEach
            if (!backPressedHandler.onBackPressed()) return false
        }

        return true
    }
}
