/*
 * Drives the personal-data step of a sign-up form: it binds the layout's inputs, copies each edit
 * into the sign-up data held by the inherited data owner, and keeps a read-only summary text in
 * step with it. Each input change recomputes an Assertion whose delegate updates that input's
 * error state. The country lists arrive asynchronously from the platform client's countries
 * handler, so residence and phone-prefix selections are applied once on load and again when data
 * changes. A Spanish residence ("ES") switches on document-type and document-number checks and a
 * stricter phone check. The form is valid only when every assertion built in validatePersonalData
 * is valid.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import co.ceryle.segmentedbutton.SegmentedButton
import co.ceryle.segmentedbutton.SegmentedButtonGroup
import com.google.android.material.textfield.TextInputLayout
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.authorization.AuthDataStore
import com.dalnoren.mcclient.MyMadrid.utils.Assertion
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils.getLanguage
import com.dalnoren.mcclient.MyMadrid.utils.SimpleTextWatcher
import com.dalnoren.mcclient.MyMadrid.utils.TextViewInputFilter
import com.dalnoren.mcclient.MyMadrid.utils.Utils.getAge
import com.dalnoren.mcclient.MyMadrid.utils.assertionObservable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.dateFormat
import com.dalnoren.mcclient.MyMadrid.utils.extensions.emptyString
import com.dalnoren.mcclient.MyMadrid.utils.extensions.realText
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isValidEmail
import com.dalnoren.mcclient.MyMadrid.utils.extensions.onItemSelected
import com.dalnoren.mcclient.MyMadrid.utils.extensions.selectLast
import com.dalnoren.mcclient.MyMadrid.utils.extensions.setText
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visibleOrGone
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.views.EnhancedRadioGroup
import com.dalnoren.mcclient.MyMadrid.views.SpinnerHintAdapter2
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.country.Country
import com.microsoft.mdp.sdk.service.ServiceResponseListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Form step for name, email, birthday, document, gender, residence country and phone; it works
 * with the shared sign-up data through the inherited dataOwner, which may be null, and every write
 * to it is skipped in that case.
 */
class PersonalDataFormView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MadridistasSignUpFormView(context, attrs, defStyleAttr) {

    private val tvCountryOfResidenceTitle: TextView by findView(R.id.tvCountryOfResidenceTitle)
    /**
     * Shown only while the residence question has no valid answer;
     * onCountryOfResidenceChangedInternal hides it again.
     */
    internal val tvCountryResidenceError: TextView by findView(R.id.tvCountryResidenceError)
    private val rgCountryOfResidence: EnhancedRadioGroup by findView(R.id.rgCountryOfResidence)
    private val rbOutSpain: RadioButton by findView(R.id.rbOutSpain)
    private val rbSpain: RadioButton by findView(R.id.rbSpain)
    private val viewSignUpTypeGroup: SegmentedButtonGroup by findView(R.id.viewSignUpTypeGroup)
    private val btSignUpTypeBasic: SegmentedButton by findView(R.id.btSignUpTypeBasic)
    private val btSignUpTypeSpecial: SegmentedButton by findView(R.id.btSignUpTypeSpecial)
    private val tilEmail: TextInputLayout by findView(R.id.tilEmail)
    private val etEmail: EditText by findView(R.id.etEmail)
    private val tilName: TextInputLayout by findView(R.id.tilName)
    private val etName: EditText by findView(R.id.etName)
    private val tilSurname: TextInputLayout by findView(R.id.tilSurname)
    private val etSurname: EditText by findView(R.id.etSurname)
    internal val tilDay: TextInputLayout by findView(R.id.tilDay)
    private val etDay: EditText by findView(R.id.etDay)
    internal val tilMonth: TextInputLayout by findView(R.id.tilMonth)
    private val etMonth: EditText by findView(R.id.etMonth)
    internal val tilYear: TextInputLayout by findView(R.id.tilYear)
    private val etYear: EditText by findView(R.id.etYear)
    /**
     * Click target over the day, month and year fields; the birthday can only be picked through
     * the date dialog it opens.
     */
    private val viewBirthdayClickLayout: View by findView(R.id.viewBirthdayClickLayout)
    private val spinnerDocumentType: Spinner by findView(R.id.spinnerDocumentType)
    private val tilDocumentNumber: TextInputLayout by findView(R.id.tilDocumentNumber)
    private val etDocumentNumber: EditText by findView(R.id.etDocumentNumber)
    internal val spinnerGender: Spinner by findView(R.id.spinnerGender)
    internal val spinnerResidenceCountry: Spinner by findView(R.id.spinnerResidenceCountry)
    private val tilPhone: TextInputLayout by findView(R.id.tilPhone)
    private val etPhone: EditText by findView(R.id.etPhone)
    private val spinnerPhonePrefix: Spinner by findView(R.id.spinnerPhonePrefix)
    private val tvSubscriptionType: TextView by findView(R.id.tvSubscriptionType)
    private val tvEmail: TextView by findView(R.id.tvEmail)
    private val tvName: TextView by findView(R.id.tvName)
    private val tvBirthday: TextView by findView(R.id.tvBirthday)
    private val tvDocNumber: TextView by findView(R.id.tvDocNumber)
    private val tvGender: TextView by findView(R.id.tvGender)
    internal val tvResidenceCountry: TextView by findView(R.id.tvResidenceCountry)
    private val tvPhone: TextView by findView(R.id.tvPhone)
    private val tilEmailConfirmation: TextInputLayout by findView(R.id.tilEmailConfirmation)
    private val etEmailConfirmation: EditText by findView(R.id.etEmailConfirmation)

