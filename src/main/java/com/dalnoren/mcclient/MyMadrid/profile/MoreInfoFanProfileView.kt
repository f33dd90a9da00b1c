/*
 * Shows a fan's profile as an editable form and writes every edit straight into the Fan returned
 * by fanOwner, so the caller's Fan object is the form's model. The field listeners are wired once
 * in init, while update(fan) fills the fields from a Fan. Countries, languages and per-country
 * states come asynchronously from DigitalPlatformClient. Those requests are gathered in
 * compositeCancelable and statesRequest, and cancel() stops them. Which fields are enabled and
 * which show validation errors depends on whether the fan is a member, a paid fan or neither. That
 * choice is fixed lazily on first use, so fanOwner must be set before update or onValidationErrors
 * is first called.
 */
package com.dalnoren.mcclient.MyMadrid.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.base.CompositeCancelable
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.base.NoOpCancelable
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker
import com.dalnoren.mcclient.MyMadrid.profile.validator.ErrorEntry
import com.dalnoren.mcclient.MyMadrid.profile.validator.ErrorValidable
import com.dalnoren.mcclient.MyMadrid.profile.validator.FanValidator
import com.dalnoren.mcclient.MyMadrid.profile.validator.NoOpFanValidationErrorManager
import com.dalnoren.mcclient.MyMadrid.profile.validator.NormalFanValidationErrorManager
import com.dalnoren.mcclient.MyMadrid.profile.validator.PaidFanValidationErrorManager
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler
import com.dalnoren.mcclient.MyMadrid.utils.ViewEnabler
import com.dalnoren.mcclient.MyMadrid.utils.extensions.language
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isMember
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isPaidFan
import com.dalnoren.mcclient.MyMadrid.utils.extensions.localizedName
import com.dalnoren.mcclient.MyMadrid.utils.extensions.onChecked
import com.dalnoren.mcclient.MyMadrid.utils.extensions.responseListener
import com.dalnoren.mcclient.MyMadrid.utils.extensions.toHyperLink
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.dalnoren.mcclient.MyMadrid.utils.span.HyperLink
import com.dalnoren.mcclient.MyMadrid.views.AutoCompleteTextInputView
import com.dalnoren.mcclient.MyMadrid.views.DateInputView
import com.dalnoren.mcclient.MyMadrid.views.ExpandableTextView
import com.dalnoren.mcclient.MyMadrid.views.OptionsView
import com.dalnoren.mcclient.MyMadrid.views.TextInputView
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.model.country.Country
import com.microsoft.mdp.sdk.model.country.State
import com.microsoft.mdp.sdk.model.fan.DocumentType
import com.microsoft.mdp.sdk.model.fan.Fan
import com.microsoft.mdp.sdk.model.fan.Gender
import com.microsoft.mdp.sdk.model.fan.Title
import com.microsoft.mdp.sdk.model.languages.Language
import java.util.Calendar
import java.util.Date

class MoreInfoFanProfileView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr), FanUpdatable, Cancelable, ErrorValidable {

