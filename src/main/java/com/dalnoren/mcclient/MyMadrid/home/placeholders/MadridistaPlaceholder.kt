/*
 * A home-screen banner view that inflates its layout, sizes itself from the home entry's aspect
 * ratio, and picks its image and tap action from the user's fan type. On update, the home
 * parameters are parsed into a MadridistaModel. Signed-in users then have their fan fetched, while
 * guests and failed fetches are treated as not paid. Members hide the banner. Every other status
 * goes through onPaidFanStatus, which loads the localized background for that status and wires a
 * click that leads to the profile destination.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinking
import com.dalnoren.mcclient.MyMadrid.deeplinking.DeepLinkingFactory
import com.dalnoren.mcclient.MyMadrid.deeplinking.DefaultDeepLinkingDispatcher
import com.dalnoren.mcclient.MyMadrid.home.model.MadridistaModel
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.findByLanguage
import com.dalnoren.mcclient.MyMadrid.utils.extensions.findFragmentNavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanDataHandler
import com.dalnoren.mcclient.MyMadrid.utils.handlers.JsonMapper
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.RipplePaletteImageTarget
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.apps.Home
import com.microsoft.mdp.sdk.model.fan.Fan
import com.microsoft.mdp.sdk.service.ServiceResponseListener
import android.widget.ImageView

class MadridistaPlaceholder(context: Context, home: Home) : HomePlaceholder(context, home) {

    private val ivPlaceholder: ImageView by findView(R.id.ivPlaceholder)
    /**
     * Set to false, together with hiding the view, when the fan type is "member".
     */
    private var canShow = true

    companion object {
        private const val STATUS_PAID_FAN = 0
        private const val STATUS_NOT_PAID_FAN = 1
        private const val STATUS_POSSIBLE_PAID_FAN = 2
    }

    init {
        inflate(context, R.layout.placeholder_home_madridista, this)
        // Falls back to a 2.35 ratio when the home entry carries no aspect ratio.
        resizeByRatio(home.aspectRatio?.toFloat() ?: 2.35f)

        contentDescription = javaClass.simpleName
    }

    override fun update(forceUpdate: Boolean) {
        // Parsed once, before the fan lookup, so the callback and the guest branch share the same
        // model.
        val madridistaModel =
            JsonMapper.fromJson(home.parameters, MadridistaModel::class.java)
        if (!AuthDataStore.isGuestUser(context)) {
            // The fan request is passed to addCancelable so that this placeholder keeps a handle
            // on it.
            addCancelable(
                FanDataHandler.getFan(context, object : ServiceResponseListener<Fan> {
                    override fun onResponse(response: Fan) {
                        // Members get no image and no click listener, because onPaidFanStatus is
                        // never reached.
                        if ("member" == response.fanType) {
                            canShow = false
                            (this@MadridistaPlaceholder).gone()
                        } else {
                            // For example, "paidfan" maps to 0, "registered" maps to 2, and any
                            // other value, including null, maps to 1.
                            onPaidFanStatus(
                                when (response.fanType) {
                                    "paidfan" -> STATUS_PAID_FAN
                                    "registered" -> STATUS_POSSIBLE_PAID_FAN
                                    else -> STATUS_NOT_PAID_FAN
                                }, madridistaModel
                            )
                        }
                    }

                    override fun onError(error: DigitalPlatformClientException) {
                        // A failed fan fetch falls back to the not-paid banner and behaviour.
                        onPaidFanStatus(STATUS_NOT_PAID_FAN, madridistaModel)
                    }

                })
            )
        } else {
            // Guests skip the network call entirely.
            onPaidFanStatus(STATUS_NOT_PAID_FAN, madridistaModel)
        }
    }

    private fun onPaidFanStatus(status: Int, madridistaModel: MadridistaModel?) {
        // With a null model no image is loaded, but the click listener below is still set.
        madridistaModel?.let {
            val imageURL: String? = when (status) {
                // Each status reads its own localized URL list, and any null along the chain
                // yields a null URL.
                STATUS_PAID_FAN -> it.madridistaBackgroundUrl?.findByLanguage(context)?.url
                STATUS_POSSIBLE_PAID_FAN -> it.possibleMadridistaBackgroundUrl?.findByLanguage(
                    context
                )?.url
                else -> it.noMadridistaBackgroundUrl?.findByLanguage(context)?.url
            }
            imageURL.let {
                ImagesHandler.loadImage(ivPlaceholder, imageURL, RipplePaletteImageTarget(ivPlaceholder))
            }
        }

        // Each call replaces the previous listener, so the latest status decides what a tap does.
        setOnClickListener {
            // The trigger is recorded before navigating, so it applies to either branch.
            BITracker.setTriggeredBy("Madridistas_Banner")
            // Not-paid users go through anonymous logout with a profile URI. If the context is not
            // a FragmentActivity, the tap only records the trigger.
            if (status == STATUS_NOT_PAID_FAN) {
                (context as? FragmentActivity)?.let {
                    Utils.anonymousLogout(
                        it,
                        DeepLinkingFactory.toUri(
                            DeepLinking(
                                AppDestinations.Destination.PROFILE.destinationId, null
                            )
                        ), true
                    )
                }
            } else {
                val uri1 = DeepLinkingFactory.toUri(
                    DeepLinking(
                        AppDestinations.Destination.PROFILE.destinationId, null, false
                    )
                )
                // If no navigation handler is found, the tap does nothing beyond tracking.
                context.findFragmentNavigationHandler()?.apply {
                    val dispatcher = DefaultDeepLinkingDispatcher(context, this, null)
                    // The !! throws if create returns null for this URI.
                    dispatcher.handle(DeepLinkingFactory.create(uri1, true, false)!!)
                }
            }

        }
    }
}
