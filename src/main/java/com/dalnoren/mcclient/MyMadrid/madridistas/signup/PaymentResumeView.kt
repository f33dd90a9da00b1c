/*
 * Shows a price summary card for the sign-up payment: it observes a fee response, combines it with
 * the sign-up data read from dataOwner, and fills rows for the fee, the capta promotion, an
 * optional payment-method discount, the next-year fee and the total. Each update recomputes every
 * row from scratch, so the view keeps no price state between calls. dataOwner should be set before
 * the first response arrives, since without it prices fall back to euros and no payment method is
 * applied.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.LocaleProvider
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dip
import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.microsoft.mdp.sdk.model.paidfan.RegisterPaidFanFeeResponse

class PaymentResumeView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        CardView(context, attrs, defStyleAttr), Observer<RegisterPaidFanFeeResponse?> {

    /**
     * Missing amounts show as CHAR_NO_DATA, and the discount format puts a minus sign before a
     * positive amount.
     */
    companion object {
        private const val CHAR_NO_DATA = "-"
        private const val PRICE_FORMAT_NORMAL = "%.2f%s"
        private const val PRICE_FORMAT_DISCOUNT = "-%.2f%s"
    }

    private val tvAnnualRenewalFee by findView<TextView>(R.id.tvAnnualRenewalFee)
    private val tvAnnualRenewalFeeDescription by findView<TextView>(R.id.tvAnnualRenewalFeeDescription)
    private val tvCaptaPromotion by findView<TextView>(R.id.tvCaptaPromotion)
    private val tvCaptaPromotionDescription by findView<TextView>(R.id.tvCaptaPromotionDescription)
    private val tvPaymentPromotion by findView<TextView>(R.id.tvPaymentPromotion)
    private val tvPaymentPromotionDescription by findView<TextView>(R.id.tvPaymentPromotionDescription)
    private val tvTotalPrice by findView<TextView>(R.id.tvTotalPrice)
    private val tvTotalPriceDescription by findView<TextView>(R.id.tvTotalPriceDescription)
    private val tvAnnualRenewalFee2 by findView<TextView>(R.id.tvAnnualRenewalFee2)
    private val tvAnnualRenewalFee2Description by findView<TextView>(R.id.tvAnnualRenewalFee2Description)

    /**
     * The views read below come from view_payment_resume, so inflating must come before the labels
     * are set; the labels stay fixed and only the amounts change later.
     */
    init {
        inflate(context, R.layout.view_payment_resume, this)
        radius = dip(1).toFloat()
        tvAnnualRenewalFeeDescription.text = context.getString(R.string.SignInResumePrice)
        tvTotalPriceDescription.text = context.getString(R.string.SignInResumeTotal)
        tvAnnualRenewalFee2Description.text = context.getString(R.string.SignInResumeNextYear)
        tvCaptaPromotionDescription.text = context.getString(R.string.SignInResumeCaptaDiscount)
        tvPaymentPromotionDescription.text = context.getString(R.string.SignInResumePaymentDiscount)
    }

    /**
     * Supplies the residence country and payment method on each update; while it is null, those
     * values use their fallbacks.
     */
    var dataOwner: MadridistasSignUpDataOwner? = null

    override fun onChanged(data: RegisterPaidFanFeeResponse?) {
        updateData(data)
    }

    private fun updateData(response: RegisterPaidFanFeeResponse?) {
        val data = dataOwner?.signUpData

        val residenceCountry = data?.residenceCountry ?: emptyString()
        // Only the exact code US gives dollars; any other country, or no data at all, gives euros.
        val currency = if (data?.residenceCountry == "US") "$" else "€"

        val feeAmount = response?.cuota
        val captaAmount = response?.cuotaCapta
        // The capta row shows cuota minus cuotaCapta, so 60 and 40 give 20, shown as a discount;
        // it stays CHAR_NO_DATA if either one is missing.
        val yearlyAmount = if (feeAmount != null && captaAmount != null) feeAmount - captaAmount else null
        val paymentMethod = data?.paymentData?.paymentMethod
        val discountAmount = MadridistasServiceUtils.discountForPaymentMethod(paymentMethod, response?.descuentos)

        val actualFeeAmountString = feeAmount?.let { formatPrice(residenceCountry, it, currency) } ?: CHAR_NO_DATA
        val captaAmountString = yearlyAmount?.let { formatPrice(residenceCountry, it, currency, true) } ?: CHAR_NO_DATA
        val discountString = discountAmount?.let { formatPrice(residenceCountry, it, currency, true) }
        val nextYearFeeString = feeAmount?.let{ formatPrice(residenceCountry, it, currency)} ?: CHAR_NO_DATA
        // Missing parts count as zero, so the total uses whatever is known: with cuota 60,
        // cuotaCapta 40 and a discount of 5 it is 60 - 20 - 5 = 35. Only when all three are
        // missing does it show CHAR_NO_DATA.
        val totalPriceString = if (feeAmount == null && yearlyAmount == null && discountAmount == null){
            CHAR_NO_DATA
        } else {
            formatPrice(residenceCountry, (feeAmount ?: 0F) - (yearlyAmount ?: 0F) - (discountAmount ?: 0F), currency)
        }

        tvAnnualRenewalFee.text = actualFeeAmountString
        tvCaptaPromotion.text = captaAmountString
        // This row has no fallback, so with no discount its text is null, and both discount views
        // are hidden below.
        tvPaymentPromotion.text = discountString

        if (discountAmount != null) {
            tvPaymentPromotionDescription.visible()
        } else {
            tvPaymentPromotionDescription.gone()
        }

        if (discountAmount != null) {
            tvPaymentPromotion.visible()
        } else {
            tvPaymentPromotion.gone()
        }

        tvAnnualRenewalFee2.text = nextYearFeeString
        tvTotalPrice.text = totalPriceString
    }

    /**
     * Formats to two decimals with the currency symbol appended, using the locale for the given
     * country, so the decimal separator follows that locale.
     */
    private fun formatPrice(
            country: String,
            price: Float,
            currency: String,
            isDiscount: Boolean = false): String {

        return String.format(
                LocaleProvider.getLocaleForCountry(country),
                if (isDiscount) PRICE_FORMAT_DISCOUNT else PRICE_FORMAT_NORMAL,
                price,
                currency
        )
    }

}