    /**
     * Each label is paired with a fixed code string; the spinner offers these three entries in
     * this order.
     */
    private val genders: List<GenderWrapper> by lazy {
        listOf(
            GenderWrapper(context.getString(R.string.SignInMadridistasMr), "3"),
            GenderWrapper(context.getString(R.string.SignInMadridistasMrs), "1"),
            GenderWrapper(context.getString(R.string.SignInMadridistasOther), "9")
        )
    }

    /**
     * NIF and NIE entries pick their own format validators in createAssertDocNumber, while the
     * passport entry only needs non-blank text.
     */
    private val documentTypes: List<DocumentTypeWrapper> by lazy {
        listOf(
            DocumentTypeWrapper(DocumentType.NIF, "NIF"),
            DocumentTypeWrapper(DocumentType.NIE, "NIE"),
            DocumentTypeWrapper(
                DocumentType.PASSPORT,
                context.getString(R.string.passport)
            )
        )
    }

    /**
     * One filter instance is shared by all text inputs listed in onContentViewCreated, and each of
     * them reports rejected characters through the same toast object.
     */
    private val textViewsInputFilter: TextViewInputFilter by lazy {
        TextViewInputFilter(
            InvalidCharacterToast(context)
        )
    }

    /**
     * Starts at the current moment and is changed in place by the date picker, or replaced in
     * onDataChanged; the adult check reads it directly, so it matters whether a date was picked or
     * loaded.
     */
    private var birthDate: Calendar = Calendar.getInstance()

    /**
     * Starts invalid with no message; its block shows the error text whenever the assertion is
     * invalid and hides it otherwise.
     */
    private var isFromSpainAssertion: Assertion by assertionObservable(
        Assertion(
            false, null
        )
    ) { tvCountryResidenceError.visibleOrGone(!it.isValid) }

    /**
     * This assertion and the ones delegated to a lazily found TextInputLayout are bound to that
     * layout; the lazy wrapper lets them be declared before the view hierarchy exists.
     */
    private var emailAssertion: Assertion by assertionObservable(lazy { tilEmail })

    private var emailConfirmationAssertion: Assertion by assertionObservable(lazy { tilEmailConfirmation })

    private var nameAssertion: Assertion by assertionObservable(lazy { tilName })

    private var surNameAssertion: Assertion by assertionObservable(lazy { tilSurname })

    /**
     * The block only toggles the error flag on the three date fields, so a birthday error shows no
     * message text.
     */
    private var birthdayAssertion: Assertion by assertionObservable(
        Assertion(
            false, null
        )
    ) { assertion ->
        tilDay.isErrorEnabled = !assertion.isValid
        tilMonth.isErrorEnabled = !assertion.isValid
        tilYear.isErrorEnabled = !assertion.isValid
    }

