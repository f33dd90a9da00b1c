/*
 * A sign-up form step that collects a shipping address (street, postal code, country, state and
 * city), copying each value into signUpData and into a matching TextView and recomputing that
 * field's Assertion on every change. Countries are fetched once when the content view is created.
 * States are fetched each time a country with states (ES or US) is picked. Both replies reapply
 * whatever country or state is already stored, so stored data may arrive before or after its list.
 * onDataChanged and onResidenceCountryChanged push stored values back into the widgets, and
 * isFormValid rebuilds every check from the widgets' current contents.
 */
package com.dalnoren.mcclient.MyMadrid.madridistas.signup

import android.content.Context
import android.text.Editable
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.textfield.TextInputLayout
import com.dalnoren.mcclient.MyMadrid.R
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable
import com.dalnoren.mcclient.MyMadrid.utils.Assertion
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils
import com.dalnoren.mcclient.MyMadrid.utils.SimpleTextWatcher
import com.dalnoren.mcclient.MyMadrid.utils.TextViewInputFilter
import com.dalnoren.mcclient.MyMadrid.utils.assertionObservable
import com.dalnoren.mcclient.MyMadrid.utils.autoCancelable
import com.dalnoren.mcclient.MyMadrid.utils.extensions.equalsIgnoreCase
import com.dalnoren.mcclient.MyMadrid.utils.extensions.realText
import com.dalnoren.mcclient.MyMadrid.utils.extensions.gone
import com.dalnoren.mcclient.MyMadrid.utils.extensions.isVisible
import com.dalnoren.mcclient.MyMadrid.utils.extensions.selectLast
import com.dalnoren.mcclient.MyMadrid.utils.extensions.visible
import com.dalnoren.mcclient.MyMadrid.utils.findView
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable
import com.dalnoren.mcclient.MyMadrid.views.SpinnerHintAdapter2
import com.microsoft.mdp.sdk.DigitalPlatformClient
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException
import com.microsoft.mdp.sdk.model.country.Country
import com.microsoft.mdp.sdk.model.country.State
import com.microsoft.mdp.sdk.service.ServiceResponseListener
import kotlin.properties.Delegates

class ShipmentDataFormView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : MadridistasSignUpFormView(context, attrs, defStyleAttr) {

    private val tilAddress: TextInputLayout by findView(R.id.tilAddress)
    private val etAddress: EditText by findView(R.id.etAddress)
    private val tilPostalCode: TextInputLayout by findView(R.id.tilPostalCode)
    private val etPostalCode: EditText by findView(R.id.etPostalCode)
    private val spinnerCountries: Spinner by findView(R.id.spinnerCountry)
    private val spinnerState: Spinner by findView(R.id.spinnerState)
    private val tilState: TextInputLayout by findView(R.id.tilState)
    private val etState: EditText by findView(R.id.etState)
    private val tilCity: TextInputLayout by findView(R.id.tilCity)
    private val etCity: EditText by findView(R.id.etCity)
    /**
     * TextViews that mirror the entered values; each listener in onContentViewCreated writes its
     * value here at the same time as it writes signUpData.
     */
    private val tvAddress: TextView by findView(R.id.tvAddress)
    private val tvPostalCode: TextView by findView(R.id.tvPostalCode)
    private val tvCountry: TextView by findView(R.id.tvCountry)
    private val tvState: TextView by findView(R.id.tvState)
    private val tvCity: TextView by findView(R.id.tvCity)

    /**
     * tilAddress is handed over wrapped in lazy, so the view is not looked up when the property is
     * created.
     */
    private var addressAssertion: Assertion by assertionObservable(lazy { tilAddress })

    private var postalCodeAssertion: Assertion by assertionObservable(lazy { tilPostalCode })

    /**
     * Delegates.observable runs its callback only on assignment, so the initial invalid Assertion
     * leaves the normal background in place until the first real check; after that the spinner
     * gets the error background whenever the country check fails.
     */
    private var countryAssertion: Assertion by Delegates.observable(
            Assertion(false)
    ) { _, _, assertion ->
        spinnerCountries.setBackgroundResource(
                if (assertion.isValid) R.drawable.bg_spinner_stroked
                else R.drawable.bg_spinner_error
        )
    }