    /**
     * Every id below must exist in R.layout.view_more_info_fan. Init inflates that layout before
     * touching any of these views.
     */
    private val tvOasExplanation by findView<TextView>(R.id.tvOasExplanation)
    private val btOas by findView<Button>(R.id.btOas)
    private val tvPrivateInformationLabel by findView<TextView>(R.id.tvPrivateInformationLabel)
    private val tvAddressLabel by findView<TextView>(R.id.tvAddressLabel)
    private val tvOtherInfoLabel by findView<TextView>(R.id.tvOtherInfoLabel)
    private val ovTitle by findView<OptionsView>(R.id.ovTitle)
    private val tivRealName by findView<TextInputView>(R.id.tivRealName)
    private val tivSurname by findView<TextInputView>(R.id.tivSurname)
    private val tivSecondName by findView<TextInputView>(R.id.tivSecondName)
    private val ovDocumentType by findView<OptionsView>(R.id.ovDocumentType)
    private val tivDocumentNumber by findView<TextInputView>(R.id.tivDocumentNumber)
    private val divBirthDate by findView<DateInputView>(R.id.divBirthDate)
    private val ovGender by findView<OptionsView>(R.id.ovGender)
    private val tivMobileNumber by findView<TextInputView>(R.id.tivMobileNumber)
    private val tivPhoneNumber by findView<TextInputView>(R.id.tivPhoneNumber)
    private val acvPenya by findView<AutoCompleteTextInputView>(R.id.acvPenya)
    private val ovCountry by findView<OptionsView>(R.id.ovCountry)
    internal val ovState by findView<OptionsView>(R.id.ovState)
    internal val tivState by findView<TextInputView>(R.id.tivState)
    private val tivCity by findView<TextInputView>(R.id.tivCity)
    private val tivAddress by findView<TextInputView>(R.id.tivAddress)
    private val tivPostalCode by findView<TextInputView>(R.id.tivPostalCode)
    private val ovLanguage by findView<OptionsView>(R.id.ovLanguage)
    private val ovSport by findView<OptionsView>(R.id.ovSport)
    private val btGdprViewMore by findView<Button>(R.id.btViewMore)
    private val tvGdprDescription by findView<ExpandableTextView>(R.id.tvGdprDescription)
    private val cbSendInfoData by findView<CheckedTextView>(R.id.cbSendInfoData)
    private val cbSendDataToThirds by findView<CheckedTextView>(R.id.cbSendDataToThirds)

    //The first language selection is not stored in the fan
    private var firstTime = true

    /**
     * The order of each option list below matters. The getXxxOptionFor helpers map the first
     * constant to first() and the second to last(), so inserting a third entry would silently
     * change which option is selected.
     */
    private val titleOptions = listOf(
        OptionsView.OptionItem(context.getString(R.string.Mr), Title.MR),
        OptionsView.OptionItem(context.getString(R.string.Mss), Title.MSS)
    )

    private val documentTypeOptions = listOf(
        OptionsView.OptionItem(context.getString(R.string.Nif), DocumentType.NIF),
        OptionsView.OptionItem(context.getString(R.string.Passport), DocumentType.PASSPORT)
    )

    private val genderOptions = listOf(
        OptionsView.OptionItem(context.getString(R.string.Male), Gender.MALE),
        OptionsView.OptionItem(context.getString(R.string.Female), Gender.FEMALE)
    )

    /**
     * The numbers 1 and 2 are what gets stored in the fan's preferenceSport and what
     * getSportOptionForFanSport matches back.
     */
    private val sportOptions = listOf(
        OptionsView.OptionItem(context.getString(R.string.Football), 1),
        OptionsView.OptionItem(context.getString(R.string.Basketball), 2)
    )

    /**
     * These stay empty until their load callbacks run, so lookups against them return null before
     * then.
     */
    private var countryOptions: List<OptionsView.OptionItem<Country>> = emptyList()
    private var languageOptions: List<OptionsView.OptionItem<Language>> = emptyList()
    internal var stateOptions: List<OptionsView.OptionItem<State>> = emptyList()

    //Dependencies
    var actionsListener: MoreInfoProfileViewActionsListener? = null
    var fanOwner: FanOwner? = null
    private val penyasAdapter by lazy { PenyasAdapter(context) }
    /**
     * It is assigned only inside update's countries callback, and getNumberWithoutPrefix is only
     * called later in that same callback, so it is never read before it is set.
     */
    private lateinit var countryPrefixMap: Map<String, String>

