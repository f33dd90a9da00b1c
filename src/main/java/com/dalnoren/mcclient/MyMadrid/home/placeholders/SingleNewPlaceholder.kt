/*
 * Home placeholder that shows one news content item. update parses the home's parameters, picks
 * the content id for the device language, and requests that item from the platform client's
 * contents handler, with itself as the listener. onResponse then fills the title, image and play
 * icon, and wires the card click to the news detail screen and, when the content has a linkId, the
 * share button. Each update first resets the views and listeners, so data from a previous item is
 * neither shown nor clickable while the request is pending; on error the reset state stays.
 */
package com.dalnoren.mcclient.MyMadrid.home.placeholders

import android.content.Context
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.insights.helper.HomeContentShareHelper
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.insights.internal.insightsTrigger
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations
import com.dalnoren.mcclient.MyMadrid.social.RealMadridContentShareHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.bundleOf
import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import com.dalnoren.mcclient.MyMadrid.utils.extensions.findNavigationHandler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.getImageUrl
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.getHasVideo
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toggleVisibility
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.handlers.JsonMapper
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.RipplePaletteImageTarget
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Refreshable
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.apps.Home
import com.microsoft.mdp.sdk.model.contents.Content
import com.microsoft.mdp.sdk.service.ServiceResponseListener

@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE", "RedundantOverride")
class SingleNewPlaceholder(context: Context, home: Home) : HomePlaceholder(context, home),
    ServiceResponseListener<Content>, Refreshable {
    /**
     * The selected content id; it stays null when the parameters hold no entries, and then no
     * request is made.
     */
    private var idContent: String? = null
    private val ivContent: ImageView by findView(R.id.ivContent)
    private val tvContentTitle: TextView by findView(R.id.tvContentTitle)
    private val ivShare: View by findView(R.id.ivShare)
    private val ivPlay: View by findView(R.id.ivPlay)

    init {
        // Inflates the content list item layout into this placeholder so the findView delegates
        // can resolve.
        View.inflate(context, R.layout.item_content_list, this)
    }

    override fun update(forceUpdate: Boolean) {
        // Reset first: the title is cleared, the image becomes a grey placeholder, both click
        // listeners are dropped and the play icon is hidden.
        tvContentTitle.text = null
        ivContent.setImageResource(R.color.greyLight)
        setOnClickListener(null)
        ivShare.setOnClickListener(null)
        ivPlay.gone()

        // Parameters hold comma-separated objects, wrapped here into a JSON array
        val arrayString = "[${this.home.parameters}]"
        // E.g. parameters {"idContent":"a","locale":"es"},{"idContent":"b","locale":"en"} become a
        // two-element list.
        val params = JsonMapper.collectionFromJson(arrayString, SingleContentParams::class.java)

        // Prefers the entry whose locale equals the device language, otherwise the first entry;
        // with language fr and the list above, "a" is used.
        this.idContent =
            params.firstOrNull { it.locale == context.language }?.idContent
                ?: params.firstOrNull()?.idContent

        // Set tracking ids
        ivShare.contentDescription = ivShare::class.java.simpleName + "_" + (this.idContent ?: "")
        // Both tracking ids fall back to an empty suffix when no content id was found.
        contentDescription = this.javaClass.simpleName + "_" + (this.idContent ?: "")

        this.idContent?.also {
            // Registers the request with the base class so it can be cancelled; the result arrives
            // in onResponse or onError.
            addCancelable(MdpCancelable(DigitalPlatformClient.getInstance().contentsHandler.getContentItem(it, this)))
        }
    }


    /**
     * Refreshable hook; reruns update without forcing.
     */
    override fun refresh() {
        update(false)
    }

    override fun onResponse(response: Content) {
        // The title may contain HTML, which is rendered through Html.fromHtml; a null title clears
        // the text.
        tvContentTitle.text = response.title?.let { Html.fromHtml(it) } ?: emptyString()
        ImagesHandler.loadImage(ivContent, response.getImageUrl(), RipplePaletteImageTarget(ivContent))
        // The play icon shows only for content with video.
        ivPlay.toggleVisibility(response.getHasVideo())

        setOnClickListener {
            // Records a BI trigger with the content id and this home's order as its position
            // before opening news detail with the id under the key IdContent.
            BITracker.setTrigger(
                insightsTrigger {
                    triggeredBy = "NEW_SINGLE"
                    fromParams = response.idContent
                    fromPosition = this@SingleNewPlaceholder.home.order?.toString()
                }
            )
            context.findNavigationHandler()
                ?.navigate(AppDestinations.Destination.NEWS_DETAIL, bundleOf("IdContent" to response.idContent))
        }

        // Sharing is enabled only when the content has a linkId; otherwise the listener cleared in
        // update stays null.
        response.linkId?.also {
            ivShare.setOnClickListener {
                RealMadridContentShareHandler(context, response, null)
                    .share(8)
                // Reports the share with this home's order and the labels "Home" and "NewSingle".
                HomeContentShareHelper(
                    this@SingleNewPlaceholder.home.order?.toString(),
                    "Home",
                    "NewSingle"
                )
                    .onContentShared(response)
            }
        }
    }

    /**
     * Failures are ignored, so the reset placeholder from update remains.
     */
    @Suppress("EmptyMethod")
    override fun onError(e: DigitalPlatformClientException) {
        // Do nothing
    }

}
