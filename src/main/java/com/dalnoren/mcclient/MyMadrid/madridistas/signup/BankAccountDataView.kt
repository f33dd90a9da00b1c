/*
 * Collects an account holder's document number and names, plus a bank account split into four
 * fields (bank, office, control digits, account), and validates them. Each EditText has a text
 * watcher that reassigns a matching Assertion property on every edit. Those properties are
 * delegated through assertionObservable, each tied to its TextInputLayout; the control-digit
 * result is tied to tvInvalidCd instead. The account fields move focus forward once they reach
 * their set lengths. isValid re-runs every field assertion and, only if all pass, checks the two
 * control digits of the joined 20-digit number, while bankAccountData reads the current text as a
 * BankAccountData.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.textfield.TextInputLayout
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.utils.Assertion
import com.dalnoren.mcclient.MyMadrid.utils.assertionObservable
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.SimpleTextWatcher
import com.dalnoren.mcclient.MyMadrid.utils.TextViewInputFilter
import com.dalnoren.mcclient.MyMadrid.utils.extensions.realText
import java.util.regex.Pattern
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class BankAccountDataView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RelativeLayout(context, attrs, defStyle) {

    /**
     * Built anew on every read from the fields' current realText, so it reflects whatever is typed
     * at that moment, whether validated or not.
     */
    val bankAccountData: BankAccountData
        get() = BankAccountData(
            etAccountHolderDocumentNumber.realText,
            etAccountHolderName.realText,
            etAccountHolderSurname.realText,
            etAccountHolderSecondName.realText,
            etBank.realText,
            etOffice.realText,
            etCd.realText,
            etAccount.realText
        )

    private val tilAccountHolderDocumentNumber by findView<TextInputLayout>(R.id.tilAccountHolderDocumentNumber)
    private val tilAccountHolderName by findView<TextInputLayout>(R.id.tilAccountHolderName)
    private val tilAccountHolderSurname by findView<TextInputLayout>(R.id.tilAccountHolderSurname)
    private val tilAccountHolderSecondName by findView<TextInputLayout>(R.id.tilAccountHolderSecondName)
    private val etAccountHolderDocumentNumber by findView<EditText>(R.id.etAccountHolderDocumentNumber)
    private val etAccountHolderName by findView<EditText>(R.id.etAccountHolderName)
    private val etAccountHolderSurname by findView<EditText>(R.id.etAccountHolderSurname)
    private val etAccountHolderSecondName by findView<EditText>(R.id.etAccountHolderSecondName)

    private val tilBank by findView<TextInputLayout>(R.id.tilBank)
    private val tilOffice by findView<TextInputLayout>(R.id.tilOffice)
    private val tilCd by findView<TextInputLayout>(R.id.tilCd)
    private val tilAccount by findView<TextInputLayout>(R.id.tilAccount)
    private val etBank by findView<EditText>(R.id.etBank)
    private val etOffice by findView<EditText>(R.id.etOffice)
    private val etCd by findView<EditText>(R.id.etCd)
    private val etAccount by findView<EditText>(R.id.etAccount)
    /**
     * Shown or hidden only through validCdAssertion below.
     */
    internal val tvInvalidCd by findView<TextView>(R.id.tvInvalidCd)

    /**
     * Each field's Assertion goes through assertionObservable with a lazy reference to its
     * TextInputLayout, so the layout is not looked up when the delegate is created. Assigning the
     * property is how a watcher or isValid hands a result to that layout.
     */
    private var holderDocumentNumberAssertion by assertionObservable(lazy { tilAccountHolderDocumentNumber })
    private var holderNameAssertion by assertionObservable(lazy { tilAccountHolderName })
    private var holderSurnameAssertion by assertionObservable(lazy { tilAccountHolderSurname })
    private var holderSecondNameAssertion by assertionObservable(lazy { tilAccountHolderSecondName })
    private var bankAssertion by assertionObservable(lazy { tilBank })
    private var officeAssertion by assertionObservable(lazy { tilOffice })
    private var cdAssertion by assertionObservable(lazy { tilCd })
    private var accountAssertion by assertionObservable(lazy { tilAccount })

    /**
     * The control-digit result drives tvInvalidCd directly: a failed assertion shows its reason
     * and makes the label visible, and a valid one hides it with GONE. afterChange runs only on
     * assignment, not for the initial Assertion(false, null), so the label keeps its layout state
     * until isValid first reaches the control-digit check.
     */
    private var validCdAssertion by object : ObservableProperty<Assertion>(Assertion(false, null)) {
        override fun afterChange(property: KProperty<*>, oldValue: Assertion, newValue: Assertion) {
            tvInvalidCd.text = newValue.reason
            tvInvalidCd.visibility = if (newValue.isValid) View.GONE else View.VISIBLE
        }
    }

    /**
     * Created lazily on its first use in init; its callback shows a short toast with the
     * R.string.NoOccidentalCharacter text. Only the four holder fields get it, not the
     * account-number fields.
     */
    private val textViewsInputFilter by lazy {
        TextViewInputFilter {
            Toast.makeText(context, context.getString(R.string.NoOccidentalCharacter), Toast.LENGTH_SHORT).show()
        }
    }

    init {
        // Inflating into this view comes first, so the child views read through the property
        // delegates below exist before the hints and watchers are set on them.
        inflate(context, R.layout.view_bank_account_data_view, this)

        tilAccountHolderDocumentNumber.hint = context.getString(R.string.HolderDocumentNumber)
        tilAccountHolderName.hint = context.getString(R.string.HolderName)
        tilAccountHolderSurname.hint = context.getString(R.string.HolderSurname)
        tilAccountHolderSecondName.hint = context.getString(R.string.HolderSecondName)

        tilBank.hint = context.getString(R.string.HolderBank)
        tilOffice.hint = context.getString(R.string.HolderOffice)
        tilCd.hint = context.getString(R.string.HolderCD)
        tilAccount.hint = context.getString(R.string.HolderAccount)

        // The document-number field is checked by createDocumentNumberAssertion, while the other
        // three holder fields only have to be non-blank. Each watcher re-validates on every
        // change, so results update as the user types.
        etAccountHolderDocumentNumber.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                val text = editable.toString()
                holderDocumentNumberAssertion = createDocumentNumberAssertion()
            }
        })

        etAccountHolderName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                val text = editable.toString()
                holderNameAssertion = createNotEmptyAssertion(etAccountHolderName)
            }
        })

        etAccountHolderSurname.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                val text = editable.toString()
                holderSurnameAssertion = createNotEmptyAssertion(etAccountHolderSurname)
            }
        })

        etAccountHolderSecondName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                val text = editable.toString()
                holderSecondNameAssertion = createNotEmptyAssertion(etAccountHolderSecondName)
            }
        })

        // Each of the four account fields moves focus on once full: 4 characters for bank, 4 for
        // office, 2 for the control digits and 10 for the account. That makes 20 in total,
        // matching the \d{20} pattern in isControlCdValid.
        etBank.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                val text = editable.toString()
                bankAssertion = createNotEmptyAssertion(etBank)
                if (text.length == 4) {
                    etOffice.requestFocus()
                }
            }
        })

        etOffice.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                val text = editable.toString()
                officeAssertion = createNotEmptyAssertion(etOffice)
                if (text.length == 4) {
                    etCd.requestFocus()
                }
            }
        })

        etCd.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                val text = editable.toString()
                cdAssertion = createNotEmptyAssertion(etCd)
                if (text.length == 2) {
                    etAccount.requestFocus()
                }
            }
        })

        etAccount.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(editable: Editable) {
                val text = editable.toString()
                accountAssertion = createNotEmptyAssertion(etAccount)
                // The last field clears focus instead of moving on, since no account field follows
                // it.
                if (text.length == 10) {
                    etAccount.clearFocus()
                }
            }
        })

        textViewsInputFilter.addInputFilters(
            etAccountHolderDocumentNumber,
            etAccountHolderName,
            etAccountHolderSecondName,
            etAccountHolderSurname
        )
    }

    /**
     * Every field's assertion is reassigned before any is read, so all eight are refreshed even
     * when an early one fails. The && chain then short-circuits: the control-digit check runs, and
     * tvInvalidCd changes, only when all eight pass; otherwise validCdAssertion keeps its previous
     * value.
     */
    fun isValid(): Boolean {
        holderDocumentNumberAssertion = createDocumentNumberAssertion()
        holderNameAssertion = createNotEmptyAssertion(etAccountHolderName)
        holderSurnameAssertion = createNotEmptyAssertion(etAccountHolderSurname)
        holderSecondNameAssertion = createNotEmptyAssertion(etAccountHolderSecondName)
        bankAssertion = createNotEmptyAssertion(etBank)
        officeAssertion = createNotEmptyAssertion(etOffice)
        cdAssertion = createNotEmptyAssertion(etCd)
        accountAssertion = createNotEmptyAssertion(etAccount)

        return holderDocumentNumberAssertion.isValid &&
                holderNameAssertion.isValid &&
                holderSurnameAssertion.isValid &&
                holderSecondNameAssertion.isValid &&
                bankAssertion.isValid &&
                officeAssertion.isValid &&
                cdAssertion.isValid &&
                accountAssertion.isValid &&
                run {
                    // The parts are joined in the order bank, office, cd, account. The check works
                    // on positions in that joined string, not on the field boundaries.
                    val data = bankAccountData
                    // The reason string is passed even for a valid result; afterChange hides the
                    // label then, so the message is only seen on failure.
                    validCdAssertion = Assertion(
                        isControlCdValid(data.bank + data.office + data.cd + data.account),
                        context.getString(R.string.SignInMadridistasError)
                    )
                    validCdAssertion.isValid
                }
    }

    // Checks the two control digits (positions 8 and 9) of a 20-digit bank account number
    private fun isControlCdValid(ibanCd: String): Boolean {
        // Java's \d matches only ASCII digits by default, so every parseInt below gets a single
        // digit from 0 to 9. Any other character, or a length other than 20, returns false here.
        val pattern = Pattern.compile("\\d{20}")
        val matcher = pattern.matcher(ibanCd)
        if (!matcher.matches()) return false

        // The first control digit covers the first 8 digits (bank and office), left-padded with
        // two zeros to ten. This lets both checks use the same ten weights 1, 2, 4, 8, 5, 10, 9,
        // 7, 3, 6.
        val accountPart = ibanCd.substring(0, 8)
        val paddedAccountPart = "00" + accountPart

        var total = 0
        total += Integer.parseInt(paddedAccountPart.substring(0, 1)) * 1
        total += Integer.parseInt(paddedAccountPart.substring(1, 2)) * 2
        total += Integer.parseInt(paddedAccountPart.substring(2, 3)) * 4
        total += Integer.parseInt(paddedAccountPart.substring(3, 4)) * 8
        total += Integer.parseInt(paddedAccountPart.substring(4, 5)) * 5
        total += Integer.parseInt(paddedAccountPart.substring(5, 6)) * 10
        total += Integer.parseInt(paddedAccountPart.substring(6, 7)) * 9
        total += Integer.parseInt(paddedAccountPart.substring(7, 8)) * 7
        total += Integer.parseInt(paddedAccountPart.substring(8, 9)) * 3
        total += Integer.parseInt(paddedAccountPart.substring(9, 10)) * 6

        // Example: bank 2100 and office 0418 give 0021000418. The weighted sum is 8+8+28+3+48 =
        // 95, 95 % 11 = 7 and 11 - 7 = 4, so the digit at index 8 must be 4.
        var control = 11 - total % 11
        // A remainder of 1 gives 10, which is mapped to 1; a remainder of 0 gives 11, which is
        // mapped to 0. The result is therefore always a single digit.
        control = when (control) {
            10 -> 1
            11 -> 0
            else -> control
        }

        // Failing the first digit returns early, so the second sum is never computed.
        if (Integer.parseInt(ibanCd.substring(8, 9)) != control) return false

        // The second control digit covers the last ten digits (the account part) with the same
        // weights and is compared to index 9.
        val controlPart = ibanCd.substring(10, 20)

        var secondTotal = 0
        secondTotal += Integer.parseInt(controlPart.substring(0, 1)) * 1
        secondTotal += Integer.parseInt(controlPart.substring(1, 2)) * 2
        secondTotal += Integer.parseInt(controlPart.substring(2, 3)) * 4
        secondTotal += Integer.parseInt(controlPart.substring(3, 4)) * 8
        secondTotal += Integer.parseInt(controlPart.substring(4, 5)) * 5
        secondTotal += Integer.parseInt(controlPart.substring(5, 6)) * 10
        secondTotal += Integer.parseInt(controlPart.substring(6, 7)) * 9
        secondTotal += Integer.parseInt(controlPart.substring(7, 8)) * 7
        secondTotal += Integer.parseInt(controlPart.substring(8, 9)) * 3
        secondTotal += Integer.parseInt(controlPart.substring(9, 10)) * 6

        // Example: account 0200051332 gives 4+50+9+21+9+12 = 105, 105 % 11 = 6 and 11 - 6 = 5. So
        // 21000418450200051332 passes both checks.
        var controlPartInteger = 11 - secondTotal % 11
        controlPartInteger = when (controlPartInteger) {
            10 -> 1
            11 -> 0
            else -> controlPartInteger
        }

        return Integer.parseInt(ibanCd.substring(9, 10)) == controlPartInteger
    }

    /**
     * isNotBlank rejects both empty and whitespace-only text. The default error is resolved from
     * resources on each call. The check reads editText.text directly rather than realText.
     */
    private fun createNotEmptyAssertion(editText: EditText, error: String = editText.context.getString(R.string.FieldValidationGenericError)): Assertion =
        Assertion(editText.text.isNotBlank(), error)

    /**
     * Passes if validateNif or validateNie accepts the text. The infix Boolean or does not
     * short-circuit, so both validators always run.
     */
    private fun createDocumentNumberAssertion(): Assertion =
        Assertion(
            SpanishDocumentNumberValidator.validateNif(etAccountHolderDocumentNumber.realText) or
                    SpanishDocumentNumberValidator.validateNie(etAccountHolderDocumentNumber.realText),
            context.getString(R.string.SignInMadridistasErrorDocumentNumber)
        )
}
