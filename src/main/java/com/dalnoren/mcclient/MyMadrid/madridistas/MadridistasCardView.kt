/*
 * Renders a paid fan card as the front face of a card view. The layout and the date text are
 * chosen from the card type. onFrontCard sets the given bitmap as the background, then loads the
 * Fan through a listener and fills in name, surname, number, validity text and, when QR bytes
 * exist, a tappable QR image. onOrientationChanged picks text sizes from orientation and device
 * type. The back face is a blank view, and back-card updates do nothing.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.partners.CardInfo
import com.dalnoren.mcclient.MyMadrid.partners.CardViewI
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.Utils
import com.dalnoren.mcclient.MyMadrid.utils.extensions.setTextSizeSp
import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanDataHandler
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.fan.Fan
import com.microsoft.mdp.sdk.model.paidfan.PaidFanCardInfo
import com.microsoft.mdp.sdk.service.ServiceResponseListener
import java.text.SimpleDateFormat
import java.util.Locale

class MadridistasCardView(
    private val context: Context,
    private val paidFanCardInfo: PaidFanCardInfo
) : CardViewI {

    companion object {
        private const val DATE_FORMAT = "dd/MM/yy"

        private const val TEXT_SIZE_MEDIUM_TABLET = 24f
        private const val TEXT_SIZE_MEDIUM_PHONE = 16f

        private const val TEXT_SIZE_SMALL_TABLET = 18f
        private const val TEXT_SIZE_SMALL_PHONE = 13f

        private const val TEXT_SIZE_BIG_TABLET = 30f
        private const val TEXT_SIZE_BIG_PHONE = 20f
    }

    /**
     * Inflated with no parent during construction. This happens because the findView delegates
     * below use viewFront as their receiver, and Kotlin evaluates that receiver when the object
     * initialises. So layoutResId may depend only on the constructor parameter.
     */
    private val viewFront by lazy {
        LayoutInflater.from(context).inflate(layoutResId, null)
    }

    private val tvName by viewFront.findView<TextView>(R.id.tvName)
    private val tvSurname by viewFront.findView<TextView>(R.id.tvSurname)
    private val tvDate by viewFront.findView<TextView>(R.id.tvDate)
    private val tvCardNumber by viewFront.findView<TextView>(R.id.tvCardNumber)
    private val imgQrCode by viewFront.findView<ImageView>(R.id.imgQrCode)

    private val isTablet = Utils.isTablet(context)
    /**
     * Formats day, month and two-digit year with a Spanish locale, and is shared by both validity
     * strings.
     */
    private val dateFormat = SimpleDateFormat(DATE_FORMAT, Locale("es", "ES"))

    override fun getFrontView(): View {
        return viewFront
    }

    override fun getBackView(): View {
        // Returns a new empty View on every call, so the back face has no content.
        return View(context)
    }

    override fun getCardInfo(): CardInfo {
        // A null card type is reported as 0 here, while layoutResId and the date text handle null
        // through their else branches.
        return CardInfo(paidFanCardInfo.cardType ?: 0, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onFrontCard(bitmap: Bitmap) {

        val newBackground = BitmapDrawable(context.resources, bitmap)
        ViewCompat.setBackground(viewFront, newBackground)

        // Fan fields are filled only in the success callback. On error nothing is updated, so the
        // views keep the layout's default text even though the background has already been
        // replaced.
        FanDataHandler.getFan(context, object : ServiceResponseListener<Fan> {
            override fun onResponse(response: Fan) {
                tvName.text = response.name
                tvSurname.text = response.surname
                tvCardNumber.text = response.number?.toString()

                // Each bound is a label plus a formatted date, or an empty string when the date is
                // missing. For type 2 with no validTo, the date reads the from label and date
                // followed by a trailing space.
                val validFrom = paidFanCardInfo.validFrom?.let {
                    "${context.getString(R.string.ValidFrom)} ${dateFormat.format(it)}"
                } ?: emptyString()

                val validTo = paidFanCardInfo.validTo?.let {
                    "${context.getString(R.string.ValidTo)} ${dateFormat.format(it)}"
                } ?: emptyString()

                // Card types 2, 4 and 5 show the validity range, 0, 1 and 3 only the start date
                val date = when (paidFanCardInfo.cardType) {
                    4, 2, 5 -> "$validFrom $validTo"

                    1, 0, 3 -> validFrom

                    else -> null
                }
                // For null or unlisted types the text is set to null, which leaves the date view
                // empty.
                tvDate.text = date

                // Only a non-empty QR byte array is decoded and given a click listener. Without
                // one, the image keeps its layout state and cannot be tapped.
                paidFanCardInfo.promotionQR
                    ?.takeIf { it.isNotEmpty() }
                    ?.let { imgQRBytes ->
                        BitmapFactory.decodeByteArray(imgQRBytes, 0, imgQRBytes.size)
                            .let { imgQrCode.setImageBitmap(it) }

                        imgQrCode.setOnClickListener {
                            // Hands the tapped image view and the full card info to the detail
                            // screen.
                            MadridistasQrDetailActivity.start(
                                context,
                                imgQrCode,
                                paidFanCardInfo
                            )
                        }
                    }
            }

            override fun onError(e: DigitalPlatformClientException) {}
        })
    }

    override fun onBackCard(bitmap: Bitmap) {

    }

    override fun onOrientationChanged(isLandscape: Boolean) {
        // Tablets always get the larger sizes, whatever the orientation. A phone in portrait gets
        // 16, 16, 13 and 20 for name, surname, date and number. In every other case the sizes are
        // 24, 24, 18 and 30.
        val isLandscapeOnScttImage = isLandscape || isTablet
        tvName.setTextSizeSp(
            if (isLandscapeOnScttImage) TEXT_SIZE_MEDIUM_TABLET
            else TEXT_SIZE_MEDIUM_PHONE
        )
        tvSurname.setTextSizeSp(
            if (isLandscapeOnScttImage) TEXT_SIZE_MEDIUM_TABLET
            else TEXT_SIZE_MEDIUM_PHONE
        )
        tvDate.setTextSizeSp(
            if (isLandscapeOnScttImage) TEXT_SIZE_SMALL_TABLET
            else TEXT_SIZE_SMALL_PHONE
        )
        tvCardNumber.setTextSizeSp(
            if (isLandscapeOnScttImage) TEXT_SIZE_BIG_TABLET
            else TEXT_SIZE_BIG_PHONE
        )
    }

    override fun getProvider(): Int = 1

    override fun canSwipe(): Boolean = false

    // Only card types 0 and 4 use the junior layout
    private val layoutResId: Int get() = when (paidFanCardInfo.cardType) {
        // Null and any type outside 0 to 5 also fall to the common layout through the else branch.
        1, 2, 3, 5 -> R.layout.view_madridista_common_front
        0, 4 -> R.layout.view_madridista_junior_front

        else -> R.layout.view_madridista_common_front
    }
}
