/*
 * Builds the shared part of a fan profile "more info" form as a vertical LinearLayout that
 * inflates a layout chosen by the subclass. It wires gender, title, sport and language spinners
 * and a penya autocomplete field, and writes each user choice straight into the held Fan. The
 * constructor first sets up the adapters, then starts asynchronous language and country loads,
 * then preselects the fan's stored values, and attaches the penya watcher last. Server results go
 * to the abstract onLanguages, onCountries and onStates hooks. Requests recorded through
 * addRequest are cancelled in onPause, and the validation helpers mark EditTexts by swapping their
 * background.
 */
package com.dalnoren.mcclient.MyMadrid.profile.moreview;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.profile.MoreInfoEventListener;
import com.dalnoren.mcclient.MyMadrid.profile.PenyaAdapter;
import com.dalnoren.mcclient.MyMadrid.profile.SimpleOnItemSelectedListener;
import com.dalnoren.mcclient.MyMadrid.profile.SpinnerHintAdapter;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SimpleTextWatcher;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.country.Country;
import com.microsoft.mdp.sdk.model.country.State;
import com.microsoft.mdp.sdk.model.fan.Fan;
import com.microsoft.mdp.sdk.model.fan.Gender;
import com.microsoft.mdp.sdk.model.fan.PreferredSport;
import com.microsoft.mdp.sdk.model.fan.Title;
import com.microsoft.mdp.sdk.model.languages.Language;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Class for the "More info" section.
 *
 */
public abstract class MoreInfoBaseView extends LinearLayout implements MoreInfoView {

    /**
     * Phone length limits for subclasses: 9 characters for Spain, 15 for other countries.
     */
    protected static final int PHONE_NUMBER_MAX_LENGTH_SPAIN = 9;
    protected static final int PHONE_NUMBER_MAX_LENGTH_DEFAULT = 15;
    protected static final int ADDRESS_MAX_LENGTH = 50;
    protected static final int CITY_MAX_LENGTH = 30;
    protected static final int ZIP_LENGTH = 5;
    protected static final int MIN_LENGTH = 1;
    /**
     * Used by isValidAge: a fan aged 14 passes and a fan aged 13 fails.
     */
    protected static final int FAN_MINIMUN_AGE = 14;

    /**
     * Compared with equalsIgnoreCase in isFanFromSpain and isFanFromUSA, so a stored "es" also
     * counts as Spain.
     */
    private static final String SPAIN_COUNTRY = "ES";
    private static final String USA_COUNTRY = "US";

    protected static final String NUMERIC_REGEX = "\\d+";
    /**
     * Parses "dd/MM/yyyy" strings. The constructor sets it to UTC, so "01/02/2000" becomes
     * midnight UTC on 1 February 2000 whatever the device zone is.
     */
    protected SimpleDateFormat parserDate = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

    /**
     * Maps each localized label shown in a spinner to the code stored on the Fan. The spinner
     * listeners look up the selected label here, so a label missing from the map, such as the
     * hint, yields null.
     */
    protected HashMap<String, Integer> genderNameCode = new HashMap<String, Integer>();
    protected HashMap<String, Integer> titleNameCode = new HashMap<String, Integer>();
    protected HashMap<String, Integer> sportNameCode = new HashMap<String, Integer>();
    protected HashMap<String, String> languageNameCode = new HashMap<String, String>();

    /**
     * Item lists for the hint adapters, filled in display order. The last entry added is the hint
     * label ("Gender", "Title", "Sport").
     */
    protected ArrayList<String> genders = new ArrayList<String>();
    protected ArrayList<String> titles = new ArrayList<String>();
    protected ArrayList<String> prefSports = new ArrayList<String>();
    protected ArrayList<String> penyaNames = new ArrayList<String>();
    /**
     * Set only when the loaded languages contain the fan's language code; otherwise it stays
     * empty.
     */
    String actualLanguage = "";

    protected ArrayAdapter<String> languagesAdapter;
    protected SpinnerHintAdapter genderAdapter;
    protected SpinnerHintAdapter titleAdapter;
    protected SpinnerHintAdapter sportAdapter;
    protected PenyaAdapter penyaAdapter;


    protected Fan mFan;
    protected MoreInfoEventListener mEventListener;