    /**
     * The same check is shown in two ways: as the spinner background when the state spinner is
     * visible (ES/US with a non-empty list), otherwise as the error text on tilState.
     */
    private var stateAssertion: Assertion by Delegates.observable(
            Assertion(false)
    ) { _, _, assertion ->
        if (spinnerState.isVisible)
            spinnerState.setBackgroundResource(
                    if (assertion.isValid) R.drawable.bg_spinner_stroked
                    else R.drawable.bg_spinner_error
            )
        else
            tilState.error = if (assertion.isValid) null else assertion.reason
    }

    private var cityAssertion: Assertion by assertionObservable(lazy { tilCity })

    /**
     * Holds the in-flight states request so loadStates can cancel it when the user switches to a
     * country without states.
     */
    private var stateRequest: Cancelable by autoCancelable()

    /**
     * Sorted wrappers for the current country's states; updateState searches this list by name, so
     * it is cleared whenever the country loses its state list.
     */
    private var states: List<StateWrapper> = emptyList()

    /**
     * Null whenever the selected item is not a CountryWrapper, and createAssertCountry relies on
     * that to treat the form as having no country.
     */
    private val selectedCountry: Country?
        get() = (spinnerCountries.selectedItem as? CountryWrapper)?.country

    private val selectedState: State?
        get() = (spinnerState.selectedItem as? StateWrapper)?.state

