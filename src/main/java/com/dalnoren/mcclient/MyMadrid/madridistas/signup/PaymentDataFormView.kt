/*
 * Shows the sign-up form step where the user picks PayPal, credit or debit card, or bank account.
 * Checking a radio stores a PaymentData in the owner's sign-up data and switches the summary
 * views. onDataChanged does the reverse and re-checks the radio from stored data. A residence
 * country change shows the bank account option only for "ES", then revalidates. As an observer of
 * fee responses, it fills each method's discount label, formatted with the country's locale and a
 * currency sign.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.tintDrawables
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.lifecycle.Observer

import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.LocaleProvider
import com.dalnoren.mcclient.MyMadrid.utils.extensions.color
import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isVisible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.microsoft.mdp.sdk.model.paidfan.RegisterPaidFanFeeResponse

class PaymentDataFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MadridistasSignUpFormView(context, attrs, defStyleAttr), Observer<RegisterPaidFanFeeResponse?> {
    private val rgPaymentOptions: RadioGroup by findView(R.id.rgPaymentOptions)
    private val rbPayPal: RadioButton by findView(R.id.rbPaypal)
    private val rbCreditCard: RadioButton by findView(R.id.rbCreditCard)
    private val rbBankAccount: RadioButton by findView(R.id.rbBankAccount)
    private val tvSelectedPaymentOption: TextView by findView(R.id.tvSelectedPaymentOption)
    private val imgPayPalPaymentOption: View by findView(R.id.imgPaypalPaymentOption)
    private val bankAccountDataView: BankAccountDataView by findView(R.id.viewBankAccount)
    private val tvPayPalDiscount: TextView by findView(R.id.tvPayPalDiscount)
    private val tvCreditCardDiscount: TextView by findView(R.id.tvCreditCardDiscount)
    private val tvBankAccountDiscount: TextView by findView(R.id.tvBankAccountDiscount)

    override val formTitle: String get() = context.getString(R.string.SignInMadridistasMethodOfPaymentUpper)

    override val formSubTitle: String get() = context.getString(R.string.SignInMadridistasSelectMethodOfPayment)

    /**
     * The result depends only on which radio is checked; see validatePaymentData.
     */
    override fun isFormValid(updateErrors: Boolean): Boolean = validatePaymentData()

    override fun onContentViewCreated(v: View) {
        rbBankAccount.text = context.getString(R.string.SignInMadridistasBankAccountUpper)
        rbCreditCard.text = context.getString(R.string.SignInMadridistasCreditCardOrDebitCardUpper)
        rbCreditCard.tintDrawables(context.color(R.color.rm_blue))
        rbBankAccount.tintDrawables(context.color(R.color.rm_blue))
        // Passed to setPaymentData as the form that supplied the selection.
        val me = this
        // Each branch re-checks isChecked so only the newly selected button writes data. A
        // checkedId of -1, sent after clearCheck, matches no branch, so the stored data and the
        // views stay as they are.
        rgPaymentOptions.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rbPaypal -> {
                    if (rbPayPal.isChecked) {
                        // PayPal needs no extra data; its image replaces the text label and the
                        // bank fields are hidden.
                        dataOwner?.signUpData?.setPaymentData(me, PaymentData(METHOD_PAY_PAL))

                        imgPayPalPaymentOption.visible()
                        tvSelectedPaymentOption.gone()
                        bankAccountDataView.gone()
                    }
                }
                R.id.rbCreditCard -> {
                    if (rbCreditCard.isChecked) {
                        dataOwner?.signUpData?.setPaymentData(me, PaymentData(METHOD_CREDIT_CARD))

                        imgPayPalPaymentOption.gone()
                        tvSelectedPaymentOption.visible()
                        bankAccountDataView.gone()
                        tvSelectedPaymentOption.text = context.getString(R.string.SignInMadridistasCreditCardOrDebitCardUpper)
                    }
                }
                R.id.rbBankAccount -> {
                    if (rbBankAccount.isChecked) {
                        // Stores the bank data as it is at selection time; later edits are copied
                        // in by validatePaymentData.
                        dataOwner?.signUpData?.setPaymentData(me, PaymentData(METHOD_BANK_ACCOUNT, bankAccountDataView.bankAccountData))

                        imgPayPalPaymentOption.gone()
                        tvSelectedPaymentOption.visible()
                        tvSelectedPaymentOption.text = context.getString(R.string.SignInMadridistasBankAccountUpper)
                        bankAccountDataView.visible()
                    }
                }
            }
        }
    }

    override fun getInvalidFormMessage(): String = context.getString(R.string.SignInMadridistasMissingDataToBeFilled)

    override fun onResumeViewCreated(v: View) {
        //Nothing to do here
    }

    /**
     * Setting isChecked fires the group listener above only when the check state actually changes.
     * That listener writes the method back, and for bank account replaces extraData with the
     * view's current data. A null or unknown method leaves the radios untouched.
     */
    override fun onDataChanged() {
        val paymentMethod = dataOwner?.signUpData?.paymentData?.paymentMethod
        when (paymentMethod) {
            METHOD_PAY_PAL -> {
                rbPayPal.isChecked = true
            }
            METHOD_CREDIT_CARD -> {
                rbCreditCard.isChecked = true
            }
            METHOD_BANK_ACCOUNT -> {
                rbBankAccount.isChecked = true
            }
        }

    }

    override fun onResidenceCountryChanged(country: String?) {
        // Any other country, including null, hides the bank account option. Example: switching
        // from ES to FR while bank account is checked leaves nothing selected, so the form is
        // invalid until another method is picked.
        if (country != "ES") {
            rbBankAccount.gone()
            tvBankAccountDiscount.gone()
            bankAccountDataView.gone()
            if (rbBankAccount.isChecked) {
                rgPaymentOptions.clearCheck()
            }
        } else if (!rbBankAccount.isVisible) {
            rbBankAccount.visible()
            tvBankAccountDiscount.visible()
        }
        // Revalidates because the set of selectable options may have changed.
        attemptDataValidation()
    }

    /**
     * Refreshes the discount labels whenever the observed fee response changes.
     */
    override fun onChanged(data: RegisterPaidFanFeeResponse?) {
        updateDiscounts(data)
    }

    private fun validatePaymentData(): Boolean {
        return when {
            rbPayPal.isChecked -> {
                true
            }
            rbCreditCard.isChecked -> {
                true
            }
            rbBankAccount.isChecked -> {
                // Copies the current bank fields again, so edits made after selecting the option
                // reach the sign-up data before they are checked.
                dataOwner?.signUpData?.setPaymentData(this, PaymentData(METHOD_BANK_ACCOUNT, bankAccountDataView.bankAccountData))
                bankAccountDataView.isValid()
            }
            else -> false
        }
    }

    private fun updateDiscounts(response: RegisterPaidFanFeeResponse?) {
        //Update the data
        val countryCode = dataOwner?.signUpData?.residenceCountry ?: emptyString()
        val payPalDiscount = MadridistasServiceUtils.discountForPaymentMethod(METHOD_PAY_PAL, response?.descuentos)
        val creditCardDiscount = MadridistasServiceUtils.discountForPaymentMethod(METHOD_CREDIT_CARD, response?.descuentos)
        val bankAccountDiscount = MadridistasServiceUtils.discountForPaymentMethod(METHOD_BANK_ACCOUNT, response?.descuentos)
        // Only "US" gets "$"; every other country, including none, gets "€".
        val currency = if(dataOwner?.signUpData?.residenceCountry == "US") "$" else "€"

        // A null discount sets the text to null, and that label is hidden below.
        tvPayPalDiscount.text = payPalDiscount?.let { formatPrice(countryCode, it, currency) }
        tvCreditCardDiscount.text = creditCardDiscount?.let { formatPrice(countryCode, it, currency) }
        tvBankAccountDiscount.text = bankAccountDiscount?.let { formatPrice(countryCode, it, currency) }

        //Show or hide the discount labels based on what we could read from the response
        if (payPalDiscount != null) tvPayPalDiscount.visible() else tvPayPalDiscount.gone()
        if (creditCardDiscount != null) tvCreditCardDiscount.visible() else tvCreditCardDiscount.gone()
        //Bank account discount is only shown for residents of Spain
        val showBankAccount = bankAccountDiscount != null && dataOwner?.signUpData?.residenceCountry == "ES"
        if (showBankAccount) tvBankAccountDiscount.visible() else tvBankAccountDiscount.gone()
    }

    /**
     * Example: with label L, price 5f and "€", a locale using comma decimals gives "L 5,00€".
     */
    private fun formatPrice(countryCode: String, price: Float, currency: String) = String.format(LocaleProvider.getLocaleForCountry(countryCode), "%s %.2f%s", context.getString(R.string.SignInResumePaymentDiscount), price, currency)

    override val formContentLayoutIdRes: Int get() = R.layout.view_form_payment_data_content

    override val formResumeLayoutIdRes: Int get() = R.layout.view_form_payment_data_resume

}