    /**
     * Ids passed to addRequest. cancelRequests cancels each non-null id and then empties the list.
     */
    private List<String> mRequests = new ArrayList<String>();

    /**
     * Id of the latest state request, kept so that a new loadStates call can cancel the one still
     * pending.
     */
    private String stateIdRequest = null;

    protected Spinner genderSpinner;
    protected Spinner languageSpinner;
    protected Spinner personTitleSpinner;
    protected Spinner sportSpinner;
    protected AutoCompleteTextView etPenya;

    /**
     * The fan must not be null because the constructor reads its gender, title, sport and penya
     * directly.
     */
    public MoreInfoBaseView(Context context, @NonNull Fan fan, MoreInfoEventListener eventListener) {
        super(context);

        this.mFan = fan;
        this.mEventListener = eventListener;

        // Using UTC keeps parsed dates from shifting by the device's offset.
        this.parserDate.setTimeZone(TimeZone.getTimeZone("UTC"));

        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);

        // The layout must be inflated before the findViewById calls below. getLayout runs inside
        // this super-class constructor, before subclass fields are initialised, so it must not
        // depend on them.
        inflate(context, getLayout(), this);

        genderSpinner = (Spinner) findViewById(R.id.spinner_gender);
        languageSpinner = (Spinner) findViewById(R.id.spinner_language);
        personTitleSpinner = (Spinner) findViewById(R.id.spinner_persontitle);
        sportSpinner = (Spinner) findViewById(R.id.spinner_sport);
        etPenya = (AutoCompleteTextView) findViewById(R.id.et_penya);

        etPenya.setHint(Utils.getResource(getContext(), "Penya"));
        // The adapters are set up before the preselection block below, because setSelection
        // indexes into their items.
        setUpPenyas();
        setUpLanguagesSpinner();
        setUpGenderSpinner();
        setUpPersonTitleSpinner();
        setUpPreferredSportSpinner();
        // Both loads are asynchronous, so their results arrive after the constructor returns,
        // through the callbacks.
        loadLanguages();
        loadCountries();

        // preselect the fan's current values

        if (fan.getGender() != null) {

            // Index 1 is Female because setUpGenderSpinner adds Male first and Female second. The
            // tag is set to the same index so the listener treats the selection as unchanged and
            // does not rewrite the fan's gender.
            if (fan.getGender().intValue() == Gender.FEMALE) {
                // mark gender female
                genderSpinner.setSelection(1);
                genderSpinner.setTag(1);

            } else if (fan.getGender().intValue() == Gender.MALE) {
                // mark gender male
                genderSpinner.setSelection(0);
                genderSpinner.setTag(0);

            }
        }

        // Mr is index 0 and Mss is index 1, following the order of setUpPersonTitleSpinner. The
        // tag again stops the listener from reacting.
        if (fan.getTitle() != null) {

            if (fan.getTitle().intValue() == Title.MR) {
                // set mr title
                personTitleSpinner.setSelection(0);
                personTitleSpinner.setTag(0);

            } else if (fan.getTitle().intValue() == Title.MSS) {
                // set mss title
                personTitleSpinner.setSelection(1);
                personTitleSpinner.setTag(1);

            }
        }