    //Fields
    private val compositeCancelable = CompositeCancelable()
    /**
     * Holds the most recent states request. The country listener cancels the previous one before
     * starting a new one.
     */
    private var statesRequest: Cancelable = NoOpCancelable()
    /**
     * Built on first access by FanValidatorInitializer, which is handed this view.
     */
    val fanValidator by lazy(FanValidatorInitializer(context, this))
    /**
     * Chosen once, from the fan present at first access (normally the first onValidationErrors
     * call), and never re-evaluated. Members and a missing fan get the no-op manager. Paid fans
     * route address, state and phone errors to those inputs. Everyone else only gets postal code
     * and age errors, the latter shown on the birth date picker.
     */
    private val fanValidationErrorManager by lazy {
        val fan = fanOwner?.getFan()
        if (fan == null) {
            NoOpFanValidationErrorManager()
        } else if (fan.isMember) {
            NoOpFanValidationErrorManager()
        } else if (fan.isPaidFan) {
            PaidFanValidationErrorManager(
                mapOf(
                    ErrorEntry.POSTAL_CODE to tivPostalCode,
                    ErrorEntry.ADDRESS to tivAddress,
                    ErrorEntry.CITY to tivCity,
                    ErrorEntry.STATE to tivState,
                    ErrorEntry.STATE_LIST to ovState,
                    ErrorEntry.MOBILE_PHONE to tivMobileNumber,
                    ErrorEntry.HOME_PHONE to tivPhoneNumber
                )
            )
        } else {
            NormalFanValidationErrorManager(
                mapOf(
                    ErrorEntry.POSTAL_CODE to tivPostalCode,
                    ErrorEntry.AGE to divBirthDate
                )
            )
        }
    }
    /**
     * Also fixed on first access, which is normally the first update() call. If fanOwner has no
     * fan at that moment, the empty enabler is kept for the lifetime of the view. Members get only
     * the preference and consent views. Paid fans additionally get phones and address fields.
     * Other fans get every field, including name, document and country.
     */
    private val fanFieldEnabler by lazy {
        val fan = fanOwner?.getFan()
        if (fan == null) {
            ViewEnabler.empty()
        } else if (fan.isMember) {
            ViewEnabler(
                listOf(
                    ovTitle,
                    ovGender,
                    acvPenya,
                    ovSport,
                    ovLanguage,
                    cbSendInfoData,
                    cbSendDataToThirds
                )
            )
        } else if (fan.isPaidFan) {
            // State inputs are added for paid fans only when their country code is exactly "ES" or
            // "US". For any other country, or a null one, both state views are left out of the
            // list.
            val stateViews = if (fan.getCountry() == "ES" || fan.getCountry() == "US") {
                listOf(
                    ovState,
                    tivState
                )
            } else {
                emptyList()
            }
            ViewEnabler(
                listOf(
                    ovTitle,
                    ovGender,
                    acvPenya,
                    ovSport,
                    ovLanguage,
                    tivPhoneNumber,
                    tivMobileNumber,
                    tivCity,
                    tivAddress,
                    tivPostalCode,
                    cbSendInfoData,
                    cbSendDataToThirds
                ) + stateViews
            )
        } else {
            ViewEnabler(
                listOf(
                    ovTitle,
                    tivRealName,
                    tivSurname,
                    tivSecondName,
                    ovDocumentType,
                    acvPenya,
                    tivDocumentNumber,
                    divBirthDate,
                    ovGender,
                    tivPhoneNumber,
                    tivMobileNumber,
                    ovCountry,
                    ovState,
                    tivState,
                    tivCity,
                    tivAddress,
                    tivPostalCode,
                    ovLanguage,
                    ovSport,
                    cbSendInfoData,
                    cbSendDataToThirds
                )
            )
        }
    }

    companion object {
        /**
         * January 1 1900, computed once when the companion is initialised and carrying that
         * moment's time of day. update clamps older birth dates to it, so a stored 1850-05-03 is
         * shown as 1900-01-01.
         */
        private val MIN_DATE = Calendar.getInstance().run {
            set(Calendar.YEAR, 1900)
            set(Calendar.MONTH, Calendar.JANUARY)
            set(Calendar.DAY_OF_MONTH, 1)
            time
        }
    }