    /**
     * An invalid gender marks the spinner as activated, which the layout can style as an error.
     */
    private var genderAssertion: Assertion by assertionObservable(
        Assertion(
            false, null
        )
    ) { spinnerGender.isActivated = !it.isValid }

    /**
     * Besides the activated flag, assigning this also copies the selected spinner entry's text
     * into the summary, so the summary follows the spinner through this assertion.
     */
    internal var residenceCountryAssertion: Assertion by assertionObservable(
        Assertion(
            false, null
        )
    ) { assertion ->
        spinnerResidenceCountry.isActivated = !assertion.isValid
        tvResidenceCountry.text = spinnerResidenceCountry.selectedItem?.toString()
    }

    private var phoneAssertion: Assertion by assertionObservable(lazy { tilPhone })

    internal var docNumberAssertion: Assertion by assertionObservable(lazy { tilDocumentNumber })

    /**
     * Both lists stay empty until loadCountries succeeds; every lookup against them must cope with
     * that.
     */
    private var countries: List<CountryWrapper> = emptyList()
    private var countryPhonePrefixes: List<PhonePrefixWrapper> = emptyList()

    /**
     * Finds the phone-prefix entry whose country code matches the stored residence and returns its
     * prefix, or null if the list is empty or nothing matches.
     */
    private fun getUserCountryPrefix(): String? {
        return countryPhonePrefixes.firstOrNull {
            it.country.countryCode == dataOwner?.signUpData?.residenceCountry
        }?.country?.prefix
    }

    override val formTitle: String get() {
        return context.getString(R.string.SignInMadridistasPersonalDataUpper)
    }

    override val formSubTitle: String get() {
        return context.getString(R.string.SignInMadridistasEnterData)
    }

    override val formContentLayoutIdRes: Int get() {
        return R.layout.view_form_personal_data_content
    }

    override val formResumeLayoutIdRes: Int get() {
        return R.layout.view_form_personal_data_resume
    }

    /**
     * Validation is delegated so the same checks can run with or without pushing errors onto the
     * views.
     */
    override fun isFormValid(updateErrors: Boolean): Boolean {
        return validatePersonalData(updateErrors)
    }

