/*
 * Shows a paid fan card's promotion QR code full-screen, opened through a shared-element
 * transition from the view passed to start. The companion's start gives that view and this
 * activity's image view the same transition name, and passes the card info as a serializable
 * extra. onCreate holds the enter transition, decodes the QR bytes into the image, then lets the
 * transition run. A configuration change clears finishWithTransition, so back then closes with a
 * plain finish instead of the reverse animation.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.app.ActivityOptionsCompat
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.activities.BaseActivity
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.microsoft.mdp.sdk.model.paidfan.PaidFanCardInfo

class MadridistasQrDetailActivity : BaseActivity() {

    private val ivQr: ImageView by findView(R.id.ivQr)
    /**
     * Stays true until the first configuration change, and only onBackPressed reads it.
     */
    private var finishWithTransition = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_madridistas_qr_detail)

        window?.statusBarColor = color(R.color.black)

        ivQr.transitionName = SHARED_ELEMENT_TRANSITION_NAME
        // Held until the image is set, so the shared element animates toward the final content;
        // both branches below must release it.
        postponeEnterTransition()

        val paidFanCardInfo = intent
                .getSerializableExtra(EXTRA_PAID_FAN_CARD_INFO) as? PaidFanCardInfo

        if (paidFanCardInfo != null) {
            // A null or empty byte array leaves the image view without a bitmap, but the
            // transition is still released.
            paidFanCardInfo.promotionQR?.let { promotionQR ->
                if (promotionQR.isNotEmpty()) {
                    // decodeByteArray returns null for bytes that are not a decodable image, which
                    // also leaves the view empty.
                    val bitmap = BitmapFactory.decodeByteArray(promotionQR, 0, promotionQR.size)
                    ivQr.setImageBitmap(bitmap)
                }
            }
            startPostponedEnterTransition()
        } else {
            startPostponedEnterTransition()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // After a rotation or similar change, the view may no longer match the caller's, so back
        // falls back to a plain finish.
        finishWithTransition = false
    }

    override fun onBackPressed() {
        if (finishWithTransition) {
            finishAfterTransition()
        } else {
            finish()
        }
    }

    companion object {

        private const val SHARED_ELEMENT_TRANSITION_NAME = "transitionQrCode"
        private const val EXTRA_PAID_FAN_CARD_INFO = "extra:paid_fan_card_info"

        fun start(
                context: Context,
                sharedElementView: View,
                paidFanCardInfo: PaidFanCardInfo
        ) {
            // The context must be an Activity, because it is cast to build the scene transition
            // options; the same name is set on ivQr in onCreate.
            sharedElementView.transitionName = SHARED_ELEMENT_TRANSITION_NAME
            val options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    context as Activity,
                    sharedElementView,
                    SHARED_ELEMENT_TRANSITION_NAME
            )
            val intent = Intent(context, MadridistasQrDetailActivity::class.java)
                    .putExtra(EXTRA_PAID_FAN_CARD_INFO, paidFanCardInfo)
                    .putExtra("ignore_orientation", true)

            context.startActivity(intent, options.toBundle())
        }
    }
}