    /**
     * The labels and listeners must be set after inflate, because the views only exist once the
     * layout is in place. Every listener looks up fanOwner's fan at event time, so edits made
     * while there is no fan are dropped.
     */
    init {
        orientation = VERTICAL
        inflate(context, R.layout.view_more_info_fan, this)
        tvOasExplanation.text = context.getString(R.string.MembersTextReadOnlyFields)
        btOas.text = context.getString(R.string.GoVirtualOffice)
        tvPrivateInformationLabel.text = context.getString(R.string.UserDataPrivateInformation)
        tvAddressLabel.text = context.getString(R.string.Address)
        tvOtherInfoLabel.text = context.getString(R.string.ProfileOtherInformation)
        ovTitle.label = context.getString(R.string.Title)
        tivRealName.label = context.getString(R.string.Name)
        tivSurname.label = context.getString(R.string.Surname)
        tivSecondName.label = context.getString(R.string.Secondname)
        ovDocumentType.label = context.getString(R.string.DocumentType)
        tivDocumentNumber.label = context.getString(R.string.DocumentNumber)
        divBirthDate.label = context.getString(R.string.BirthDate)
        tivMobileNumber.label = context.getString(R.string.MobileNumber)
        tivPhoneNumber.label = context.getString(R.string.HomeNumber)
        acvPenya.label = context.getString(R.string.Penya)
        ovGender.label = context.getString(R.string.Gender)
        ovCountry.label = context.getString(R.string.Country)
        ovState.label = context.getString(R.string.State)
        tivState.label = context.getString(R.string.State)
        tivCity.label = context.getString(R.string.City)
        tivAddress.label = context.getString(R.string.Address)
        tivPostalCode.label = context.getString(R.string.Zip)
        ovLanguage.label = context.getString(R.string.Language)
        ovSport.label = context.getString(R.string.Sport)
        cbSendInfoData.text = context.getString(R.string.NoSendInfoData)
        btGdprViewMore.text = context.getString(R.string.ViewMore)

        // The button is only made visible by update for members. The fan at click time is passed
        // on.
        btOas.setOnClickListener {
            fanOwner?.getFan()?.let {
                actionsListener?.onAccessToOasRequested(it)
            }
        }

        // The label is chosen from the state after toggling: collapsed shows ViewMore, expanded
        // shows ViewLess.
        btGdprViewMore.setOnClickListener {
            tvGdprDescription.toggle()
            btGdprViewMore.text = if (tvGdprDescription.isCollapsed()) context.getString(R.string.ViewMore) else context.getString(R.string.ViewLess)
        }

        createGdprTextAndHyperLinks()
        createSendDataToThirdsTextAndHyperLinks()
        ovTitle.options = titleOptions
        ovDocumentType.options = documentTypeOptions
        ovGender.options = genderOptions
        ovSport.options = sportOptions
        acvPenya.setAdapter(penyasAdapter)
        // Picking a country stores its code in the fan, then replaces any pending states request
        // with one for the new country. A late response for an older country is therefore
        // cancelled rather than overwriting the list.
        ovCountry.onOptionSelectedListener = {
            (it.value as? Country)?.let { country ->
                fanOwner?.getFan()?.country = country.countryCode
                statesRequest.cancel()
                statesRequest = loadCountryStates(country.countryCode) { states ->
                    stateOptions = states.map { state -> OptionsView.OptionItem(state.name, state) }
                    ovState.options = stateOptions
                    // The state list is shown when the country has states, otherwise the free text field
                    ovState.visibility = if (states.isEmpty()) View.GONE else View.VISIBLE
                    tivState.visibility = if (states.isEmpty()) View.VISIBLE else View.GONE
                    // The fan is read again here because it may have changed while the request was
                    // in flight.
                    val fan = fanOwner?.getFan()
                    getStateOptionForFanState(fan?.stateCode, fan?.state)?.let { option ->
                        ovState.setSelectedOption(option)
                    }
                }
                // It is also added to the composite, so cancel() reaches it. Every country change
                // adds another entry there.
                compositeCancelable.addCancelable(statesRequest)
            }
        }

        // The option values are the Int constants from Title, DocumentType, Gender and the sport
        // numbers, so the `as? Int` casts succeed for these lists.
        ovTitle.onOptionSelectedListener = { optionItem ->
            (optionItem.value as? Int)?.let { title ->
                fanOwner?.getFan()?.let { it.title = title }
            }
        }

        ovDocumentType.onOptionSelectedListener = { optionItem ->
            (optionItem.value as? Int)?.let { documentType ->
                fanOwner?.getFan()?.let { it.documentType = documentType }
            }
        }

        ovGender.onOptionSelectedListener = { optionItem ->
            (optionItem.value as? Int)?.let { gender ->
                fanOwner?.getFan()?.let { it.gender = gender }
            }
        }

        ovSport.onOptionSelectedListener = { optionItem ->
            (optionItem.value as? Int)?.let { sport ->
                fanOwner?.getFan()?.let { it.preferenceSport = sport }
            }
        }

        // A picked state sets both name and code. The free-text listener below sets the name and
        // clears the code, so whichever input was used last defines the fan's state.
        ovState.onOptionSelectedListener = { optionItem ->
            (optionItem.value as? State)?.let { state ->
                fanOwner?.getFan()?.let { it.state = state.name }
                fanOwner?.getFan()?.let { it.stateCode = state.stateCode }
            }
        }

        ovLanguage.onOptionSelectedListener = { optionItem ->
            (optionItem.value as? Language)?.let { language ->
                if (firstTime)
                    firstTime = false
                else
                    fanOwner?.getFan()?.let { it.language = language.languageCode }
            }
        }

        // Clearing stateCode makes getStateOptionForFanState fall back to matching by name.
        tivState.onTextChangeListener = { state ->
            fanOwner?.getFan()?.let { it.state = state }
            fanOwner?.getFan()?.let { it.stateCode = null }
        }

        tivRealName.onTextChangeListener = { name ->
            fanOwner?.getFan()?.let { it.name = name }
        }

        tivSurname.onTextChangeListener = { surname ->
            fanOwner?.getFan()?.let { it.surname = surname }
        }

        tivSecondName.onTextChangeListener = { secondName ->
            fanOwner?.getFan()?.let { it.secondName = secondName }
        }

        tivDocumentNumber.onTextChangeListener = { documentNumber ->
            fanOwner?.getFan()?.let { it.documentNumber = documentNumber }
        }

        tivMobileNumber.onTextChangeListener = { mobileNumber ->
            fanOwner?.getFan()?.let { it.mobileNumber = mobileNumber }
        }

        tivPhoneNumber.onTextChangeListener = { phoneNumber ->
            fanOwner?.getFan()?.let { it.homeNumber = phoneNumber }
        }

        acvPenya.onTextChangeListener = { penya ->
            fanOwner?.getFan()?.let { it.penya = penya }
        }

        tivCity.onTextChangeListener = { city ->
            fanOwner?.getFan()?.let { it.city = city }
        }

        tivAddress.onTextChangeListener = { address ->
            fanOwner?.getFan()?.let { it.address = address }
        }

        tivPostalCode.onTextChangeListener = { postalCode ->
            fanOwner?.getFan()?.let { it.zip = postalCode }
        }

        divBirthDate.onDateSelectedListener = { date ->
            fanOwner?.getFan()?.let { it.birthDate = date }
        }

        // The checkboxes express consent, while the fan stores the opposite flag. Checked means
        // noSendInfoData = false, and update applies the same inversion when filling the box.
        cbSendInfoData.onChecked { checked ->
            fanOwner?.getFan()?.let { it.noSendInfoData = !checked }
        }

        cbSendDataToThirds.onChecked { checked ->
            fanOwner?.getFan()?.let { it.noSendDataToThirds = !checked }
        }

        // Countries are sorted by description for display. The fan's country is selected once the
        // list arrives, which covers an update() that ran earlier, when its own lookup found an
        // empty list.
        compositeCancelable.addCancelable(loadCountries { countries ->
            countryOptions = countries
                .sortedBy { it.description }
                .map { OptionsView.OptionItem(it.description, it) }
            ovCountry.options = countryOptions

            getCountryOptionForFanCountry(fanOwner?.getFan()?.country)?.let {
                ovCountry.setSelectedOption(it)
            }
        })

        // It falls back to the context language when there is no fan or the fan has no language.
        compositeCancelable.addCancelable(loadLanguages { languages ->
            val userLanguage = fanOwner?.getFan()?.language ?: context.language
            addLanguagesOptions(languages, userLanguage)
        })
    }