    /**
     * Wires every input once the content layout is inflated: it sets texts and hints, attaches
     * listeners that write to the sign-up data and refresh assertions, adds guest-only fields,
     * filters and spinners, and then starts the country load.
     */
    override fun onContentViewCreated(v: View) {
        tvCountryOfResidenceTitle.text =
            context.getString(R.string.SignInMadridistasQuestionResideOutsideOfSpain)
        tvCountryResidenceError.text = context.getString(R.string.SignInMadridistasError)
        btSignUpTypeBasic.setText(context.getString(R.string.SignInMadridistasSubscriptionBasic))
        btSignUpTypeSpecial.setText(context.getString(R.string.SignInMadridistasSubscriptionSpecial))
        rbSpain.text = context.getString(R.string.No).lowercase(Locale.getDefault())
            .capitalize()
        // Nominative name for RadioButton are inversed (rbSpain = false value rbOutSpain = true)
        rbOutSpain.text = context.getString(R.string.Yes).lowercase(Locale.getDefault())
            .capitalize()
        tilEmail.hint = context.getString(R.string.SignInMadridistasEmail)
        tilEmailConfirmation.hint = context.getString(R.string.NewUserEmailHint)
        tilName.hint = context.getString(R.string.Name)
        tilSurname.hint = context.getString(R.string.SignInMadridistasSurnames)
        tilDay.hint =
            (context.getString(R.string.Day)).capitalize()
        tilMonth.hint =
            (context.getString(R.string.Month)).capitalize()
        tilYear.hint =
            (context.getString(R.string.Year)).capitalize()
        tilDocumentNumber.hint = context.getString(R.string.DocumentNumber)
        tilPhone.hint = context.getString(R.string.SignInMadridistasContactNumber)
        // The summary starts with the type-1 label before the user touches the segmented control.
        tvSubscriptionType.text = buildSubscriptionText(1)

        // Entries that are not CountryWrapper are ignored here, so only a real country updates the
        // stored residence and its assertion.
        spinnerResidenceCountry.onItemSelected<Any?> {
            (spinnerResidenceCountry.selectedItem as? CountryWrapper)?.let { countryWrapper ->
                dataOwner?.signUpData?.setResidenceCountry(this, countryWrapper.country.countryCode)
                residenceCountryAssertion = createResidenceCountryAssertion()
            }
        }

        // The stored phone is the prefix text joined with the typed number, so changing the prefix
        // must rebuild it as well.
        spinnerPhonePrefix.onItemSelected<Any?> {
            onPhoneTextChanged(buildPhoneText())
        }

        viewBirthdayClickLayout.setOnClickListener {
            showBirthdayPicker()
        }

        // Checking rbSpain maps to "ES" and checking rbOutSpain maps to null, so the stored
        // residence is cleared until a country is chosen from the spinner.
        rgCountryOfResidence.setOnCheckedChangeListener { group, checkedId ->
            val spanishResidence = if (checkedId == R.id.rbSpain) "ES" else null
            onCountryOfResidenceChangedInternal(spanishResidence)
            isFromSpainAssertion = createIsFromSpainAssertion()
            dataOwner?.signUpData?.setResidenceCountry(this, spanishResidence)
        }

        // Segment 0 maps to type 1 and segment 1 to type 2; any other position falls back to type
        // 1.
        viewSignUpTypeGroup.setOnClickedButtonListener { position ->
            val signUpType = when (position) {
                POSITION_BASIC -> 1
                POSITION_SPECIAL -> 2
                else -> 1
            }
            dataOwner?.signUpData?.setSubscriptionType(this, signUpType)
            val text = buildSubscriptionText(signUpType)
            // The subscription summary is shown only for non-Spanish residence, which is also the
            // only case where the segmented group is visible.
            tvSubscriptionType.text = if (rbOutSpain.isChecked) text else null
        }

        etEmail.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val email = s.toString()
                dataOwner?.signUpData?.contactEmail = email
                tvEmail.text = email
                emailAssertion = createEmailAssertion()
            }
        })

        // Name and surname watchers both rebuild the summary from both fields, e.g. "Ana" and
        // "Ruiz" give "Ana Ruiz", so the summary is right whichever field changed last.
        etName.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val name = s.toString()
                dataOwner?.signUpData?.name = name
                tvName.text =
                    (etName.text ?: emptyString()).toString() + ' ' + (etSurname.text ?: emptyString()).toString()
                nameAssertion = createNameAssertion()
            }
        })

        etSurname.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val surname = s.toString()
                dataOwner?.signUpData?.surname = surname
                tvName.text =
                    (etName.text ?: emptyString()).toString() + ' ' + (etSurname.text ?: emptyString()).toString()
                surNameAssertion = createSurnameAssertion()
            }
        })

        // The document number is stored and summarised as typed; its validity depends on the
        // residence and selected document type.
        etDocumentNumber.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val docNumber = s.toString()
                dataOwner?.signUpData?.documentNumber = docNumber
                tvDocNumber.text = docNumber
                docNumberAssertion = createAssertDocNumber()
            }
        })

        etPhone.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                onPhoneTextChanged(buildPhoneText())
            }
        })

        // Guest users get the editable email plus the confirmation field; validatePersonalData
        // checks the confirmation only for them.
        if (AuthDataStore.isGuestUser(context)) {
            guestUserViewConfiguration()
        }

        textViewsInputFilter.addInputFilters(
            etEmail,
            etName,
            etSurname,
            etDocumentNumber,
            etPhone
        )

        // Spinners are set up after the listeners; the country and prefix spinners get their
        // adapters later, when loadCountries answers.
        setUpGenderSpinner()
        setUpDocumentTypeSpinner()

        // Init
        loadCountries()
    }

    /**
     * Pushes stored sign-up data back into the inputs; setting each text also fires the watchers
     * above, which write the same value back and refresh the assertions.
     */
    override fun onDataChanged() {
        dataOwner?.signUpData?.contactEmail?.let(etEmail::setText)
        dataOwner?.signUpData?.name?.let(etName::setText)
        dataOwner?.signUpData?.surname?.let(etSurname::setText)
        if (dataOwner?.signUpData?.birthDate != null) {
            val c = Calendar.getInstance()
            c.time = dataOwner?.signUpData?.birthDate
            // Birth dates in year 1900 or earlier are treated as unset, leaving the fields and
            // birthDate untouched.
            if (c.get(Calendar.YEAR) > MINIMUM_BIRTH_YEAR) {
                birthDate = c
                etDay.setText(birthDate.get(Calendar.DAY_OF_MONTH).toString())
                // Calendar months are zero-based, so the shown month adds one: a stored March
                // gives MONTH 2 and shows "3".
                etMonth.setText((birthDate.get(Calendar.MONTH) + 1).toString())
                etYear.setText(birthDate.get(Calendar.YEAR).toString())
                tvBirthday.text =
                    dateFormat(DATE_FORMAT_PATTERN).format(birthDate.time)
            }
        }
        dataOwner?.signUpData?.documentNumber?.let(etDocumentNumber::setText)
        // Before the prefix list has loaded the raw stored phone is shown; after it, the residence
        // country's prefix is stripped, and a number starting with a different "+" prefix is not
        // shown at all.
        dataOwner?.signUpData?.phoneNumber?.let { userPhone ->
            if (countryPhonePrefixes.isNotEmpty()) {
                formatUserPhone(userPhone, getUserCountryPrefix())?.let(etPhone::setText)
            } else {
                etPhone.setText(userPhone)
            }
        }
        // Re-applies the residence only when one is stored; a null residence leaves the radio
        // group and spinners as they are.
        dataOwner?.signUpData?.residenceCountry?.let(::onCountryOfResidenceChangedInternal)
    }

    /**
     * Syncs the views to a residence code: "ES" checks rbSpain, any other non-null code checks
     * rbOutSpain, and null checks neither. Document fields show only for "ES" and the subscription
     * group only otherwise.
     */
    internal fun onCountryOfResidenceChangedInternal(spanishResidence: String?) {
        val isFormSpain = spanishResidence == "ES"
        spanishResidence?.let {
            rgCountryOfResidence.checkProgrammatically(
                if (isFormSpain) R.id.rbSpain else R.id.rbOutSpain
            )
        }
        tvCountryResidenceError.gone()
        viewSignUpTypeGroup.visibleOrGone(!isFormSpain)
        spinnerDocumentType.visibleOrGone(isFormSpain)
        tvDocNumber.visibleOrGone(isFormSpain)
        tilDocumentNumber.visibleOrGone(isFormSpain)
        // Document visibility just changed, so its assertion is recomputed for the current
        // residence.
        docNumberAssertion = createAssertDocNumber()
        // indexOfFirst returns -1 when no prefix matches, which is turned into null so the prefix
        // spinner keeps its selection.
        val index = countryPhonePrefixes.indexOfFirst {
            it.country.countryCode == spanishResidence
        }.takeIf { it != -1 }
        index?.let(spinnerPhonePrefix::setSelection)
        val countryIndex = countries.indexOfFirst {
            it.country.countryCode == spanishResidence
        }.takeIf { it != -1 }
        // If the code is not found, for example null or before the list loads, the residence
        // spinner falls back to selectLast.
        countryIndex?.let(spinnerResidenceCountry::setSelection) ?: run {
            spinnerResidenceCountry.selectLast()
        }
    }

    /**
     * Asynchronous request for countries in the app language; on success it fills both spinners
     * and re-applies stored data, on failure it only shows a generic toast and the lists stay
     * empty.
     */
    private fun loadCountries() {
        DigitalPlatformClient.getInstance()
            .countriesHandler
            .getCountriesByLanguage(getLanguage(context), object : ServiceResponseListener<List<Country>> {
                override fun onResponse(countries: List<Country>) {
                    // Residence entries are ordered by description, while phone prefixes are
                    // ordered by numeric prefix.
                    this@PersonalDataFormView.countries = countries
                        .sortedBy { it.description }
                        .map { CountryWrapper(it) }
                    this@PersonalDataFormView.countryPhonePrefixes = countries
                        .sortedBy { getPhonePrefixSortSelector(it) }
                        .map { PhonePrefixWrapper(it) }

                    // The hint text is passed to the adapter alongside the countries; the spinner
                    // is then reset with selectLast before the stored residence is re-applied.
                    val strinHint = context.getString(R.string.SignInMadridistasNationality)
                    spinnerResidenceCountry.adapter = SpinnerHintAdapter2(
                        context,
                        strinHint,
                        this@PersonalDataFormView.countries
                    ).apply {
                        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    }
                    spinnerResidenceCountry.selectLast()

                    spinnerPhonePrefix.adapter = SpinnerHintAdapter2(
                        context,
                        emptyString(),
                        this@PersonalDataFormView.countryPhonePrefixes
                    ).apply {
                        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                    }
                    spinnerPhonePrefix.selectLast()

                    // Runs only after both adapters exist, so the stored residence can now select
                    // matching entries in both spinners.
                    onCountryOfResidenceChangedInternal(dataOwner?.signUpData?.residenceCountry)

                    // Reformats the stored phone once prefixes are known: "+34612345678" with
                    // residence prefix "+34" becomes "612345678".
                    if (countryPhonePrefixes.isNotEmpty()) {
                        formatUserPhone(
                            dataOwner?.signUpData?.phoneNumber,
                            getUserCountryPrefix()
                        )?.let(etPhone::setText)
                    }
                }

                override fun onError(e: DigitalPlatformClientException) {
                    Toast.makeText(context, context.getString(R.string.ErrorGeneric), Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Gender uses the hint adapter, so the spinner can hold a non-GenderWrapper hint entry that
     * createGenderAssertion treats as no selection.
     */
    private fun setUpGenderSpinner() {
        val strinHint = context.getString(R.string.SignInMadridistasTreatment)
        spinnerGender.adapter = SpinnerHintAdapter2(
            context,
            strinHint,
            genders
        ).apply {
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        }
        spinnerGender.selectLast()
    }

    /**
     * A plain ArrayAdapter has no hint entry, so a document type is always selected; changing it
     * rechecks the number against the new type.
     */
    private fun setUpDocumentTypeSpinner() {
        spinnerDocumentType.adapter =
            ArrayAdapter(
                context,
                R.layout.simple_spinner_item,
                documentTypes
            ).apply {
                setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            }
        spinnerDocumentType.onItemSelected<Any?> {
            docNumberAssertion = createAssertDocNumber()
        }
    }

    /**
     * Opens the dialog on the current birthDate; on confirmation it updates birthDate, the three
     * fields, the stored date, the summary and the assertion.
     */
    private fun showBirthdayPicker() {
        DatePickerDialog(
            context,
            { _, year, monthOfYear, dayOfMonth ->
                birthDate[year, monthOfYear] = dayOfMonth
                etDay.setText(dayOfMonth.toString())
                etMonth.setText((monthOfYear + 1).toString())
                etYear.setText(year.toString())
                dataOwner?.signUpData?.setBirthDate(this, birthDate.time)
                tvBirthday.text = SimpleDateFormat(
                    "dd/MM/yyyy",
                    Locale.US
                )
                    .format(birthDate.time)
                birthdayAssertion = createBirthDateAssertion()
            },
            birthDate[Calendar.YEAR],
            birthDate[Calendar.MONTH],
            birthDate[Calendar.DAY_OF_MONTH]
        )
            .show()
    }

    /**
     * Every assertion is built even when errors are not shown, so the result never depends on what
     * the user touched; with updateAssertion true they are also pushed to the views.
     */
    private fun validatePersonalData(updateAssertion: Boolean): Boolean {
        val isFromSpainAssertion = createIsFromSpainAssertion()
        val emailAssertion = createEmailAssertion()
        // Registered users get a fixed valid assertion, because their form has no confirmation
        // field to compare.
        val emailConfirmationAssertion = if (AuthDataStore.isGuestUser(context)) {
            createConfirmationEmailAssertion()
        } else {
            Assertion(true, null)
        }
        val nameAssertion = createNameAssertion()
        val surNameAssertion = createSurnameAssertion()
        val birthdayAssertion = createBirthDateAssertion()
        val docNumberAssertion = createAssertDocNumber()
        val genderAssertion = createGenderAssertion()
        val resiCountryAssertion = createResidenceCountryAssertion()
        val phoneNumberAssertion = createPhoneAssertion()

        if (updateAssertion) {
            this.docNumberAssertion = docNumberAssertion
            this.isFromSpainAssertion = isFromSpainAssertion
            this.emailAssertion = emailAssertion
            this.emailConfirmationAssertion = emailConfirmationAssertion
            this.nameAssertion = nameAssertion
            this.surNameAssertion = surNameAssertion
            this.birthdayAssertion = birthdayAssertion
            this.genderAssertion = genderAssertion
            this.residenceCountryAssertion = resiCountryAssertion
            this.phoneAssertion = phoneNumberAssertion
        }

        return isFromSpainAssertion.isValid
                && emailAssertion.isValid
                && emailConfirmationAssertion.isValid
                && nameAssertion.isValid
                && surNameAssertion.isValid
                && birthdayAssertion.isValid
                && docNumberAssertion.isValid
                && genderAssertion.isValid
                && resiCountryAssertion.isValid
                && phoneNumberAssertion.isValid
    }

    /**
     * Valid once either radio button is checked, whichever it is.
     */
    private fun createIsFromSpainAssertion(): Assertion {
        return Assertion(
            rbOutSpain.isChecked || rbSpain.isChecked,
            context.getString(R.string.SignInMadridistasError)
        )
    }

    private fun createEmailAssertion(): Assertion {
        return Assertion(
            etEmail.text.toString().isValidEmail(),
            context.getString(R.string.SignInMadridistasErrorEmail)
        )
    }

    private fun createConfirmationEmailAssertion(): Assertion {
        val confirmationEmail = etEmail.text.toString() == etEmailConfirmation.text.toString()
        return Assertion(confirmationEmail, context.getString(R.string.NewUserErrorMail))
    }

    private fun createNameAssertion(): Assertion {
        val valid = !etName.text.isBlank()
        return Assertion(valid, context.getString(R.string.SignInMadridistasErrorName))
    }

    private fun createSurnameAssertion(): Assertion {
        val valid = !etSurname.text.isBlank()
        return Assertion(valid, context.getString(R.string.SignInMadridistasErrorSurnames))
    }

    /**
     * Adult means getAge of birthDate is 18 or more.
     */
    private fun createBirthDateAssertion(): Assertion {
        val isAdult = getAge(birthDate.time) >= 18
        return Assertion(isAdult, context.getString(R.string.SignInMadridistasError))
    }

    internal fun createAssertDocNumber(): Assertion {
        // Non-Spanish residents always pass, which suits the document fields being hidden for
        // them.
        val residentInSpain = dataOwner?.signUpData?.residenceCountry == "ES"
        if (!residentInSpain) {
            return Assertion(true, context.getString(R.string.SignInMadridistasErrorDocumentNumber))
        }

        // If the selected item is not a DocumentTypeWrapper the else branch applies, requiring
        // only non-blank text.
        val isValid = when ((spinnerDocumentType.selectedItem as? DocumentTypeWrapper)?.documentType) {
            DocumentType.NIF -> SpanishDocumentNumberValidator.validateNif(etDocumentNumber.realText)
            DocumentType.NIE -> SpanishDocumentNumberValidator.validateNie(etDocumentNumber.realText)
            else -> {
                !etDocumentNumber.realText.isNullOrBlank()
            }
        }

        return Assertion(
            isValid,
            context.getString(R.string.SignInMadridistasErrorDocumentNumber)
        )
    }

    /**
     * Only a real gender entry passes; the assertion carries no message, so the spinner's
     * activated state is the only feedback.
     */
    private fun createGenderAssertion(): Assertion {
        return Assertion(spinnerGender.selectedItem is GenderWrapper)
    }

    /**
     * Same test for residence: a non-CountryWrapper selection fails.
     */
    internal fun createResidenceCountryAssertion(): Assertion {
        return Assertion(spinnerResidenceCountry.selectedItem is CountryWrapper)
    }

    /**
     * For "ES" the whole field text must parse as a number in the allowed range; elsewhere any
     * non-blank text passes.
     */
    private fun createPhoneAssertion(): Assertion {
        val isValid = when {
            dataOwner?.signUpData?.residenceCountry == "ES" -> {
                isSpanishPhoneValid(etPhone.text.toString())
            }
            else -> !etPhone.text.isBlank()
        }

        return Assertion(
            isValid,
            context.getString(R.string.SignInMadridistasErrorContactNumber)
        )
    }

    /**
     * Type 1, 2 and 3 map to their labels; any other type leaves only the title and ": ".
     */
    private fun buildSubscriptionText(signUpType: Int): String {
        return context.getString(R.string.SignInMadridistaKindSubscription) + ": " + when (signUpType) {
            1 -> context.getString(R.string.SignInMadridistasSubscriptionBasic)
            2 -> context.getString(R.string.SignInMadridistasSubscriptionSpecial)
            3 -> context.getString(R.string.SignInMadridistasSubscriptionMagazine)
            else -> emptyString()
        }
    }

    /**
     * Joins the prefix spinner's item text with the typed number; with no selection only the typed
     * number remains.
     */
    internal fun buildPhoneText(): String {
        return (spinnerPhonePrefix.selectedItem?.toString() ?: emptyString()) + etPhone.text
    }

    /**
     * Any non-digit such as a space or "+" makes parsing fail; 612345678 passes, while 512345678
     * and ten-digit numbers fail.
     */
    private fun isSpanishPhoneValid(phone: String): Boolean {
        val phoneLong = phone.toLongOrNull()
        return phoneLong != null && phoneLong in MIN_PHONE_NUMBER..MAX_PHONE_NUMBER
    }

    /**
     * Builds the stored phone: for "ES" every "+34" in the text is removed before storing and
     * summarising, other residences keep the text with its prefix.
     */
    internal fun onPhoneTextChanged(phone: String) {
        var finalPhone = phone
        val isNotFormSpain = dataOwner?.signUpData?.residenceCountry == "ES"
        if (isNotFormSpain) {
            finalPhone = finalPhone.replace("+34", emptyString())
        }
        dataOwner?.signUpData?.phoneNumber = finalPhone
        tvPhone.text = finalPhone
        phoneAssertion = createPhoneAssertion()
    }

    /**
     * "+34" gives 34 for sorting; prefixes that do not parse give null, which sortedBy places
     * before all numbers.
     */
    internal fun getPhonePrefixSortSelector(country: Country): Int? {
        return country.prefix
            ?.replace("+", emptyString())
            ?.toIntOrNull()
    }

    /**
     * Returns a number without "+" unchanged, strips the given prefix from one that starts with
     * it, and returns null for any other "+" number or a null phone; a null prefix matches as
     * empty text and leaves the phone unchanged.
     */
    private fun formatUserPhone(userPhone: String?, userCountryPrefix: String?): String? {
        val phone = userPhone?.trim()
        return when {
            phone?.startsWith("+") == false -> {
                phone
            }
            phone?.startsWith(userCountryPrefix ?: emptyString()) == true -> {
                phone.replace(
                    userCountryPrefix ?: emptyString(),
                    emptyString()
                )
            }
            else -> null
        }
    }

    /**
     * Enables both email inputs, shows the confirmation field and rechecks the match on every
     * confirmation edit.
     */
    private fun guestUserViewConfiguration() {
        etEmail.isEnabled = true
        etEmailConfirmation.isEnabled = true
        tilEmailConfirmation.visible()
        // Only confirmation edits trigger this check; edits to the main email change the stored
        // email but not this assertion until the form is validated.
        etEmailConfirmation.addTextChangedListener((object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val email = s.toString()
                emailConfirmationAssertion = createConfirmationEmailAssertion()
            }
        }))
    }

    /**
     * The summary views are filled by the content listeners, so nothing is needed when the summary
     * layout is created.
     */
    override fun onResumeViewCreated(v: View) {

    }

    companion object {
        /**
         * Positions of the basic and special buttons in the segmented group.
         */
        private const val POSITION_BASIC = 0
        private const val POSITION_SPECIAL = 1

        private const val DATE_FORMAT_PATTERN = "dd/MM/yyy"
        /**
         * Stored birth years up to this value are ignored when loading data.
         */
        private const val MINIMUM_BIRTH_YEAR = 1900

        /**
         * Inclusive bounds for a Spanish phone read as one number.
         */
        private const val MIN_PHONE_NUMBER = 600_000_000
        private const val MAX_PHONE_NUMBER = 999_999_999
    }
}