    /**
     * Created on first use in onContentViewCreated; the callback only shows a toast when a
     * filtered field rejects input.
     */
    private val textViewsInputFilter: TextViewInputFilter by lazy {
        TextViewInputFilter {
            Toast.makeText(
                    context,
                    "Caracter inválido, utilice caracteres occidentales",
                    Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Empty until the countries reply arrives, so updateCountry finds no index before then and
     * leaves the spinner alone.
     */
    private var countries: List<CountryWrapper> = emptyList()

    override val formTitle: String get() = context.getString(R.string.SignInMadridistasShipmentDataUpper)

    override val formSubTitle: String get() = context.getString(R.string.SignInMadridistasEnterData)

    /**
     * Validity is always recomputed from the widgets; updateErrors decides whether the fresh
     * results are also pushed to the error-showing properties.
     */
    override fun isFormValid(updateErrors: Boolean) = validateAddressData(updateErrors)

    override fun onContentViewCreated(v: View) {
        tilAddress.hint = context.getString(R.string.Address)
        tilPostalCode.hint = context.getString(R.string.Zip)
        tilState.hint = context.getString(R.string.State)
        tilCity.hint = context.getString(R.string.City)

        spinnerCountries.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Positions that do not hold a CountryWrapper return here and leave the stored
                // country untouched.
                val wrapper =
                        spinnerCountries.getItemAtPosition(position) as? CountryWrapper ?: return
                val country = wrapper.country ?: return
                dataOwner?.signUpData?.shipmentCountry = country.countryCode
                tvCountry.text = country.description
                // The country is stored before loadStates and attemptDataValidation run, because
                // the state and postal-code checks read shipmentCountry from signUpData.
                countryAssertion = createAssertCountry()
                loadStates(country.countryCode)
                attemptDataValidation()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {
            }
        }

        spinnerState.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                val wrapper = spinnerState.getItemAtPosition(position) as? StateWrapper ?: return
                dataOwner?.signUpData?.state = wrapper.state.name
                tvState.text = wrapper.state.name
                // Setting etState also fires its watcher, which stores the same name again and
                // refreshes stateAssertion.
                etState.setText(wrapper.state.name)
                stateAssertion = createAssertState()
                // The postal code is checked again here because for ES it must match the newly
                // selected province code.
                postalCodeAssertion = createAssertPostalCode()
                attemptDataValidation()
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {
            }
        }

        etAddress.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val address = s.toString()
                dataOwner?.signUpData?.address = address
                tvAddress.text = address
                addressAssertion = createAssertAddress()
            }
        })

        etPostalCode.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val postalCode = s.toString()
                dataOwner?.signUpData?.postalCode = postalCode
                tvPostalCode.text = postalCode
                postalCodeAssertion = createAssertPostalCode()
            }
        })

        etState.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val state = s.toString()
                dataOwner?.signUpData?.state = state
                tvState.text = state
                stateAssertion = createAssertState()
            }
        })

        etCity.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: Editable) {
                val city = s.toString()
                dataOwner?.signUpData?.city = city
                tvCity.text = city
                cityAssertion = createAssertCity()
            }
        })

        // Filters are added after the watchers are attached, and only to the four free-text
        // fields.
        textViewsInputFilter.addInputFilters(etAddress, etCity, etPostalCode, etState)

        // Countries are requested last, once every listener is in place to react to the selection
        // the reply applies.
        loadCountries()
    }

    /**
     * The country is applied before the state: selecting a country starts loadStates, and when
     * that reply arrives it applies the stored state to the new list. updateState, called first,
     * only sets the text.
     */
    override fun onDataChanged() {
        dataOwner?.signUpData?.address?.run { etAddress.setText(this) }
        dataOwner?.signUpData?.postalCode?.run { etPostalCode.setText(this) }
        dataOwner?.signUpData?.city?.run { etCity.setText(this) }
        dataOwner?.signUpData?.shipmentCountry?.run { updateCountry(this) }
        dataOwner?.signUpData?.state?.run { updateState(this) }
    }

    override fun onResidenceCountryChanged(country: String?) {
        // Residence "ES" locks the shipping country: the spinner is disabled and dimmed to half
        // opacity. Any other value re-enables it.
        spinnerCountries.isEnabled = country != "ES"
        spinnerCountries.alpha = if (country != "ES") 1.0f else 0.5f
        // Until countries have loaded there is nothing to select. The country is stored and
        // loadCountries applies the stored country itself when it finishes.
        if (spinnerCountries.adapter == null) {
            dataOwner?.signUpData?.shipmentCountry = country
            return
        }
        updateCountry(country)
        attemptDataValidation()
    }

    private fun loadCountries() {
        val client = DigitalPlatformClient.getInstance()
        val countriesHandler = client.countriesHandler
        val language = LanguageUtils.getLanguage(context)
        countriesHandler.getCountriesByLanguage(language, object : ServiceResponseListener<List<Country>> {
            override fun onResponse(countriesList: List<Country>) {
                // Countries are sorted by their localized description before wrapping, so adapter
                // order and the index search in updateCountry use the same list.
                countries = countriesList.sortedBy { it.description }.map { CountryWrapper(it) }
                val adapter = SpinnerHintAdapter2(
                        context,
                        context.getString(R.string.Country),
                        countries
                )
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                spinnerCountries.adapter = adapter
                spinnerCountries.selectLast()
                // This reapplies any country set by onDataChanged or onResidenceCountryChanged
                // while the request was pending.
                dataOwner?.signUpData?.shipmentCountry?.run { updateCountry(this) }
            }

            // On failure no adapter is set, so onResidenceCountryChanged keeps only storing the
            // country and updateCountry finds an empty list.
            override fun onError(e: DigitalPlatformClientException) {
                Toast.makeText(context, context.getString(R.string.ErrorGeneric), Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * All five checks are built before the final expression, so every field is evaluated even when
     * an earlier one fails, and all five errors can be shown together.
     */
    private fun validateAddressData(updateAssertions: Boolean): Boolean {
        val addressAssertion = createAssertAddress()
        val postalCodeAssertion = createAssertPostalCode()
        val countryAssertion = createAssertCountry()
        val stateAssertion = createAssertState()
        val cityAssertion = createAssertCity()

        if (updateAssertions) {
            this.addressAssertion = addressAssertion
            this.postalCodeAssertion = postalCodeAssertion
            this.countryAssertion = countryAssertion
            this.stateAssertion = stateAssertion
            this.cityAssertion = cityAssertion
        }

        return addressAssertion.isValid
                && postalCodeAssertion.isValid
                && countryAssertion.isValid
                && stateAssertion.isValid
                && cityAssertion.isValid
    }

    private fun createAssertAddress() = Assertion(
            !etAddress.text.isBlank(),
            context.getString(R.string.SignInMadridistasErrorAddress)
    )

    // For Spain the postal code must start with the selected province code
    private fun createAssertPostalCode() = Assertion(
            if (dataOwner?.signUpData?.shipmentCountry == "ES") {
                // Example: state code "8" is padded to "08", so "08001" passes and "28001" fails.
                // With no state selected the right side is null and the check fails.
                etPostalCode.realText.take(2) == selectedState?.getFormattedStateCode()
            } else !etPostalCode.text.isBlank(),
            context.getString(R.string.SignInMadridistasErrorZip)
    )

    /**
     * No reason text is given; the failure is shown only through the spinner background.
     */
    private fun createAssertCountry() = Assertion(selectedCountry != null)

    private fun createAssertState() = Assertion(
            if (countryHasStates(dataOwner?.signUpData?.shipmentCountry)) {
                spinnerState.selectedItem is StateWrapper
            } else !etState.text.isBlank(),
            context.getString(R.string.SignInMadridistasErrorState)
    )

    private fun createAssertCity() = Assertion(
            !etCity.text.isBlank(),
            context.getString(R.string.SignInMadridistasErrorCity)
    )

    private fun loadStates(countryCode: String) {
        if (countryHasStates(countryCode)) {
            val client = DigitalPlatformClient.getInstance()
            val countriesHandler = client.countriesHandler
            val language = LanguageUtils.getLanguage(context)
            // The wrapper is stored in stateRequest so a later switch to a country without states
            // can cancel this reply.
            stateRequest = MdpCancelable(countriesHandler.getCountryStates(language, countryCode, object : ServiceResponseListener<List<State>> {
                override fun onResponse(result: List<State>) {
                    states = result.sortedBy { it.name }.map { StateWrapper(it) }
                    // An empty list falls back to the free-text state field instead of showing a
                    // spinner with only a title.
                    if (states.isEmpty()) {
                        spinnerState.gone()
                        tilState.visible()
                    } else {
                        spinnerState.visible()
                        tilState.gone()
                        // The spinner title depends on the stored country: US gets its own state
                        // label and every other country gets the generic one.
                        val adapter = SpinnerHintAdapter2(context, buildStateTextForCountry(dataOwner?.signUpData?.shipmentCountry), states)
                        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                        spinnerState.adapter = adapter
                        spinnerState.selectLast()
                        // This reapplies a state stored before the list arrived, such as one set
                        // by onDataChanged.
                        dataOwner?.signUpData?.state?.run { updateState(this) }
                    }
                }

                // On error the free-text field is shown, so the user can still type a state.
                override fun onError(e: DigitalPlatformClientException) {
                    states = emptyList()
                    spinnerState.gone()
                    tilState.visible()
                }
            }))
        } else {
            // Cancelling the pending request keeps a late ES/US reply from bringing the spinner
            // back after the user has picked a country without states.
            stateRequest.cancel()
            states = emptyList()
            spinnerState.gone()
            tilState.visible()
        }
    }

    private fun updateCountry(countryCode: String?) {
        // A null code clears the country, the stored state and both state inputs, and shows the
        // free-text state field. It then continues into the checks below, which stop it before
        // setSelection when the selected item is no longer a country.
        if (countryCode == null) {
            spinnerCountries.selectLast()
            dataOwner?.signUpData?.shipmentCountry = countryCode
            tvCountry.text = null
            countryAssertion = createAssertCountry()
            states = emptyList()
            dataOwner?.signUpData?.state = null
            tvState.text = null
            etState.text = null
            spinnerState.gone()
            tilState.visible()
            stateAssertion = createAssertState()
        }
        // Skipping a country that is already selected avoids a second pass through the selection
        // listener and a second states request.
        if (countryCode == selectedCountry?.countryCode) return
        val countryIndex = countries.indexOfFirst { it.country.countryCode == countryCode }
        if (countryIndex == -1) return
        // setSelection leads to the country listener, which stores the code, loads states and
        // validates, so this method does not do those steps itself.
        spinnerCountries.setSelection(countryIndex)
    }

    private fun updateState(state: String) {
        // Names match ignoring case. When no name matches, the spinner keeps its current
        // selection, but the text is still copied into etState.
        val stateIndex = states.indexOfFirst { it.state.name.equalsIgnoreCase(state) }
        if (stateIndex != -1) spinnerState.setSelection(stateIndex)
        etState.setText(state)
    }

    private fun countryHasStates(countryCode: String?): Boolean =
            countryCode == "ES" || countryCode == "US"

    private fun buildStateTextForCountry(country: String?): String {
        return context.getString(
                if (country == "US") R.string.SignInMadridistasState
                else R.string.State
        )
    }

    private fun State.getFormattedStateCode(): String? {
        return stateCode?.let {
            // Single-character codes get a leading zero so they can be compared with the first two
            // postal-code digits: "8" becomes "08", while "28" stays as it is.
            if (it.length == 1) "0$it" else it
        }
    }

    /**
     * Nothing to set up here; the tv TextViews are filled by the listeners attached in
     * onContentViewCreated.
     */
    override fun onResumeViewCreated(v: View) {
    }

    override val formContentLayoutIdRes: Int get() = R.layout.view_form_shipment_data_content

    override val formResumeLayoutIdRes: Int get() = R.layout.view_form_shipment_data_resume
}