    /**
     * Renders the GDPR notice with two links, the contact email and the data-protection URL. Both
     * are routed to navigateFromHyperLink, which tells them apart by comparing the url with the
     * same configuration values.
     */
    private fun createGdprTextAndHyperLinks() {
        var gpdrTextAndHyperLinks =
            context.getString(R.string.NewUserGDPR)

        val emailHyperLink = HyperLink(
            AppConfigurationHandler.getInstance().realMadridContactEmail,
            context.getString(R.string.NewUserGDPRSub1)
        )

        val dataProtectionHyperLink = HyperLink(
            AppConfigurationHandler.getInstance().getUrlDataProtection(context),
            context.getString(R.string.NewUserGDPRSub2)
        )

        tvGdprDescription.toHyperLink(::navigateFromHyperLink,
            gpdrTextAndHyperLinks, listOfNotNull(emailHyperLink, dataProtectionHyperLink))
    }

    /**
     * The sponsor-info URL given to this link is the value navigateFromHyperLink matches in its
     * third branch.
     */
    private fun createSendDataToThirdsTextAndHyperLinks() {
        var sendDataToThirdsTextAndHyperLinks =
            context.getString(R.string.NewUserNoSendDataToThirds)

        val realMadridSponsorHyperlink = HyperLink(AppConfigurationHandler.getInstance().getRealMadridSponsorInfoUrl(),
        context.getString(R.string.NewUserNoSendDataToThirdsSub1))

        cbSendDataToThirds.toHyperLink(::navigateFromHyperLink, sendDataToThirdsTextAndHyperLinks, listOfNotNull(realMadridSponsorHyperlink))
    }

