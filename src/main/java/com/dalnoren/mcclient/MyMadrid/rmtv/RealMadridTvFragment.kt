/*
 * Shows a live video player, a language switch and a tabbed day-by-day schedule, wiring each
 * view's input to RealMadridTvViewModel and rendering the view model's LiveData back into the
 * views. An orientation listener puts the player into full screen when the device turns to
 * landscape and leaves it when it returns to portrait, with goToFullScreenFromRotation remembering
 * that the rotation started it. onViewReady creates that listener, registers every observer and
 * only then calls load, so the listener must exist before onResume enables it.
 */
package com.dalnoren.mcclient.MyMadrid.rmtv

import android.os.Bundle
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment2
import com.dalnoren.mcclient.MyMadrid.activities.VideoPlayerActivity
import com.dalnoren.mcclient.MyMadrid.alarm.AlarmDispatcher
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable
import com.dalnoren.mcclient.MyMadrid.presentation.ViewModelFactory
import com.dalnoren.mcclient.MyMadrid.presentation.providers.DiContainer
import com.dalnoren.mcclient.MyMadrid.rmtv.RealMadridTvViewModel.RmTvStreamingLanguage.ENGLISH
import com.dalnoren.mcclient.MyMadrid.rmtv.RealMadridTvViewModel.RmTvStreamingLanguage.SPANISH
import com.dalnoren.mcclient.MyMadrid.utils.SimpleOrientationListener
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.dalnoren.mcclient.MyMadrid.views.ErrorView
import com.dalnoren.mcclient.MyMadrid.views.OnPageChangeListener
import com.microsoft.rmvideoplayer.AdsVideoPlayer

@Trackable(name = "RMTVView")
class RealMadridTvFragment : RealMadridFragment2(R.layout.fragment_rmtv) {
    /**
     * Set true when a landscape rotation opens full screen; it stops repeated landscape events
     * from re-entering full screen and makes a portrait event exit it. onResume clears it again.
     */
    var goToFullScreenFromRotation = false
    private var isRTL: Boolean = false
    private lateinit var mOrientationListener: SimpleOrientationListener
    private var viewTitle: String? = null

    /**
     * Built on first access; the factory lambda supplies the application, app settings and an
     * alarm manager, and ViewModelProviders returns the same instance for this fragment on later
     * lookups.
     */
    private val viewModel: RealMadridTvViewModel by lazy {
        ViewModelProviders.of(this, ViewModelFactory {
            RealMadridTvViewModel(
                requireActivity().application,
                DiContainer.appSettingsProvider,
                RmTvAlarmManagerImpl(requireContext(), AlarmDispatcher)
            )
        }).get(RealMadridTvViewModel::class.java)
    }


    override fun setViewTitle(viewTitle: String?) {
        this.viewTitle = viewTitle

    }

    override fun getViewTitle(): String? {
        return getString(R.string.RealMadridTvScreenTitle)
    }

    override fun onViewReady(savedInstanceState: Bundle?, isRestored: Boolean) {

        mOrientationListener = object : SimpleOrientationListener(requireContext()) {
            override fun onSimpleOrientationChanged(simpleOrientation: Int) {
                // Only the values 1 and 2 are handled; any other orientation value leaves the
                // player unchanged.
                when (simpleOrientation) {
                    //portrait orientation
                    1 -> {
                        if (goToFullScreenFromRotation) {
                            requireView().findViewById<AdsVideoPlayer>(R.id.videoPlayer)?.exitFullScreen()
                        }
                    }
                    // landscape orientation
                    2 -> {
                        if (!goToFullScreenFromRotation) {
                            goToFullScreenFromRotation = true
                            requireView().findViewById<AdsVideoPlayer>(R.id.videoPlayer)?.goToFullScreen()
                        }
                    }
                }
            }
        }

        requireView().findViewById<TextView>(R.id.tvSchedule).text =
            getString(R.string.RealMadridTvScheduleTitle)

        requireView().findViewById<ErrorView>(R.id.viewError).setMessageById(R.string.ResultsNotFound)

        // Checked maps to ENGLISH and unchecked to SPANISH, the same mapping the observer below
        // uses to set the switch.
        requireView().findViewById<SwitchCompat>(R.id.switchLanguage).setOnCheckedChangeListener { _, checked ->
            viewModel.onLanguageChanged(if (checked) ENGLISH else SPANISH)
        }

        requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById(R.id.viewPager))

        // Tapping the player's full-screen control is handed to the view model, which answers
        // through openRmTvInFullScreenEvent below.
        requireView().findViewById<AdsVideoPlayer>(R.id.videoPlayer).setFullScreenListener {
            viewModel.playerFullScreenClicked()
            false
        }
        isRTL = Utils.isCurrentLanguageRTL(context)

        // Turning the ViewPager 180 degrees around its vertical axis mirrors its paging direction
        // for right-to-left languages.
        if (isRTL) {
            //RTL fix
            requireView().findViewById<ViewPager>(R.id.viewPager).rotationY = 180f
        }
        requireView().findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(OnPageChangeListener {
            viewModel.onScheduleDayChanged()
        })

        viewModel.rmTvStreamingLanguage.observe(viewLifecycleOwner) {
            requireView().findViewById<SwitchCompat>(R.id.switchLanguage).isChecked = (it == ENGLISH)
        }

        // Each video the view model emits is passed straight to the player's play.
        viewModel.rmTvStreamingVideo.observe(viewLifecycleOwner, requireView().findViewById<AdsVideoPlayer>(R.id.videoPlayer)::play)
        viewModel.openRmTvInFullScreenEvent.observe(viewLifecycleOwner) {
            // Null events are ignored; otherwise a separate player activity opens with the stream
            // URL and a flag asking it to skip ads.
            it?.let {
                VideoPlayerActivity.start(
                    requireContext(), bundleOf(
                        "VideoUrl" to it.url,
                        "extra:video_ignore_ads" to true
                    )
                )
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            requireView().findViewById<ProgressBar>(R.id.viewLoading).toggleVisibility(it == true)
        }

        // The error view shows only for an empty schedule, and each emission replaces the adapter,
        // passing the view model's alarm lookup and toggle for every entry.
        viewModel.rmTvSchedule.observe(viewLifecycleOwner) {
            it?.let {
                requireView().findViewById<ErrorView>(R.id.viewError).toggleVisibility(it.isEmpty)

                requireView().findViewById<ViewPager>(R.id.viewPager).adapter = RmTvViewPagerAdapter(it, viewModel::isAlarmSet, viewModel::setAlarmClicked)
            }
        }

        // Called last so the observers above are registered before any result arrives.
        viewModel.load()
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag lets the next landscape rotation open full screen again.
        goToFullScreenFromRotation = false
        mOrientationListener.enable()
        requireView().findViewById<AdsVideoPlayer>(R.id.videoPlayer).resume()
    }

    override fun onPause() {
        super.onPause()
        requireView().findViewById<AdsVideoPlayer>(R.id.videoPlayer).pause()
        // When the pause came from a rotation into full screen, the listener stays enabled so a
        // later portrait rotation can still exit full screen.
        if (!goToFullScreenFromRotation) {
            mOrientationListener.disable()
        }
    }

    override fun onDestroyView() {
        // The listener was created in onViewReady, so it is stopped here along with the view.
        mOrientationListener.disable()
        super.onDestroyView()
    }

}
