/*
 * Shows and edits the signed-in fan's extended profile and saves it back through
 * DigitalPlatformClient's fan handler. The profile covers names, birth date, document, phones,
 * address, state, language, country, penya and three checkbox flags. onCreate builds the
 * fixed-choice spinner adapters and the birthday picker. onCreateView binds views and listeners
 * and asks FanDataHandler for the fan; onResponse fills the form, applies per-category locks and
 * length rules, then starts the language and country loads, and the country result may start the
 * state load. Every spinner listener and save() write into the one shared fan field, which save()
 * validates, completes from the text fields and sends with putFan.
 */
package com.dalnoren.mcclient.MyMadrid.profile;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.FanDataHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.NavigationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.appinsights.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.MenuItemsHandler;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.country.Country;
import com.microsoft.mdp.sdk.model.country.State;
import com.microsoft.mdp.sdk.model.fan.DocumentType;
import com.microsoft.mdp.sdk.model.fan.Fan;
import com.microsoft.mdp.sdk.model.fan.Gender;
import com.microsoft.mdp.sdk.model.fan.PreferredSport;
import com.microsoft.mdp.sdk.model.fan.Title;
import com.microsoft.mdp.sdk.model.languages.Language;
import com.microsoft.mdp.sdk.persistence.DBContext;
import com.microsoft.mdp.sdk.service.ServiceHandler;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class MoreProfileFragment extends UserProfileBaseFragment implements ServiceResponseListener<Fan>{


	/**
	 * Minimum age in years checked by isValidAge, which save() applies only to fans who are
	 * neither members nor paid fans.
	 */
	private static final int FAN_MINIMUN_AGE=14;
	/**
	 * Used as both minimum and maximum, so a paid fan's zip must have exactly 5 characters.
	 */
	private static final int ZIP_LENGTH=5;
	/**
	 * Lower bound for required free-text fields; 1 means the field may not be empty.
	 */
	private static final int MIN_LENGTH=1;
	/**
	 * Outside Spain a paid fan's phone may have 1 to 15 characters; for Spain it must be exactly 9
	 * digits.
	 */
	private static final int PHONE_NUMBER_MAX_LENGTH_DEFAULT=15;
	private static final int PHONE_NUMBER_MAX_LENGTH_SPAIN=9;
	/**
	 * Whole-string digit pattern used with String.matches, so "28013" matches while "" and "2801A"
	 * do not.
	 */
	private static final String NUMERIC_REGEX = "\\d+";	
	private static final int CITY_MAX_LENGTH=30;
	private static final int ADDRESS_MAX_LENGTH=50;
	/**
	 * Resource key of the dialog message shown when isValidPaidFan fails. It is reset to the
	 * generic key at each validation and switched to the numeric key when a Spain digit rule
	 * fails.
	 */
	private String madridistaErrorResource = "MessageSaveUserProfileDataError";
	
	/**
	 * Compared case-insensitively with fan.getCountry(); only these two countries get a state
	 * spinner in loadStates.
	 */
	private static final String SPAIN_COUNTRY = "ES";
	private static final String USA_COUNTRY = "US";


	TextView tvPartners;
	Button btPartners;
	EditText name;
	EditText secondName;
	EditText surname;
	EditText birthday;
	EditText documentNumber;
	EditText mobileNumber;
	EditText homeNumber;
	EditText address;
	EditText zip;
	EditText city;
	EditText state;
	AutoCompleteTextView penya;
	CheckBox sendInfoToStore;	
	CheckBox noCommunicationsRealMadrid;
	CheckBox noInfoToThirds;
	Spinner languageSpinner;
	Spinner countrySpinner;
	Spinner stateSpinner;
	TextView save;
	TextView headerText;
	/**
	 * Built once in onCreate, starting at the current date; the loaded birth date is never passed
	 * to it.
	 */
	DatePickerDialog birthdayPickerDialog;
	/**
	 * Formats birth dates as day/month/year in the app's base-language locale, e.g. 3 March 2005
	 * becomes "03/03/2005".
	 */
	SimpleDateFormat parserDate;
	SpinnerHintAdapter countryAdapter;
	ArrayAdapter<String> languagesAdapter;
	TextView userCategory;
	TextView phonesCategory;
	TextView addressCategory;
	PenyaAdapter penyaAdapter;
    SpinnerHintAdapter docTypeAdapter;
    Spinner docTypeSpinner;
    SpinnerHintAdapter stateAdapter;
    SpinnerHintAdapter genderAdapter;
    Spinner genderSpinner;
    SpinnerHintAdapter titleAdapter;
	Spinner titleSpinner;
    SpinnerHintAdapter sportAdapter;
    Spinner sportSpinner;
	View loading;
	ErrorView error;
	/**
	 * Display labels for the fixed spinners. Each list holds its real choices first and a hint
	 * label last, while the matching NameCode map holds only the real choices, so looking up the
	 * hint label yields null.
	 */
	ArrayList<String> genders=new ArrayList<String>();
	ArrayList<String> docTypes=new ArrayList<String>();
    ArrayList<String> titles=new ArrayList<String>();
    ArrayList<String> prefSports=new ArrayList<String>();
	private View preventClickView;

	/**
	 * The fan being edited. onResponse replaces it with the loaded fan, and save() sends this same
	 * object.
	 */
	private Fan fan=new Fan();
	
	ArrayList < String > countries = new ArrayList<String>();
    /**
     * Sorted state names backing the state spinner; the state spinner listener reads a name from
     * this list by position.
     */
    ArrayList < String > states = new ArrayList<String>();
	/**
	 * Maps shown country descriptions to country codes; the language, fixed-choice and state maps
	 * below work the same way, and stateNameEntity keeps the full State used by isValidPostalCode.
	 */
	HashMap<String,String> countriesNameCode=new HashMap<String,String>();
	HashMap<String,String> languageNameCode=new HashMap<String,String>();
    HashMap<String,Integer> docTypeNameCode=new HashMap<String,Integer>();
    HashMap<String,Integer> genderNameCode=new HashMap<String,Integer>();
    HashMap<String,Integer> titleNameCode=new HashMap<String,Integer>();
    HashMap<String,Integer> sportNameCode=new HashMap<String,Integer>();
	HashMap<String,State> stateNameEntity=new HashMap<String, State>();
	ArrayList< String > penyaNames=new ArrayList<String>();
	

	String actualCountry="";
	/**
	 * Code of the fan's language as last matched by the language load; save's success handler
	 * compares the saved language with it to decide whether to clear data and exit.
	 */
	String actualLanguage="";

    /**
     * Task id of the in-flight state request, kept so a newer country choice can cancel it through
     * ServiceHandler before a stale list arrives.
     */
    private String stateIdRequest;

	/**
	 * Registers the listener that save's success path notifies with onUserSaved.
	 */
	public static Fragment newInstance(UserProfileBaseFragment.UserSaveListener listener) {
		UserProfileBaseFragment f = new MoreProfileFragment();
		f.setUserSaveListener(listener);
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Date text is parsed and formatted with the base language's locale, not the device
		// default.
		parserDate = new SimpleDateFormat("dd/MM/yyyy",new Locale(LanguageUtils.getBaseLanguage(getActivity())));
		countryAdapter = new SpinnerHintAdapter(getActivity(), new ArrayList<String>());
		countryAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		stateAdapter = new SpinnerHintAdapter(getActivity(), new ArrayList<String>());
		stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		languagesAdapter = new ArrayAdapter<String>(getActivity(), R.layout.simple_spinner_item,	new ArrayList<String>());
		languagesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // Each localized label is both a map key and a list entry, so a selected label turns back
        // into the platform constant with one map lookup; the hint label ("DocumentType") is added
        // last and has no map entry.
        this.docTypeNameCode.put(Utils.getResource(getActivity(), "Nif"), DocumentType.NIF);
        this.docTypeNameCode.put(Utils.getResource(getActivity(), "Passport"), DocumentType.PASSPORT);
        this.docTypes.add(Utils.getResource(getActivity(), "Nif"));
        this.docTypes.add(Utils.getResource(getActivity(), "Passport"));
        this.docTypes.add(Utils.getResource(getActivity(), "DocumentType"));
        this.docTypeAdapter=new SpinnerHintAdapter(getActivity(), docTypes);
        this.docTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        this.genderNameCode.put(Utils.getResource(getActivity(), "Male"), Gender.MALE);
        this.genderNameCode.put(Utils.getResource(getActivity(), "Female"), Gender.FEMALE);
        this.genders.add(Utils.getResource(getActivity(), "Male"));
        this.genders.add(Utils.getResource(getActivity(), "Female"));
        this.genders.add(Utils.getResource(getActivity(), "Gender"));
        this.genderAdapter=new SpinnerHintAdapter(getActivity(), genders);
        this.genderAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        this.titleNameCode.put(Utils.getResource(getActivity(), "Mr"), Title.MR);
        this.titleNameCode.put(Utils.getResource(getActivity(), "Mss"), Title.MSS);
        this.titles.add(Utils.getResource(getActivity(), "Mr"));
        this.titles.add(Utils.getResource(getActivity(), "Mss"));
        this.titles.add(Utils.getResource(getActivity(), "Title"));
        this.titleAdapter=new SpinnerHintAdapter(getActivity(), titles);
        this.titleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        this.sportNameCode.put(Utils.getResource(getActivity(), "Football"), PreferredSport.FOOTBALL);
        this.sportNameCode.put(Utils.getResource(getActivity(), "Basketball"), PreferredSport.BASKETBALL);
        this.sportNameCode.put(Utils.getResource(getActivity(), "Both"), PreferredSport.BOTH);
        this.prefSports.add(Utils.getResource(getActivity(),"Football"));
        this.prefSports.add(Utils.getResource(getActivity(), "Basketball"));
        this.prefSports.add(Utils.getResource(getActivity(), "Both"));
        this.prefSports.add(Utils.getResource(getActivity(), "Sport"));
        this.sportAdapter=new SpinnerHintAdapter(getActivity(), prefSports);
        this.sportAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Autocomplete over penyaNames; the penya watcher added in onResponse checks typed text
		// against this adapter's filtered names.
		penyaAdapter = new PenyaAdapter(getActivity(), android.R.layout.simple_dropdown_item_1line, penyaNames);


		// onDateSet writes both the visible text and fan's birth date. monthOfYear is 0-based as
		// Calendar expects, so year 2005, month 2, day 3 gives "03/03/2005".
		final Calendar newBirthday = Calendar.getInstance();
		birthdayPickerDialog = new DatePickerDialog(getActivity(),
				new DatePickerDialog.OnDateSetListener() {
                    @Override
					public void onDateSet(DatePicker view,
										  int year, int monthOfYear, int dayOfMonth) {
						Calendar newDate = Calendar.getInstance();
						newDate.set(year, monthOfYear, dayOfMonth);
						birthday.setText(parserDate.format(newDate.getTime()));
						fan.setBirthDate(newDate.getTime());
					}
				}, newBirthday.get(Calendar.YEAR), newBirthday
				.get(Calendar.MONTH), newBirthday
				.get(Calendar.DAY_OF_MONTH));
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_profile_more, container,
				false);

		tvPartners = (TextView)root.findViewById(R.id.tv_partner_info);
		btPartners = (Button)root.findViewById(R.id.bt_partner);
		this.userCategory=(TextView)root.findViewById(R.id.moreinfo_cat_user);
		this.phonesCategory=(TextView)root.findViewById(R.id.moreinfo_cat_phones);
		this.addressCategory=(TextView)root.findViewById(R.id.moreinfo_cat_address);
		this.save=(TextView)root.findViewById(R.id.moreinfo_save);
		this.headerText=(TextView)root.findViewById(R.id.moreinfo_text);
		this.name=(EditText)root.findViewById(R.id.moreinfo_name);
		this.secondName=(EditText)root.findViewById(R.id.moreinfo_secondname);
		this.surname=(EditText)root.findViewById(R.id.moreinfo_surname);
		this.birthday=(EditText)root.findViewById(R.id.moreinfo_birthday);
		this.countrySpinner=(Spinner)root.findViewById(R.id.moreinfo_country);
		this.languageSpinner=(Spinner)root.findViewById(R.id.moreinfo_language);
		this.mobileNumber=(EditText)root.findViewById(R.id.moreinfo_mobile_number);
		this.homeNumber=(EditText)root.findViewById(R.id.moreinfo_home_number);
		this.address=(EditText)root.findViewById(R.id.moreinfo_address);
		this.zip=(EditText)root.findViewById(R.id.moreinfo_zip);
		this.city=(EditText)root.findViewById(R.id.moreinfo_city);
		this.state=(EditText)root.findViewById(R.id.moreinfo_state);
		this.penya=(AutoCompleteTextView)root.findViewById(R.id.moreinfo_penya);
		this.sendInfoToStore=(CheckBox)root.findViewById(R.id.moreinfo_sendtostore);
		this.noCommunicationsRealMadrid=(CheckBox)root.findViewById(R.id.moreinfo_nocommunicationstorm);
		this.noInfoToThirds=(CheckBox)root.findViewById(R.id.moreinfo_noinfotothirds);
		this.documentNumber=(EditText)root.findViewById(R.id.moreinfo_doc_number);
		this.loading=root.findViewById(R.id.loading);
		this.error=(ErrorView)root.findViewById(R.id.error);
        this.docTypeSpinner=(Spinner)root.findViewById(R.id.moreinfo_doc_type_spinner);
        this.genderSpinner=(Spinner)root.findViewById(R.id.moreinfo_gender_spinner);
        this.titleSpinner=(Spinner)root.findViewById(R.id.moreinfo_persontitle_spinner);
        this.sportSpinner=(Spinner)root.findViewById(R.id.moreinfo_sport_spinner);
		this.stateSpinner = (Spinner) root.findViewById(R.id.moreinfo_state_spinner);

		// Labels and hints are set from localized resources right after the views are found and
		// before any listener is attached.
		setTextResources(getActivity());

		// Tapping the birthday field opens the shared picker instead of accepting typed dates.
		this.birthday.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				birthdayPickerDialog.show();
			}
		});
		
		// This button is made visible only for members in onResponse and opens the "MEMBER" view
		// through NavigationHandler.
		this.btPartners.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				NavigationHandler.getInstance().navigateToView((FragmentActivity) MoreProfileFragment.this.getContext(), "MEMBER");
			}
		});
		
		this.languageSpinner.setAdapter(languagesAdapter);
		this.penya.setAdapter(penyaAdapter);
		this.penya.setDropDownWidth(SizeUtils.getScreenWidth(getActivity()));

		// Each spinner's tag holds the last position already written into fan. Tag -1 matches no
		// real position, so the first real selection is applied, and code that selects a position
		// and sets the same tag makes the listener skip rewriting fan.
		this.languageSpinner.setTag(Integer.valueOf(-1));
		this.languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if(((Integer) languageSpinner.getTag()).intValue() != position ){
					fan.setLanguage(languageNameCode.get(languagesAdapter.getItem(position)));
					languageSpinner.setTag(Integer.valueOf(position));
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});

		this.countrySpinner.setTag(Integer.valueOf(-1));
		// Changing country writes the mapped code into fan (null for the hint label) and reloads
		// states, which switches between the state spinner and the free-text state for the new
		// country.
		this.countrySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (((Integer) countrySpinner.getTag()).intValue() != position) {
					countrySpinner.setTag(Integer.valueOf(position));
					fan.setCountry(countriesNameCode.get(countryAdapter.getItem(position)));
                    loadStates();
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});

		this.stateSpinner.setTag(Integer.valueOf(-1));
		// Writes the name at this position of the sorted states list into fan.
		this.stateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (((Integer) stateSpinner.getTag()).intValue() != position) {
					stateSpinner.setTag(Integer.valueOf(position));
					fan.setState(states.get(position));
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});
		
		// Starts on the hint label, which is last. Selection and tag are both set to getCount(),
		// so the listener ignores that starting position and fan's document type stays untouched
		// until the user picks.
		this.docTypeSpinner.setAdapter(this.docTypeAdapter);
        this.docTypeSpinner.setSelection(docTypeAdapter.getCount());
        this.docTypeSpinner.setTag(docTypeAdapter.getCount());
		this.docTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if(((Integer) docTypeSpinner.getTag()).intValue() != position){
                    docTypeSpinner.setTag(Integer.valueOf(position));
					fan.setDocumentType(docTypeNameCode.get(docTypeAdapter.getItem(position)));
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});

        // Same hint-first setup as the document type spinner, resolved through genderNameCode.
        this.genderSpinner.setAdapter(this.genderAdapter);
        this.genderSpinner.setSelection(genderAdapter.getCount());
        this.genderSpinner.setTag(genderAdapter.getCount());
        this.genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(((Integer) genderSpinner.getTag()).intValue() != position){
                    genderSpinner.setTag(Integer.valueOf(position));
					fan.setGender(genderNameCode.get(genderAdapter.getItem(position)));
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Same hint-first setup, resolved through titleNameCode.
        this.titleSpinner.setAdapter(this.titleAdapter);
        this.titleSpinner.setSelection(titleAdapter.getCount());
        this.titleSpinner.setTag(titleAdapter.getCount());
        this.titleSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(((Integer) titleSpinner.getTag()).intValue() != position){
                    titleSpinner.setTag(Integer.valueOf(position));
					fan.setTitle(titleNameCode.get(titleAdapter.getItem(position)));
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Same hint-first setup, resolved through sportNameCode.
        this.sportSpinner.setAdapter(this.sportAdapter);
        this.sportSpinner.setSelection(sportAdapter.getCount());
        this.sportSpinner.setTag(sportAdapter.getCount());
        this.sportSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(((Integer) sportSpinner.getTag()).intValue() != position){
                    sportSpinner.setTag(Integer.valueOf(position));
					fan.setPreferenceSport(sportNameCode.get(sportAdapter.getItem(position)));
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
		
		
		// Overlay that onResponse hides once the first fan response arrives.
		preventClickView = root.findViewById(R.id.view_prevent_click);

		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
		
		// These stay disabled until their data arrives: loadLanguageCountry enables language for
		// every fan and country for fans who are neither members nor paid fans, onResponse enables
		// penya, and loadStates enables the state spinner for non-members.
		this.countrySpinner.setEnabled(false);
		this.languageSpinner.setEnabled(false);
		this.penya.setEnabled(false);
		this.stateSpinner.setEnabled(false);
		// Passes this fragment as the ServiceResponseListener<Fan>, so the loaded fan reaches
		// onResponse and a failure reaches onError.
		FanDataHandler.refreshFan(getActivity(), this);
		return root;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// Only tablets get the half-width field layout.
		if (Utils.isTablet(getActivity())) {
			this.resizeFields();
		}
	}


	/**
	 * Sets every input to half the screen width and indents the three checkboxes by a quarter. On
	 * a 1600-pixel-wide screen, fields become 800 pixels wide and checkbox left margins 400; the
	 * checkbox cast needs a RelativeLayout parent.
	 */
	private void resizeFields() {

		tvPartners.getLayoutParams().width = SizeUtils.getScreenWidth(getActivity())/2;
		name.getLayoutParams().width = SizeUtils.getScreenWidth(getActivity())/2;
		this.secondName.getLayoutParams().width = SizeUtils.getScreenWidth(getActivity())/2;
		this.surname.getLayoutParams().width = SizeUtils.getScreenWidth(getActivity())/2;
		this.birthday.getLayoutParams().width = SizeUtils.getScreenWidth(getActivity())/2;
		this.documentNumber.getLayoutParams().width = SizeUtils.getScreenWidth(getActivity())/2;
		this.countrySpinner.getLayoutParams().width = SizeUtils.getScreenWidth(getActivity())/2;
		this.stateSpinner.getLayoutParams().width = SizeUtils.getScreenWidth(getActivity())/2;
		this.languageSpinner.getLayoutParams().width = SizeUtils.getScreenWidth(getActivity())/2;
		this.mobileNumber.getLayoutParams().width = SizeUtils.getScreenWidth(getActivity())/2;
		this.homeNumber.getLayoutParams().width = SizeUtils.getScreenWidth(getActivity())/2;
		this.address.getLayoutParams().width = SizeUtils.getScreenWidth(getActivity())/2;
		this.zip.getLayoutParams().width = SizeUtils.getScreenWidth(getActivity())/2;
		this.city.getLayoutParams().width = SizeUtils.getScreenWidth(getActivity())/2;
		this.state.getLayoutParams().width = SizeUtils.getScreenWidth(getActivity())/2;
		this.penya.getLayoutParams().width = SizeUtils.getScreenWidth(getActivity())/2;


        this.docTypeSpinner.getLayoutParams().width = SizeUtils.getScreenWidth(getActivity())/2;
        this.genderSpinner.getLayoutParams().width = SizeUtils.getScreenWidth(getActivity())/2;
        this.titleSpinner.getLayoutParams().width = SizeUtils.getScreenWidth(getActivity())/2;
        this.sportSpinner.getLayoutParams().width = SizeUtils.getScreenWidth(getActivity())/2;

		((RelativeLayout.LayoutParams)this.sendInfoToStore.getLayoutParams()).leftMargin = SizeUtils.getScreenWidth(getActivity())/4;
		((RelativeLayout.LayoutParams)this.noCommunicationsRealMadrid.getLayoutParams()).leftMargin = SizeUtils.getScreenWidth(getActivity())/4;
		((RelativeLayout.LayoutParams)this.noInfoToThirds.getLayoutParams()).leftMargin = SizeUtils.getScreenWidth(getActivity())/4;

	}

	/**
	 * Fills the form from the loaded fan. The overlay is hidden even when the fragment is
	 * detached, but everything else runs only while getActivity() is non-null, because views,
	 * colors and resources need the activity.
	 */
	@Override
	public void onResponse(Fan response) {

		preventClickView.setVisibility(View.GONE);

		if(getActivity()!=null){
			this.fan = response;
			// Locks are applied before values are written. Members take precedence, so a fan who
			// is both a member and a paid fan gets only the member locks and none of the paid-fan
			// length rules.
			if (isFanMember(fan)) {
				//Si es Membership las validaciones son distintas.
				partnersSpecialValidations();
			} else if (isFanMadridista(fan)) {
				//Si es Madridista las validaciones son distintas.
				madridistaSpecialValidations();
			}
			this.name.setText(fan.getName());
			this.secondName.setText(fan.getSecondName());
			this.surname.setText(fan.getSurname());
			// Birth dates earlier than 1 January 1900 are replaced with the current date in fan
			// itself, so a later save sends the replacement.
			if (fan.getBirthDate() != null) {
				Calendar calendar = Calendar.getInstance();
				calendar.set(1900, Calendar.JANUARY, 1);
				if (fan.getBirthDate().before(calendar.getTime())) {
					fan.setBirthDate(new Date());
				}
				this.birthday.setText(this.parserDate.format(fan.getBirthDate()));
			}
			this.mobileNumber.setText(fan.getMobileNumber());
			this.homeNumber.setText(fan.getHomeNumber());
			this.address.setText(fan.getAddress());
			this.city.setText(fan.getCity());
			this.zip.setText(fan.getZip());
			this.state.setText(fan.getState());
			this.penya.setText(fan.getPenya());

			// Positions follow the order labels were added in onCreate: male 0, female 1; Mr 0,
			// Mss 1; football 0, basketball 1, both 2; NIF 0, passport 1. Setting the tag too
			// keeps the listener from re-applying the loaded value, and null or unmatched values
			// leave the hint selected.
			if (fan.getGender()!=null){
				if(fan.getGender().intValue() == Gender.FEMALE) {
					this.genderSpinner.setSelection(1);
                    this.genderSpinner.setTag(Integer.valueOf(1));
				}else if(fan.getGender().intValue() == Gender.MALE){
					this.genderSpinner.setSelection(0);
                    this.genderSpinner.setTag(Integer.valueOf(0));
				}
			}
			if(fan.getTitle()!=null) {
				if (fan.getTitle().intValue() == Title.MR) {
					this.titleSpinner.setSelection(0);
                    this.titleSpinner.setTag(Integer.valueOf(0));
				} else if (fan.getTitle().intValue() == Title.MSS) {
					this.titleSpinner.setSelection(1);
                    this.titleSpinner.setTag(Integer.valueOf(1));
				}
			}
			if(fan.getPreferenceSport()!=null) {
				if (fan.getPreferenceSport().intValue() == PreferredSport.FOOTBALL) {
					this.sportSpinner.setSelection(0);
                    this.sportSpinner.setTag(Integer.valueOf(0));
				} else if (fan.getPreferenceSport().intValue() == PreferredSport.BASKETBALL) {
					this.sportSpinner.setSelection(1);
                    this.sportSpinner.setTag(Integer.valueOf(1));
				} else if (fan.getPreferenceSport().intValue() == PreferredSport.BOTH) {
					this.sportSpinner.setSelection(2);
                    this.sportSpinner.setTag(Integer.valueOf(2));
				}
			}
			if(fan.getDocumentType()!=null) {
				if (fan.getDocumentType().intValue() == DocumentType.NIF) {
					this.docTypeSpinner.setSelection(0);
                    this.docTypeSpinner.setTag(Integer.valueOf(0));
				} else if (fan.getDocumentType().intValue() == DocumentType.PASSPORT) {
					this.docTypeSpinner.setSelection(1);
                    this.docTypeSpinner.setTag(Integer.valueOf(1));
				}
			}
			if(fan.getDocumentNumber()!=null) {
				this.documentNumber.setText(fan.getDocumentNumber());
			}

			// Checkbox states mirror the three fan flags; save() copies them back unchanged unless
			// the user toggles them.
			this.sendInfoToStore.setChecked(fan.getSendStoreInfoData());
			this.noCommunicationsRealMadrid.setChecked(fan.getNoSendInfoData());
			this.noInfoToThirds.setChecked(fan.getNoSendDataToThirds());
			
			// The penya field becomes editable only after the fan loads.
			this.penya.setEnabled(true);
			// Save is allowed only when the penya text is empty or exactly equals one of the
			// adapter's current filtered names. Any other text turns red and dims save to half
			// opacity until the text matches or is cleared.
			this.penya.addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
				@Override
				public void afterTextChanged(Editable s) {
					if (!penya.getText().toString().isEmpty()) {
						boolean found = false;
						for (String namePenya : ((PenyaAdapter) penya.getAdapter()).getFileteredPenyas()) {
							if (namePenya.equals(penya.getText().toString())) {
								found = true;
								break;
							}
						}
						if (found) {
							save.setEnabled(true);
							save.setAlpha(1f);
							penya.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
						} else {
							save.setEnabled(false);
							save.setAlpha(0.5f);
							penya.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
						}
					} else {
						penya.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
						save.setEnabled(true);
						save.setAlpha(1f);
					}
				}
			});

			// Runs after fan is assigned because both load callbacks choose the spinner position
			// from fan's language and country codes.
			loadLanguageCountry();
			if (isFanMember(fan)) {
				this.tvPartners.setVisibility(View.VISIBLE);
				this.btPartners.setVisibility(View.VISIBLE);

			}


			// Save becomes usable only here; onError leaves it disabled.
			loading.setVisibility(View.GONE);
			this.save.setEnabled(true);
			this.save.setAlpha(1f);
		}
	}

	@Override
	public void onError(DigitalPlatformClientException e) 
	{
		// On load failure the error view is shown and the listed inputs plus save are disabled, so
		// nothing can be saved without a loaded fan.
		loading.setVisibility(View.GONE);
		error.setVisibility(View.VISIBLE);
		disableFields();
	}
	
	private void disableFields() {
		save.setEnabled(false);
		save.setAlpha(0.5f);
		this.name.setEnabled(false);
		this.secondName.setEnabled(false);
		this.surname.setEnabled(false);
		this.birthday.setEnabled(false);
		this.documentNumber.setEnabled(false);
		this.countrySpinner.setEnabled(false);
		this.languageSpinner.setEnabled(false);
		this.mobileNumber.setEnabled(false);
		this.homeNumber.setEnabled(false);
		this.address.setEnabled(false);
		this.zip.setEnabled(false);
		this.city.setEnabled(false);
		this.state.setEnabled(false);
		this.penya.setEnabled(false);
		this.sendInfoToStore.setEnabled(false);
		this.noCommunicationsRealMadrid.setEnabled(false);
		this.noInfoToThirds.setEnabled(false);
	}

	/**
	 * For active members: locks identity, document, contact and address inputs, the country and
	 * state spinners and two of the checkboxes. Language, penya, the store checkbox and the
	 * gender, title and sport spinners stay editable.
	 */
	private void partnersSpecialValidations() {
		this.name.setEnabled(false);
		this.secondName.setEnabled(false);
		this.surname.setEnabled(false);
		this.birthday.setEnabled(false);
		this.documentNumber.setEnabled(false);
		this.countrySpinner.setEnabled(false);
		this.stateSpinner.setEnabled(false);
		this.docTypeSpinner.setEnabled(false);
		this.mobileNumber.setEnabled(false);
		this.homeNumber.setEnabled(false);
		this.address.setEnabled(false);
		this.zip.setEnabled(false);
		this.city.setEnabled(false);
		this.state.setEnabled(false);
		this.noCommunicationsRealMadrid.setEnabled(false);
		this.noInfoToThirds.setEnabled(false);
	}

	/**
	 * For paid fans who are not members: locks identity and document inputs and installs live
	 * length and pattern checks. With Spain as country, zip must be 5 digits and each phone
	 * exactly 9 digits. Elsewhere zip must be 5 characters of any kind and phones 1 to 15
	 * characters; phones use the warn variant, so longer numbers can be typed but are marked.
	 */
	private void madridistaSpecialValidations() {
		this.name.setEnabled(false);
		this.surname.setEnabled(false);
		this.secondName.setEnabled(false);
		this.documentNumber.setEnabled(false);
		this.docTypeSpinner.setEnabled(false);
		this.birthday.setEnabled(false);
		// Address, zip and city get hard length filters, so text beyond 50, 5 or 30 characters
		// cannot be typed at all.
		setEditTextRangeLength(this.address, MIN_LENGTH, ADDRESS_MAX_LENGTH);
		setEditTextRangeLength(this.zip, ZIP_LENGTH, ZIP_LENGTH, isFanFromSpain(fan)?NUMERIC_REGEX:null);
		setEditTextRangeLength(this.city, MIN_LENGTH, CITY_MAX_LENGTH);
		//Setting mobile Spain restriction
		setEditTextRangeLengthWarn(mobileNumber, isFanFromSpain(fan)?PHONE_NUMBER_MAX_LENGTH_SPAIN:MIN_LENGTH, isFanFromSpain(fan)?PHONE_NUMBER_MAX_LENGTH_SPAIN:PHONE_NUMBER_MAX_LENGTH_DEFAULT, isFanFromSpain(fan)?NUMERIC_REGEX:null);
		//Setting home spain restriction
		setEditTextRangeLengthWarn(homeNumber, isFanFromSpain(fan)?PHONE_NUMBER_MAX_LENGTH_SPAIN:MIN_LENGTH, !isFanFromSpain(fan)?PHONE_NUMBER_MAX_LENGTH_DEFAULT:PHONE_NUMBER_MAX_LENGTH_SPAIN, isFanFromSpain(fan)?NUMERIC_REGEX:null);
		
		// Checked once at this call: if the state spinner is showing instead of the text field, no
		// rule is installed on the text field.
		if(this.state.getVisibility()==View.VISIBLE){
			setEditTextRangeLength(this.state, MIN_LENGTH, CITY_MAX_LENGTH);
		}
			
	}

	/**
	 * A null fan or a null active-member flag counts as not a member.
	 */
	private boolean isFanMember(Fan fan) {
		return fan != null && fan.getIsActiveMember()!=null && fan.getIsActiveMember();
	}

	/**
	 * Paid-fan status also needs the feature flag from AppConfigurationHandler. With the flag off,
	 * every fan is treated as non-paid here, in isValidPaidFan and in save's age check.
	 */
	private boolean isFanMadridista(Fan fan) {
		return fan != null && AppConfigurationHandler.getInstance().isMadridistasEnabled() && fan.getIsActivePaidFan()!=null && fan.getIsActivePaidFan();
	}

	private boolean isFanFromSpain(Fan fan) {
		// Case is ignored, so "es" and "ES" both match; a null country matches neither Spain nor
		// the USA.
		return fan.getCountry()!=null && fan.getCountry().equalsIgnoreCase(SPAIN_COUNTRY);
	}

	private boolean isFanFromUSA(Fan fan) {
		return fan.getCountry()!=null && fan.getCountry().equalsIgnoreCase(USA_COUNTRY);
	}


	/**
	 * Same check with no pattern, so only the length range applies.
	 */
	public void setEditTextRangeLength(final EditText editText, int minLenght, final int maxLenght) {
		setEditTextRangeLength(editText, minLenght, maxLenght, null);
	}

	/**
	 * Replaces any existing LengthFilter with one capped at maxLenght and keeps other filters,
	 * then adds a watcher that shows the error background when text fails the pattern or range and
	 * the normal one otherwise. With min 5, max 5 and the digit pattern, "2801" fails by length,
	 * "28O13" fails the pattern and "28013" clears the error. Each call adds another watcher.
	 */
	public void setEditTextRangeLength(final EditText editText, final int minLenght, final int maxLenght, final String pattern) {

		ArrayList<InputFilter> filters = new ArrayList<>();
		for (int i=0;i<editText.getFilters().length;i++) {
			InputFilter filter = editText.getFilters()[i];
			if (!(filter instanceof InputFilter.LengthFilter)){
				filters.add(filter);
			}
		}
		InputFilter.LengthFilter newFilter = new InputFilter.LengthFilter(maxLenght);
		filters.add(newFilter);
		InputFilter[] filterArray = filters.toArray(new InputFilter[filters.size()]);
		editText.setFilters(filterArray);

		editText.addTextChangedListener(new TextWatcher(){
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void onTextChanged(CharSequence s, int start, int before, int count){}

			public void afterTextChanged(Editable s) {
				if ((pattern!=null && !s.toString().matches(pattern)) || s.length() < minLenght || s.length() > maxLenght) {
					setError(editText);
				}
				else{
					clearError(editText);
				}
				
			}							
		});
	}
	
	/**
	 * Same live check without a length filter: text beyond maxLenght can still be typed and is
	 * only marked. The background is the only signal; whether save goes ahead is decided by
	 * isValidPaidFan.
	 */
	private void setEditTextRangeLengthWarn(final EditText editText, final int minLenght, final int maxLenght, final String pattern){
		editText.addTextChangedListener(new TextWatcher(){
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			public void onTextChanged(CharSequence s, int start, int before, int count){}

			public void afterTextChanged(Editable s) {

				if ((pattern!=null && !s.toString().matches(pattern)) || s.length() < minLenght || s.length() > maxLenght) {
					setError(editText);
				}
				else{
					clearError(editText);
				}				
			}							
		});
	}
	
	/**
	 * Error background used by the live checks and by save() for zip and birthday failures.
	 */
	private void setError(EditText editText){
		editText.setBackgroundResource(R.drawable.bg_edittext_error);
	}

	/**
	 * Restores the normal input background; save() calls it on zip and birthday before re-checking
	 * them.
	 */
	private void clearError(EditText editText){
		editText.setBackgroundResource(R.drawable.bg_autocomplete_edittext);
	}
	
	
	/**
	 * Returns true at once for members and non-paid fans. For a paid non-member it requires
	 * non-empty address up to 50, zip of exactly 5, non-empty city up to 30, non-empty free-text
	 * state up to 30 when that field is visible, and non-empty mobile and home numbers up to 15.
	 * Spain adds digit-only zip and 9-digit phones, and every check runs, so the numeric message
	 * wins if any Spain digit rule failed.
	 */
	private boolean isValidPaidFan() {

		// Valida si todos los campos de un fan atipico son correctos.
		// Si este método devuelve true, significa que se puede guardar el resto de campos.
        boolean result = true;
		
		// Reset so a previous failed save does not leave the numeric message in place.
		madridistaErrorResource = "MessageSaveUserProfileDataError";


		if (!isFanMember(fan) && isFanMadridista(fan) ) {
			
			String sAddress = String.valueOf(this.address.getText());
			if ( (sAddress != null) && (sAddress.isEmpty() || sAddress.length() > ADDRESS_MAX_LENGTH) ){
				result = false;
			}
			String sZip = String.valueOf(this.zip.getText());
			if ( (sZip != null) && (sZip.length() != ZIP_LENGTH) ){
				result = false;
			}
			
			// For Spain, "2801A" passes the length rule above but fails the digit pattern here, so
			// the result is false and the numeric message is chosen.
			if ( (sZip != null) && isFanFromSpain(fan) && ( sZip.length() != ZIP_LENGTH  || !sZip.matches(NUMERIC_REGEX)) ){
				result = false;
				madridistaErrorResource = "MessageSaveUserProfileNumericDataError";
			}
			
			String sCity = String.valueOf(this.city.getText());
			if ( (sCity != null) && (sCity.isEmpty() || sCity.length() > CITY_MAX_LENGTH) ){
				result = false;
			}
			
			if(this.state.getVisibility()==View.VISIBLE){
				String sState = String.valueOf(this.state.getText());
				if ( (sState != null) && (sState.isEmpty() || sState.length() > CITY_MAX_LENGTH) ){
					result = false;
				}
			}
			
			String sPhone = String.valueOf(this.mobileNumber.getText());
			
			if ( (sPhone != null) && (sPhone.isEmpty() || sPhone.length() > PHONE_NUMBER_MAX_LENGTH_DEFAULT) ){
				result = false;
			}
			
			// For Spain, "61234567" has 8 characters, passes the general 1-to-15 check, but fails
			// the exact-9 rule, so validation fails with the numeric message.
			if ( (sPhone != null) && isFanFromSpain(fan) && (  !sPhone.matches(NUMERIC_REGEX) || sPhone.length() != PHONE_NUMBER_MAX_LENGTH_SPAIN )  ){
				result = false;
				madridistaErrorResource = "MessageSaveUserProfileNumericDataError";
			}
			
			String sHomePhone = String.valueOf(this.homeNumber.getText());
			
			if ( (sHomePhone != null) && (sHomePhone.isEmpty() || sHomePhone.length() > PHONE_NUMBER_MAX_LENGTH_DEFAULT) ){
				result = false;
			}

			if ( (sHomePhone != null) && isFanFromSpain(fan) && (  !sHomePhone.matches(NUMERIC_REGEX) || sHomePhone.length() != PHONE_NUMBER_MAX_LENGTH_SPAIN )  ){
				result = false;
				madridistaErrorResource = "MessageSaveUserProfileNumericDataError";
			}

		}

		return result;


	}

	/**
	 * Tracks the save tap, validates paid-fan fields, copies form values into fan, runs the
	 * postal-code and age checks, requires a language and then sends fan with putFan. Each failure
	 * shows a dialog and sends nothing.
	 */
	private void save() {
		BITracker.trackBusinessNavigationAtOnce(getContext(), "SaveMoreInfo", "UserProfile", "MoreInfo", null, null, null, null,
				null, null, null);

		if (!isValidPaidFan()) {

			Utils.showDialog(getContext(), Utils.getResource(getContext(), madridistaErrorResource), Utils.getResource(getContext(), "OK") , new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
		}
		else {
			// Text and checkbox values are copied from the views here, while document type,
			// gender, title, sport and a spinner-chosen state were already written into fan by
			// their listeners.
			fan.setSendStoreInfoData(this.sendInfoToStore.isChecked());
			fan.setNoSendInfoData(this.noCommunicationsRealMadrid.isChecked());
			fan.setNoSendDataToThirds(this.noInfoToThirds.isChecked());
			fan.setName(String.valueOf(this.name.getText()));
			fan.setSecondName(String.valueOf(this.secondName.getText()));
			fan.setSurname(String.valueOf(this.surname.getText()));

			fan.setMobileNumber(String.valueOf(this.mobileNumber.getText()));
			fan.setHomeNumber(String.valueOf(this.homeNumber.getText()));
			fan.setAddress(String.valueOf(this.address.getText()));
			fan.setZip(String.valueOf(this.zip.getText()));
			fan.setCity(String.valueOf(this.city.getText()));
			fan.setPenya(String.valueOf(this.penya.getText()));
			// Only a mapped selection overwrites fan's language; an unmapped item leaves the
			// earlier value.
			if (this.languageNameCode.get(this.languageSpinner.getSelectedItem()) != null) {
				fan.setLanguage(this.languageNameCode.get(this.languageSpinner.getSelectedItem()));
			}
			
			// The country hint maps to null, so fan keeps its earlier country, and the device
			// country fills in only when fan has none.
			if(this.countriesNameCode.get(this.countrySpinner.getSelectedItem())!=null){
				fan.setCountry(this.countriesNameCode.get(this.countrySpinner.getSelectedItem()));	
			}
			//If no country exists and there is no country already selected, selects the device country
			else if (fan.getCountry() == null){
				fan.setCountry(LanguageUtils.getDeviceCountry());
			}

			fan.setDocumentNumber(String.valueOf(this.documentNumber.getText()));

			if (fan.getAlias() == null){
				//In case fan.alias is null
				fan.setAlias("");
			}
			
			// When the state spinner is showing instead, fan's state comes from the spinner
			// listener, not this text field.
			if(this.state.getVisibility()==View.VISIBLE){
				fan.setState(String.valueOf(this.state.getText()));
			}
			
			//Zip validation. Only apply in case that the fan is not a membership user. Spanish zip must validate State. 
			//It only applies for spanish fans
			boolean validFan = true;
			// Both markers are cleared first so only failures from this attempt stay marked; both
			// checks run, so both dialogs can appear.
			this.clearError(zip);
			this.clearError(birthday);

			// Members skip the postal-code rule; see isValidPostalCode for what it compares.
			if (!isFanMember(fan) && !isValidPostalCode()) {
				Utils.showDialog(getActivity(), Utils.getResource(getActivity(), "ErrorPostalCode"),	Utils.getResource(getActivity(), "Done"), null);
				this.setError(zip);
				validFan = false;
			}

			// Only fans who are neither members nor paid fans must pass the age rule; a birth date
			// for which Utils.getAge returns 13 fails it.
			if (!isFanMember(fan) && !isFanMadridista(fan) && !isValidAge()) {
				Utils.showDialog(getActivity(), Utils.getResource(getActivity(), "ErrorBrithdate"), Utils.getResource(getActivity(), "Done"), null);
				this.setError(birthday);
				validFan = false;
			}

			// Language is required: with fan's language null, a generic error dialog is shown and
			// nothing is sent.
			if(validFan){
				//Language selection is mandatory
				if ( fan.getLanguage() == null) {
					Utils.showDialog(getActivity(), Utils.getResource(getActivity(), "ErrorGeneric"), Utils.getResource(getActivity(), "Done"), null);
				}
				else {

					// Loading is shown and save is disabled while putFan runs; both callbacks hide
					// loading, and the error callback re-enables save.
					this.loading.setVisibility(View.VISIBLE);
					this.save.setEnabled(false);
					DigitalPlatformClient
							.getInstance()
							.getFanHandler()
							.putFan(getActivity(), fan,	new ServiceResponseListener<String>() {
								@Override
								public void onResponse(String response) {
									// Success path: shows the confirmation and stores the spinner
									// language and country in LanguageUtils, using the device
									// country when the country selection has no mapping.
									if(getActivity()!=null){
										Utils.showDialog(getActivity(), Utils.getResource(getActivity(), "UserDataUpdated"), Utils.getResource(getActivity(), "Done"), null);
										loading.setVisibility(View.GONE);
										String countryName = MoreProfileFragment.this.countriesNameCode.get(MoreProfileFragment.this.countrySpinner.getSelectedItem());
										String languageName = MoreProfileFragment.this.languageNameCode.get(MoreProfileFragment.this.languageSpinner.getSelectedItem());
										//Updates the language of the app
                                        LanguageUtils.setLanguage(getActivity(), languageName);
                                        LanguageUtils.setCountry(getActivity(), (countryName == null) ? LanguageUtils.getDeviceCountry() : countryName);


										// A language different from actualLanguage clears the
										// local database and menu items, tracks the change and
										// sets shouldExitApp, which is passed to
										// updateUserConfiguration. Otherwise the language and
										// country lists reload and the fan handler's cache is
										// cleared.
										boolean shouldExitApp = false;

										//If language has changed the app logout and tracks a navigation
										if (fan.getLanguage() != null && !actualLanguage.equals(fan.getLanguage())) {
											//When user leaves app because he changes language it must clear all user information and menu.

											// 1. Clear local database
											DBContext.clearDb();

											// 2. Clear menu items
											MenuItemsHandler.clearData();
											shouldExitApp   = true;
											BITracker.trackBusinessNavigationAtOnce(getContext(), "ChangeLanguage", "UserProfile", "MoreInfo", null, actualLanguage, null, "System", null, null, fan.getLanguage());
										}
										else {
											loadLanguageCountry();
											DigitalPlatformClient.getInstance().getFanHandler().clearFanCache();
										}
                                        // Updates the fan configuration inside the App and, if necessary, logout
										FanDataHandler.updateUserConfiguration(getActivity(), fan , shouldExitApp);
										
										// The listener given to newInstance is notified after the
										// configuration update.
										if ( userSaveListener!=null ){
											userSaveListener.onUserSaved();
										}
										
										// Save stays disabled when the app is about to exit and
										// becomes usable again otherwise.
										save.setEnabled(!shouldExitApp);
									}
								}

								@Override
								public void onError(DigitalPlatformClientException e) {
									// Failure path: generic dialog, loading hidden and save
									// re-enabled so the user can retry with the same form values.
									if(getActivity()!=null){
										Utils.showDialog(getActivity(), Utils.getResource(getActivity(), "ErrorGeneric"),	Utils.getResource(getActivity(), "Done"), null);
										loading.setVisibility(View.GONE);
										save.setEnabled(true);
									}
								}
							});
				}
			}

		}
	}

	/**
	 * A missing birth date counts as failing the age rule.
	 */
	private boolean isValidAge() {
		return fan.getBirthDate() != null && Utils
				.getAge(fan.getBirthDate()) >= FAN_MINIMUN_AGE;
	}

	/**
	 * For Spain only, the zip's first two characters must equal the selected state's code padded
	 * to two digits. State code "8" becomes "08", so zip "08001" passes and "28001" fails. Other
	 * countries, an unknown state, a null state code or a zip shorter than 2 characters all pass.
	 */
	private boolean isValidPostalCode() {
		boolean result = true;
		if (isFanFromSpain(fan) && stateNameEntity.get(fan.getState()) != null && fan.getState() != null && fan.getZip() != null && fan.getZip().length() >= 2) {
			State fanState = stateNameEntity.get(fan.getState());
			String stateCode = fanState.getStateCode();
			if (stateCode != null) {
				if (stateCode.length() == 1){
					stateCode = String.format(Locale.US, "0%s", stateCode);
				}
				result = stateCode.equals(fan.getZip().substring(0, 2));
			}
		}
		return result;
	}

	/**
	 * Starts two independent requests in the current app language; either may finish first, and
	 * each callback checks getActivity() before touching views.
	 */
	private void loadLanguageCountry() {
		// Load Languages
		DigitalPlatformClient
				.getInstance()
				.getLanguagesHandler()
				.getLanguages(
						getActivity(),
						LanguageUtils.getLanguage(getActivity()),
						new ServiceResponseListener<ArrayList<Language>>() {
							@Override
							public void onResponse(ArrayList<Language> response) {
								if (getActivity() != null) {

									// Defaults to position 0 when no language matches.
									// actualLanguage then keeps its earlier value, initially
									// empty, so a later save counts as a language change.
									int fanLanguage = 0;
									MoreProfileFragment.this.countries.clear();
									MoreProfileFragment.this.languagesAdapter.clear();
									MoreProfileFragment.this.languageNameCode.clear();

									for (int i = 0; i < response.size(); i++) {
										Language language = response.get(i);
										String localeLanguage = Utils.getLocaleDescription(getActivity(), language.getDescriptions());
										MoreProfileFragment.this.languageNameCode.put(localeLanguage, language.getLanguageCode());
										MoreProfileFragment.this.languagesAdapter.add(localeLanguage);
										// Codes are compared ignoring case.
										if (fan.getLanguage() != null && fan.getLanguage().equalsIgnoreCase(language.getLanguageCode())) {
											fanLanguage = i;
											actualLanguage = fan.getLanguage();
										}
									}
									// The language spinner is enabled for every fan, members and
									// paid fans included.
									MoreProfileFragment.this.languageSpinner.setEnabled(true);
									MoreProfileFragment.this.languageSpinner.setSelection(fanLanguage);
									MoreProfileFragment.this.languageSpinner.setTag(Integer.valueOf(fanLanguage));

								}
							}

							@Override
							public void onError(
									DigitalPlatformClientException e) {
								error.setVisibility(View.VISIBLE);
							}
						});

		// Load Country
		DigitalPlatformClient
				.getInstance()
				.getCountriesHandler()
				.getCountriesByLanguage(
						getActivity(),
						LanguageUtils.getLanguage(getActivity()),
						new ServiceResponseListener<ArrayList<Country>>() {
							@Override
							public void onResponse(ArrayList<Country> response) {
								if (getActivity() != null) {

									// -1 means the fan's country is not in the returned list.
									int fanCountry = -1;
									MoreProfileFragment.this.countries.clear();
									MoreProfileFragment.this.countryAdapter
											.clear();
									MoreProfileFragment.this.countriesNameCode
											.clear();

									// Sorted by lowercase description, so spinner order is
									// alphabetical regardless of case.
									Collections.sort(response, new Comparator<Country>() {
										@Override
										public int compare(Country one, Country two) {
											return one.getDescription().toLowerCase().compareTo(two.getDescription().toLowerCase());
										}
									});

									for (int i = 0; i < response.size(); i++) {
										Country country = response
												.get(i);

										MoreProfileFragment.this.countryAdapter.add(country.getDescription());
										MoreProfileFragment.this.countriesNameCode.put(country.getDescription(), country.getCountryCode());
										if (fan.getCountry() != null
												&& fan.getCountry()
														.equalsIgnoreCase(
																country.getCountryCode())) {
											fanCountry = i;
											actualCountry = fan.getCountry();
										}
									}
									// Country stays locked for members and paid fans.
									countrySpinner.setEnabled(!isFanMember(fan) && !isFanMadridista(fan));
									// When found, states load for the fan's country and the
									// spinner selects it with a matching tag. Otherwise the
									// "Country" hint is appended and selection and tag are both
									// set to getCount(), as with the other hint spinners.
									if (fanCountry >= 0) {
                                        loadStates();
										MoreProfileFragment.this.countrySpinner.setAdapter(countryAdapter);
										MoreProfileFragment.this.countrySpinner.setSelection(fanCountry);
										MoreProfileFragment.this.countrySpinner.setTag(Integer.valueOf(fanCountry));
									} else {
										MoreProfileFragment.this.countryAdapter.add(Utils.getResource(getActivity(), "Country"));
										MoreProfileFragment.this.countrySpinner.setAdapter(countryAdapter);
										MoreProfileFragment.this.countrySpinner.setSelection(countryAdapter.getCount());
										MoreProfileFragment.this.countrySpinner.setTag(Integer.valueOf(countryAdapter.getCount()));
									}
								}
							}

							@Override
							public void onError(
									DigitalPlatformClientException e) {
								error.setVisibility(View.VISIBLE);
							}
						});
	}

    /**
     * Chooses how the state is entered: Spain and the USA get a spinner filled from
     * getCountryStates, and any other country gets the free-text field. A pending request is
     * cancelled first so a slow answer for an earlier country cannot overwrite the list.
     */
    private void loadStates(){
        if((isFanFromSpain(fan) || isFanFromUSA(fan))) {

			if (stateIdRequest != null) {
				ServiceHandler.cancelTask(stateIdRequest);
			}
			this.stateIdRequest = DigitalPlatformClient
					.getInstance()
					.getCountriesHandler()
					.getCountryStates(
							getContext(),
							LanguageUtils.getLanguage(getActivity()),
							fan.getCountry(),
							new ServiceResponseListener<ArrayList<State>>() {
								@Override
								public void onResponse(ArrayList<State> response) {
									// A null or empty list falls through to the free-text field.
									if (getActivity() != null && response != null && response.size() > 0) {
										stateNameEntity.clear();
										states.clear();
										stateAdapter.clear();
										for (State st : response) {
											states.add(st.getName());
											stateNameEntity.put(st.getName(), st);
										}

										// The names are sorted after the name-to-State map is
										// built, so spinner positions follow sorted order while
										// every name still resolves to its State.
										Collections.sort(states, new Comparator<String>() {
											@Override
											public int compare(String one, String two) {
												return one.toLowerCase().compareTo(two.toLowerCase());
											}
										});

										stateAdapter.addAll(states);
										// The state spinner stays locked for members.
										MoreProfileFragment.this.stateSpinner.setEnabled(!isFanMember(fan));
										// A saved state that is not in the new list, e.g. after
										// switching from Spain to the USA, is cleared from fan,
										// and the "State" hint is appended and selected.
										if (fan.getState() != null && states.contains(fan.getState())) {
											MoreProfileFragment.this.stateSpinner.setAdapter(stateAdapter);
											MoreProfileFragment.this.stateSpinner.setSelection(states.indexOf(fan.getState()));
										}
										else {
											fan.setState(null);
											MoreProfileFragment.this.stateAdapter.add(Utils.getResource(getActivity(), "State"));
											MoreProfileFragment.this.stateSpinner.setAdapter(stateAdapter);
											MoreProfileFragment.this.stateSpinner.setSelection(stateAdapter.getCount());
											MoreProfileFragment.this.stateSpinner.setTag(Integer.valueOf(stateAdapter.getCount()));
										}
										state.setVisibility(View.GONE);
										stateSpinner.setVisibility(View.VISIBLE);
									} else if (getActivity() != null){
                                        state.setVisibility(View.VISIBLE);
                                        stateSpinner.setVisibility(View.GONE);

                                    }
								}

								// Errors are ignored, so whichever state input was showing stays
								// as it was.
								@Override
								public void onError(
										DigitalPlatformClientException e) {
								}
							});
		}
		else{
			// Any pending state request is cancelled so a late answer cannot bring the spinner
			// back for a country without one.
			if (stateIdRequest != null) {
				ServiceHandler.cancelTask(stateIdRequest);
			}
			state.setVisibility(View.VISIBLE);
			stateSpinner.setVisibility(View.GONE);
		}
    }
	
	/**
	 * Sets every label, hint and button text from localized strings looked up by key through
	 * Utils.getResource with the given context.
	 */
	public void setTextResources(Context context){
		this.userCategory.setText(com.dalnoren.mcclient.MyMadrid.utils.Utils.getResource(context, "User"));
		this.phonesCategory.setText(com.dalnoren.mcclient.MyMadrid.utils.Utils.getResource(context, "Phones"));
		this.addressCategory.setText(com.dalnoren.mcclient.MyMadrid.utils.Utils.getResource(context, "Address"));
		this.headerText.setText(com.dalnoren.mcclient.MyMadrid.utils.Utils.getResource(context, "PleaseFillOut"));
		this.save.setText(com.dalnoren.mcclient.MyMadrid.utils.Utils.getResource(context, "SaveUserProfile"));
		this.name.setHint(com.dalnoren.mcclient.MyMadrid.utils.Utils.getResource(context, "Name"));
		this.secondName.setHint(com.dalnoren.mcclient.MyMadrid.utils.Utils.getResource(context, "Secondname"));
		this.surname.setHint(com.dalnoren.mcclient.MyMadrid.utils.Utils.getResource(context, "Surname"));
		this.mobileNumber.setHint(com.dalnoren.mcclient.MyMadrid.utils.Utils.getResource(context, "MobileNumber"));
		this.homeNumber.setHint(com.dalnoren.mcclient.MyMadrid.utils.Utils.getResource(context, "HomeNumber"));
		this.address.setHint(com.dalnoren.mcclient.MyMadrid.utils.Utils.getResource(context, "Address"));
		this.zip.setHint(com.dalnoren.mcclient.MyMadrid.utils.Utils.getResource(context, "Zip"));
		this.city.setHint(com.dalnoren.mcclient.MyMadrid.utils.Utils.getResource(context, "City"));
		this.state.setHint(com.dalnoren.mcclient.MyMadrid.utils.Utils.getResource(context, "State"));
		this.penya.setHint(com.dalnoren.mcclient.MyMadrid.utils.Utils.getResource(context, "Penya"));
		this.sendInfoToStore.setText(com.dalnoren.mcclient.MyMadrid.utils.Utils.getResource(context, "SendInfoToStore"));
		this.noCommunicationsRealMadrid.setText(com.dalnoren.mcclient.MyMadrid.utils.Utils.getResource(context, "NoCommunicationsRealMadrid"));
		this.noInfoToThirds.setText(com.dalnoren.mcclient.MyMadrid.utils.Utils.getResource(context, "NoInfo2Thirds"));
        this.documentNumber.setHint(com.dalnoren.mcclient.MyMadrid.utils.Utils.getResource(context, "DocumentNumber"));
		this.btPartners.setText(Utils.getResource(context, "PrivateMemberButton"));
		this.tvPartners.setText(Utils.getResource(context, "MemberTextUserProfile"));

	}
}