    /**
     * Fills every field from fan. The list-backed selections (country, language, state) only
     * succeed if those lists have already loaded. Otherwise the load callbacks and the country
     * listener select them later.
     */
    override fun update(fan: Fan) {
        // This is usually the first access of fanFieldEnabler, so the member, paid or normal split
        // is decided from fanOwner's fan here, not from the argument.
        fanFieldEnabler.enableFields(true)
        // The OAS explanation and button are only ever made visible, never hidden again, if a
        // later update passes a non-member.
        if (fan.isMember) {
            tvOasExplanation.visible()
            btOas.visible()
        }

        tivRealName.editableText = fan.getName()
        tivSurname.editableText = fan.getSurname()
        tivSecondName.editableText = fan.getSecondName()
        tivDocumentNumber.editableText = fan.getDocumentNumber()
        // Birth dates before MIN_DATE are clamped, and a null date stays null.
        divBirthDate.date = fan.getBirthDate()?.ensureMinDate(MIN_DATE)
        divBirthDate.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
        // Each update starts its own countries request, because phone numbers need the country
        // prefixes before they can be shown. Until the request returns, the phone fields keep
        // their previous text.
        compositeCancelable.addCancelable(loadCountries { countries ->
            countryPrefixMap = countries.associate { it.countryCode to it.prefix }

            if (fan.getCountry() != null) {
                val country = fan.getCountry()!!

                if (fan.getHomeNumber() != null)
                    // Both numbers are only filled when the fan has a country. Otherwise the phone
                    // fields are left as they were.
                    tivPhoneNumber.editableText = fan.getHomeNumber()!!.getNumberWithoutPrefix(country)

                if (fan.getMobileNumber() != null)
                    tivMobileNumber.editableText = fan.getMobileNumber()!!.getNumberWithoutPrefix(country)
            }
        })
        acvPenya.editableText = fan.getPenya()
        tivState.editableText = fan.getState()
        tivCity.editableText = fan.getCity()
        tivAddress.editableText = fan.getAddress()
        tivPostalCode.editableText = fan.getZip()
        // This is the inverse of the fan's opt-out flags, matching the onChecked listeners in
        // init.
        cbSendInfoData.isChecked = !fan.getNoSendInfoData()
        cbSendDataToThirds.isChecked = !fan.getNoSendDataToThirds()

        getTitleOptionForFanTitle(fan.getTitle())?.let {
            ovTitle.setSelectedOption(it)
        }

        getDocumentTypeOptionForFanDocumentType(fan.getDocumentType())?.let {
            ovDocumentType.setSelectedOption(it)
        }

        getGenderOptionForFanGender(fan.getGender())?.let {
            ovGender.setSelectedOption(it)
        }

        getSportOptionForFanSport(fan.getPreferenceSport())?.let {
            ovSport.setSelectedOption(it)
        }

        getCountryOptionForFanCountry(fan.getCountry())?.let {
            ovCountry.setSelectedOption(it)
        }

        getLanguageOptionForFanLanguage(fan.getLanguage())?.let {
            ovLanguage.setSelectedOption(it)
        }

        getStateOptionForFanState(fan.getStateCode(), fan.getState())?.let {
            ovState.setSelectedOption(it)
        }
    }