        // Indexes 0, 1 and 2 match the order Football, Basketball, Both in
        // setUpPreferredSportSpinner.
        if (fan.getPreferenceSport() != null) {

            if (fan.getPreferenceSport().intValue() == PreferredSport.FOOTBALL) {
                sportSpinner.setSelection(0);
                sportSpinner.setTag(0);

            } else if (fan.getPreferenceSport().intValue() == PreferredSport.BASKETBALL) {
                sportSpinner.setSelection(1);
                sportSpinner.setTag(1);

            } else if (fan.getPreferenceSport().intValue() == PreferredSport.BOTH) {
                sportSpinner.setSelection(2);
                sportSpinner.setTag(2);
            }
        }
        // The text is set before the watcher is attached, so the stored penya is not validated and
        // enableSave is not triggered on setup.
        etPenya.setText(fan.getPenya());
        setPenyasTextWatcher();
    }


    /**
     * Get the fan with the penya field updated
     * @return fan
     */
    @Override
    @CallSuper
    public Fan getFan() {

        // Only the penya is copied here, because the spinner listeners already write gender,
        // title, sport and language into mFan as they change.
        mFan.setPenya(String.valueOf(etPenya.getText()));
        return mFan;
    }

    @Override
    public String getFanActualLanguage() {
        return actualLanguage;
    }

    @Override
    public void onPause() {
        // Cancels the requests recorded through addRequest, so pending results are not delivered
        // to a paused view.
        cancelRequests();
    }

    private void setUpPenyas() {
        // The adapter is backed by penyaNames, which starts empty in this class.
        penyaAdapter = new PenyaAdapter(getContext(),
                android.R.layout.simple_dropdown_item_1line, penyaNames);

        etPenya.setAdapter(penyaAdapter);
        // Widens the dropdown to the full screen width instead of the field's width.
        etPenya.setDropDownWidth(SizeUtils.getScreenWidth(getContext()));
    }

    private void setPenyasTextWatcher(){
        etPenya.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable s){
                // Non-empty text counts as valid only if it exactly equals an entry in the
                // adapter's filtered list (case-sensitive). For example, with the list ["Penya
                // A"], typing "penya a" turns the text red and disables saving. Empty text is
                // allowed: it is shown in black and saving is enabled.
                if(!etPenya.getText().toString().isEmpty()){
                    PenyaAdapter adapter = (PenyaAdapter) etPenya.getAdapter();
                    List<String> penyasFiltered = adapter.getFileteredPenyas();
                    boolean found = false;
                    for(String namePenya : penyasFiltered){
                        if(namePenya.equals(etPenya.getText().toString())){
                            found = true;
                            break;
                        }
                    }
                    etPenya.setTextColor(ContextCompat.getColor(getContext(),found?R.color.black:R.color.red));
                    mEventListener.enableSave(found);
                } else {
                    etPenya.setTextColor(ContextCompat.getColor(getContext(),R.color.black));
                    mEventListener.enableSave(true);
                }

            }
        });
    }

    private void setUpLanguagesSpinner() {
        // Starts empty; loadLanguages fills it with localized language names.
        this.languagesAdapter = new ArrayAdapter<String>(this.getContext(), R.layout.simple_spinner_item, new ArrayList<String>());
        this.languagesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.languageSpinner.setAdapter(languagesAdapter);
        // Each spinner's tag holds the last position already handled. Here -1 means no language
        // has been chosen yet.
        this.languageSpinner.setTag(-1);
        this.languageSpinner.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The tag is compared with the position, so callbacks for the position just stored
                // (such as those from programmatic setSelection) do not overwrite mFan.
                if (((Integer)languageSpinner.getTag()) != position) {
                    mFan.setLanguage(languageNameCode.get(languagesAdapter.getItem(position)));
                    languageSpinner.setTag(position);
                }
            }
        });
        // Stays disabled until the languages response arrives. On error it is never enabled.
        this.languageSpinner.setEnabled(false);
    }

    private void setUpGenderSpinner() {
        // Each label is used both as a map key and as a list item, so the two stay consistent. If
        // two translations were equal, the later put would win.
        this.genderNameCode.put(Utils.getResource(getContext(), "Male"), Gender.MALE);
        this.genderNameCode.put(Utils.getResource(getContext(), "Female"), Gender.FEMALE);

        this.genders.add(Utils.getResource(getContext(), "Male"));
        this.genders.add(Utils.getResource(getContext(), "Female"));

        // The hint label goes last. The spinner starts on position getCount(), and the tag is set
        // to the same value so that this initial selection is ignored by the listener.
        this.genders.add(Utils.getResource(getContext(), "Gender"));
        this.genderAdapter = new SpinnerHintAdapter(getContext(), this.genders);
        this.genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.genderSpinner.setAdapter(this.genderAdapter);
        this.genderSpinner.setSelection(genderAdapter.getCount());
        this.genderSpinner.setTag(genderAdapter.getCount());
        this.genderSpinner.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (((Integer)genderSpinner.getTag()) != position) {
                    genderSpinner.setTag(position);
                    // Looks up the code through the label. A position whose label is not in
                    // genderNameCode sets the fan's gender to null.
                    mFan.setGender(genderNameCode.get(genderAdapter.getItem(position)));
                }
            }
        });
    }

    private void setUpPreferredSportSpinner() {
        this.sportNameCode.put(Utils.getResource(getContext(), "Football"), PreferredSport.FOOTBALL);
        this.sportNameCode.put(Utils.getResource(getContext(), "Basketball"), PreferredSport.BASKETBALL);
        this.sportNameCode.put(Utils.getResource(getContext(), "Both"), PreferredSport.BOTH);

        this.prefSports.add(Utils.getResource(getContext(), "Football"));
        this.prefSports.add(Utils.getResource(getContext(), "Basketball"));
        this.prefSports.add(Utils.getResource(getContext(), "Both"));
        this.prefSports.add(Utils.getResource(getContext(), "Sport"));
        this.sportAdapter = new SpinnerHintAdapter(getContext(), this.prefSports);
        this.sportAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.sportSpinner.setAdapter(this.sportAdapter);
        // Same hint pattern as the gender spinner: the initial selection and the tag both equal
        // getCount().
        this.sportSpinner.setSelection(sportAdapter.getCount());
        this.sportSpinner.setTag(sportAdapter.getCount());
        this.sportSpinner.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (((Integer)sportSpinner.getTag()) != position) {
                    sportSpinner.setTag(position);

                    // A label missing from sportNameCode sets the preferred sport to null.
                    mFan.setPreferenceSport(sportNameCode.get(sportAdapter.getItem(position)));
                }
            }
        });
    }

    private void setUpPersonTitleSpinner() {
        this.titleNameCode.put(Utils.getResource(getContext(), "Mr"), Title.MR);
        this.titleNameCode.put(Utils.getResource(getContext(), "Mss"), Title.MSS);

        this.titles.add(Utils.getResource(getContext(), "Mr"));
        this.titles.add(Utils.getResource(getContext(), "Mss"));
        this.titles.add(Utils.getResource(getContext(), "Title"));
        this.titleAdapter = new SpinnerHintAdapter(getContext(), this.titles);
        this.titleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.personTitleSpinner.setAdapter(this.titleAdapter);
        // Same hint pattern: the initial selection and the tag both equal getCount().
        this.personTitleSpinner.setSelection(titleAdapter.getCount());
        this.personTitleSpinner.setTag(titleAdapter.getCount());
        this.personTitleSpinner.setOnItemSelectedListener(new SimpleOnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (((Integer)personTitleSpinner.getTag()) != position) {
                    personTitleSpinner.setTag(position);

                    // A label missing from titleNameCode sets the title to null.
                    mFan.setTitle(titleNameCode.get(titleAdapter.getItem(position)));
                }
            }
        });
    }

    private void loadLanguages() {

        // Requests the language list in the app's current language. Its result replaces the
        // adapter's contents.
        DigitalPlatformClient.getInstance().getLanguagesHandler().getLanguages(getContext(), LanguageUtils.getLanguage(getContext()), new ServiceResponseListener<List<Language>>() {

            @Override
            public void onResponse(List<Language> response) {

                // Skips the update when the view no longer has a context.
                if (getContext() == null) {
                    return;
                }

                // Defaults to position 0, so if the fan's language is not in the list, the first
                // language is shown. The tag is set to 0 as well, so the fan's language is not
                // changed.
                int fanLanguage = 0;
                languagesAdapter.clear();
                languageNameCode.clear();
                for (int i = 0; i < response.size(); i++) {
                    final Language language = response.get(i);

                    String localeLanguage = Utils.getLocaleDescription(getContext(), language.getDescriptions());
                    languageNameCode.put(localeLanguage, language.getLanguageCode());
                    languagesAdapter.add(localeLanguage);
                    // The match is case-insensitive. If several entries share the code, the last
                    // one wins.
                    if (mFan.getLanguage() != null && mFan.getLanguage().equalsIgnoreCase(language.getLanguageCode())) {
                        fanLanguage = i;
                        actualLanguage = mFan.getLanguage();
                    }
                }
                languageSpinner.setEnabled(true);
                // The tag is set to the same position, so the listener ignores this programmatic
                // selection and does not rewrite mFan's language.
                languageSpinner.setSelection(fanLanguage);
                languageSpinner.setTag(fanLanguage);

                // The subclass hook runs after the spinner is filled and enabled.
                onLanguages(response);
            }

            // On error the spinner stays disabled and onLanguages is not called.
            @Override
            public void onError(DigitalPlatformClientException exception) {

                // errors are ignored
            }
        });

    }

    private void loadCountries() {

        // The country list is passed unchanged to the subclass through onCountries. Nothing is
        // called on error.
        DigitalPlatformClient.getInstance().getCountriesHandler().getCountriesByLanguage(getContext(), LanguageUtils.getLanguage(getContext()), new ServiceResponseListener<List<Country>>() {

            @Override
            public void onResponse(List<Country> response) {

                onCountries(response);
            }

            @Override
            public void onError(DigitalPlatformClientException exception) {

                // errors are ignored
            }
        });

    }

    protected void loadStates() {

        // Cancelling the previous request ensures that only the states of the most recent country
        // reach onStates.
        if (stateIdRequest != null) {
            ServiceHandler.cancelTask(stateIdRequest);
        }

        // Reads the country from mFan, so callers must set the fan's country before calling this
        // method.
        stateIdRequest = DigitalPlatformClient.getInstance().getCountriesHandler().getCountryStates(getContext(), LanguageUtils.getLanguage(getContext()), mFan.getCountry(), new ServiceResponseListener<List<State>>() {

            @Override
            public void onResponse(final List<State> response) {

                onStates(response);
            }

            @Override
            public void onError(DigitalPlatformClientException exception) {

                // errors are ignored
            }
        });

        // Recorded so that onPause can cancel the request.
        addRequest(stateIdRequest);

    }

    /**
     * Establish the maximum length for a specific editText and if the length is greater the text of the editText is truncated.
     *
     * @param editText  Edit text in that you can set the max length.
     * @param minLenght Minimum length allowed.
     * @param maxLenght Maximum length allowed.
     */
    protected void setEditTextRangeLength(final EditText editText, final int minLenght, final int maxLenght) {
        // Same as the four-argument version, with no pattern: only the length range is checked.
        this.setEditTextRangeLength(editText, minLenght, maxLenght, null);
    }

    /**
     * Establish the maximum length for a specific editText and if the length is greater the text of the editText is truncated.
     *
     * @param editText Edit text in that you can set the max length.
     * @param minLenght Minimum length allowed.
     * @param maxLenght Maximum length allowed.
     * @param pattern Pattern checked in this EditText.
     */
    protected void setEditTextRangeLength(final EditText editText, final int minLenght, final int maxLenght, final String pattern) {
        ArrayList<InputFilter> filters = new ArrayList<>();

        // Keeps every existing filter except LengthFilters, so repeated calls replace the length
        // limit instead of stacking limits. Each call still adds another TextWatcher.
        for (int i = 0; i < editText.getFilters().length; i++) {
            InputFilter filter = editText.getFilters()[i];
            if (!(filter instanceof InputFilter.LengthFilter)) {
                filters.add(filter);
            }
        }

        // The LengthFilter truncates input beyond maxLenght, so in practice the error background
        // comes from the minimum length or the pattern.
        InputFilter.LengthFilter newFilter = new InputFilter.LengthFilter(maxLenght);

        filters.add(newFilter);

        InputFilter[] filterArray = filters.toArray(new InputFilter[filters.size()]);

        editText.setFilters(filterArray);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // matches() needs the whole string to fit. With min 1, max 5 and "\d+": "12a" and
                // "" get the error background, while "12345" clears it.
                if ((pattern != null && !s.toString().matches(pattern)) || s.length() < minLenght || s.length() > maxLenght){
                    setError(editText);
                }else{
                    clearError(editText);
                }
            }
        });
    }

    /**
     * Adds a listener for warn if EditText is not valid
     *
     * @param editText EditText that we set the listener
     * @param minLenght min lenght validate
     * @param maxLenght max lenght validate
     * @param pattern string pattern that EditText must follow
     */
    protected void setEditTextRangeLengthWarn(final EditText editText, final int minLenght, final int maxLenght, final String pattern) {
        // Runs the same check as setEditTextRangeLength but adds no LengthFilter, so longer text
        // can be typed and is only marked. With max 9, typing 10 digits shows the error
        // background.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if ((pattern != null && !s.toString().matches(pattern)) || s.length() < minLenght || s.length() > maxLenght){
                    setError(editText);
                }else{
                    clearError(editText);
                }
            }
        });
    }


    protected void setError(EditText editText) {
        // The error state is shown only by swapping the background drawable; no error text is set.
        editText.setBackgroundResource(R.drawable.bg_edittext_error);
    }

    protected void clearError(EditText editText) {
        // Restores the autocomplete-style background for any EditText passed in.
        editText.setBackgroundResource(R.drawable.bg_autocomplete_edittext);
    }

    /**
     * Return if the fan is member.
     *
     * @param fan User logged.
     * @return true if the fan is member.
     */
    protected boolean isFanMember(final Fan fan) {
        // Checks for null before unboxing the Boolean, so a null fan or a null flag gives false.
        return (fan != null && fan.getIsActiveMember() != null && fan.getIsActiveMember());
    }

    /**
     * Return if the fan is an active paid madridista. If madridistas are not enabled then returns false.
     *
     * @param fan User logged.
     * @return true if madridistas are enabled and the fan is an active paid fan.
     */
    protected boolean isFanMadridista(final Fan fan) {
        // Returns false whenever the app configuration has madridistas disabled, whatever the
        // fan's paid status.
        return (fan != null && AppConfigurationHandler.getInstance().isMadridistasEnabled() &&
                fan.getIsActivePaidFan() != null && fan.getIsActivePaidFan());
    }

    /**
     * Returns if the selected country is Spain.
     *
     * @param fan User logged.
     * @return true if the fan is from Spain.
     */
    protected boolean isFanFromSpain(final Fan fan) {

        // Unlike isFanMember, this does not check the fan for null. A null country gives false.
        return fan.getCountry() != null && fan.getCountry().equalsIgnoreCase(SPAIN_COUNTRY);
    }

    /**
     * Returns if the selected country is USA.
     *
     * @param fan User logged.
     * @return true if the fan is from USA.
     */
    protected boolean isFanFromUSA(final Fan fan) {

        // A null country gives false. The fan itself must not be null.
        return fan.getCountry() != null && fan.getCountry().equalsIgnoreCase(USA_COUNTRY);
    }

    /**
     * Checks if the fan is of legal age.
     *
     * @return true if the fan's age is at least {@link #FAN_MINIMUN_AGE}.
     */
    protected boolean isValidAge() {

        // A missing birth date counts as invalid.
        return mFan.getBirthDate() != null && Utils.getAge(mFan.getBirthDate()) >= FAN_MINIMUN_AGE;
    }


    /**
     * Return layout resource code.
     *
     * @return layout resource id
     */
    @LayoutRes
    protected abstract int getLayout();

    /**
     * Called from the countries response callback with the unchanged list.
     */
    protected abstract void onCountries(List<Country> countries);

    /**
     * Called after the language spinner has been filled, enabled and preselected.
     */
    protected abstract void onLanguages(List<Language> languages);

    /**
     * Called with the states of the country in mFan at the time of the latest loadStates call.
     */
    protected abstract void onStates(List<State> state);

    /**
     * Send the uri to the main activity
     *
     * @param uri Uri string with parameters.
     */
    protected final void onNavigateToLink(String uri) {
        // Final, so subclasses cannot change how links reach the event listener.
        mEventListener.onNavigateToLink(uri);
    }

    /**
     * Send mail to
     *
     * @param mailTo email to
     */
    protected final void onSendEmail(String mailTo) {
        // Final, so subclasses cannot change how email requests reach the event listener.
        mEventListener.onSendEmail(mailTo);
    }

    /**
     * Add request to list
     *
     * @param request id of the request to cancel later
     */
    protected void addRequest(String request) {
        // A null id is accepted here and skipped when cancelling.
        this.mRequests.add(request);
    }

    /**
     * Cancels all pending requests
     */
    public void cancelRequests() {
        // Cancels each recorded id and then clears the list, so a later call does not cancel the
        // same ids again.
        for (String request : mRequests) {
            if (request != null) {
                ServiceHandler.cancelTask(request);
            }
        }

        mRequests.clear();
    }

}