    /**
     * statesRequest is also in the composite, and cancelling it twice is part of this sequence.
     * penyasAdapter has already been created by init's setAdapter.
     */
    override fun cancel() {
        compositeCancelable.cancel()
        statesRequest.cancel()
        penyasAdapter.cancel()
    }

    /**
     * This uses whichever manager was picked on the first call, so a fan whose status changes
     * later keeps the original mapping.
     */
    override fun onValidationErrors(validationErrors: List<ValidationError>) {
        fanValidationErrorManager.onValidationErrors(validationErrors)
    }

    /**
     * Any value other than the two constants, including null, selects nothing and leaves the
     * current selection.
     */
    private fun getTitleOptionForFanTitle(fanTitle: Int?): OptionsView.OptionItem<Int>? {
        return when {
            fanTitle == Title.MR -> titleOptions.first()
            fanTitle == Title.MSS -> titleOptions.last()
            else -> null
        }
    }

    private fun getDocumentTypeOptionForFanDocumentType(fanDocumentType: Int?): OptionsView.OptionItem<Int>? {
        return when {
            fanDocumentType == DocumentType.NIF -> documentTypeOptions.first()
            fanDocumentType == DocumentType.PASSPORT -> documentTypeOptions.last()
            else -> null
        }
    }

    private fun getGenderOptionForFanGender(fanGender: Int?): OptionsView.OptionItem<Int>? {
        return when {
            fanGender == Gender.MALE -> genderOptions.first()
            fanGender == Gender.FEMALE -> genderOptions.last()
            else -> null
        }
    }

    private fun getSportOptionForFanSport(fanSport: Int?): OptionsView.OptionItem<Int>? {
        return when {
            fanSport == 1 -> sportOptions.first()
            fanSport == 2 -> sportOptions.last()
            else -> null
        }
    }

    /**
     * Returns the first option whose country code equals fanCountry, or null while countryOptions
     * is still empty.
     */
    private fun getCountryOptionForFanCountry(fanCountry: String?): OptionsView.OptionItem<Country>? {
        return countryOptions.find { it.value?.countryCode == fanCountry }
    }

    private fun getLanguageOptionForFanLanguage(fanLanguage: String?): OptionsView.OptionItem<Language>? {
        return languageOptions.find { it.value?.languageCode == fanLanguage }
    }

    /**
     * The state code is tried first, then the name. Example: stateCode null and state "X" matches
     * the option whose State has name "X". If neither matches, the result is null and no selection
     * is made.
     */
    internal fun getStateOptionForFanState(fanStateCode: String?, fanStateName: String?): OptionsView.OptionItem<State>? {
        return stateOptions.find { it.value.stateCode == fanStateCode } ?: stateOptions.find { it.value.name == fanStateName }
    }

    /**
     * Each loader wraps the SDK request in MdpCancelable so it can join compositeCancelable.
     * Requests use the device language from context, not the fan's language.
     */
    private fun loadCountries(callback: (List<Country>) -> Unit): Cancelable = MdpCancelable(
        DigitalPlatformClient.getInstance()
            .countriesHandler
            .getCountriesByLanguage(context.language, responseListener(callback) {}))

    private fun loadLanguages(callback: (List<Language>) -> Unit): Cancelable = MdpCancelable(
        DigitalPlatformClient.getInstance()
            .languagesHandler
            .getLanguages(context.language, responseListener(callback) {}))

    private fun loadCountryStates(country: String, callback: (List<State>) -> Unit): Cancelable = MdpCancelable(
        DigitalPlatformClient.getInstance()
            .countriesHandler
            .getCountryStates(context.language, country, responseListener(callback) {}))

    /**
     * The click is dispatched by comparing the link's url with the configured values, and the
     * first equal branch wins. The email link asks the listener to send mail; the other two open
     * the link. A url matching none of them is ignored.
     */
    private fun navigateFromHyperLink(view: View, hyperLink: HyperLink) {
        when (hyperLink.url) {
            AppConfigurationHandler.getInstance().getRealMadridContactEmail() -> {
                BITracker.trackBusinessNavigationAtOnceSimple(
                    "GdprMailClick",
                    "NewUserInfo",
                    "ExternalApp"
                )
                actionsListener?.onSendMailRequested(AppConfigurationHandler.getInstance().getRealMadridContactEmail())
            }
            AppConfigurationHandler.getInstance().getUrlDataProtection(context) -> {
                BITracker.trackBusinessNavigationAtOnceSimple(
                    "PrivacyPolicyClick",
                    "NewUserInfo",
                    "WebView"
                )
                actionsListener?.onHyperLinkClicked(hyperLink)
            }
            AppConfigurationHandler.getInstance().realMadridSponsorInfoUrl -> {
                BITracker.trackBusinessNavigationAtOnceSimple(
                    "SponsorInfoClick",
                    "NewUserInfo",
                    "WebView"
                )
                actionsListener?.onHyperLinkClicked(hyperLink)
            }
        }
    }

    /**
     * Returns minDate when this date is strictly earlier, otherwise this date itself.
     */
    private fun Date.ensureMinDate(minDate: Date) = if (before(minDate)) { minDate } else { this }

    /**
     * Removes every occurrence of the country's prefix, not just a leading one. Example: with
     * prefix "+34", "+34600111222" becomes "600111222". An unknown country code returns the number
     * unchanged.
     */
    private fun String.getNumberWithoutPrefix(countryCode: String): String {
        val prefix = countryPrefixMap[countryCode]
        return if (prefix != null) {
            replace(prefix, "")
        } else {
            this
        }
    }

    /**
     * Languages keep the server's order, unlike countries, which are sorted. Labels come from each
     * language's descriptions, localized for this context.
     */
    private fun addLanguagesOptions(languagesLst: List<Language>, userLanguage: String) {
        languageOptions = languagesLst.map { language -> OptionsView.OptionItem(language.descriptions.localizedName(context), language ) }
        ovLanguage.options = languageOptions

        // userLanguage is the fan's language or the device language. This selection is the first
        // ovLanguage event that the firstTime flag skips when it reaches the listener.
        getLanguageOptionForFanLanguage(userLanguage)?.let {
            ovLanguage.setSelectedOption(it)
        }
    }
}
