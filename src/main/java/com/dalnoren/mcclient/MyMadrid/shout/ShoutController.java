/*
 * Holds static entry points for the Shout feature: the service URLs, an integration bridge and a
 * fragment that are each created lazily and shared by all callers, and a dialog that collects the
 * subscriber's name, email and postal address. The dialog is prefilled from the fan's profile,
 * checks each field as it changes through TextWatchers, and keeps its OK button disabled until
 * isFormValid passes. A valid submission goes to the bridge as a map of strings, so the bridge
 * must already exist via getShoutIntegrationBridge. Cancelling tells the bridge that no data was
 * provided.
 */
package com.dalnoren.mcclient.MyMadrid.shout;

import com.dalnoren.mcclient.util.StringUtils;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.shout.integrationbridge.Prefs;
import com.dalnoren.mcclient.MyMadrid.shout.integrationbridge.ShoutIntegrationBridge;
import com.dalnoren.mcclient.MyMadrid.shout.integrationbridge.ShoutIntegrationBridgeImpl;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.FanDataHandler;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.fan.Fan;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.HashMap;

public class ShoutController {

    public static final String APP="MyMadrid";
    /**
     * Both URL constants are read from the app configuration once, when the class is first loaded;
     * later configuration changes do not reach them.
     */
    public static final String URL = AppConfigurationHandler.getInstance().getUrlShout()+"/html5app/?t=r&appId=MyMadrid";
    public static final String HOST = AppConfigurationHandler.getInstance().getUrlShout();
    public static final String SUSCRIBER_KEY = "SUSCRIBER";
    public static final String EMAIL_KEY = "EMAIL";

    /**
     * Shared across the process through static fields; each is created on first request and reused
     * afterwards.
     */
    private static ShoutFragment mShoutInstance = null;
    private static ShoutIntegrationBridge mShoutIntegrationBridge = null;


    public static String getBillingAppKey(Context ctx) {
        // Joins four string resources, in the order k1 to k4, into one value.
        String billingAppkey = ctx.getString(R.string.k1) + ctx.getString(R.string.k2) + ctx.getString(R.string.k3) + ctx.getString(R.string.k4);
        return billingAppkey;
    }

    /**
     * Every call after the first returns the same ShoutIntegrationBridgeImpl. The dialog's buttons
     * read this field directly and skip the bridge while it is still null.
     */
    public static ShoutIntegrationBridge getShoutIntegrationBridge(){
        if(mShoutIntegrationBridge==null)
            mShoutIntegrationBridge = new ShoutIntegrationBridgeImpl();
        return mShoutIntegrationBridge;
    }

    /**
     * Builds, shows and returns the subscriber form; the returned dialog is already visible, so
     * callers don't need to show it again.
     */
    public static Dialog getUpdateSuscriberInfoDialog(final Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View layout = inflater.inflate(R.layout.dialog_suscriber_info_shout, null);

        builder.setView(layout);
        // Back presses and outside taps can't close it, so the two buttons are the only way out.
        builder.setCancelable(false);

        TextView tv;
        tv = (TextView)layout.findViewById(R.id.title);
        tv.setText(Utils.getResource(context, "ShoutFormTitle"));

        tv = (TextView)layout.findViewById(R.id.subtitle);
        tv.setText(Utils.getResource(context, "ShoutFormDescription"));

        tv = (TextView)layout.findViewById(R.id.age_title);
        tv.setText(Utils.getResource(context, "ShoutFormOver18Title"));

        final EditText name = (EditText)layout.findViewById(R.id.name);
        name.setHint(Utils.getResource(context, "Name"));
        final ImageView iname = (ImageView) layout.findViewById(R.id.validName);

        final EditText surname = (EditText)layout.findViewById(R.id.surname);
        surname.setHint(Utils.getResource(context, "Surname"));
        final ImageView isurname = (ImageView) layout.findViewById(R.id.validSurname);

        final EditText email = (EditText)layout.findViewById(R.id.email);
        email.setHint(Utils.getResource(context, "ContactMail"));
        final ImageView iemail = (ImageView) layout.findViewById(R.id.validEmail);

        final EditText address1 = (EditText)layout.findViewById(R.id.address1);
        address1.setHint(Utils.getResource(context, "ShoutFormAddress1"));
        final ImageView iaddress = (ImageView) layout.findViewById(R.id.validAddress);

        final EditText address2 = (EditText)layout.findViewById(R.id.address2);
        address2.setHint(Utils.getResource(context, "ShoutFormAddress2"));

        final EditText city = (EditText)layout.findViewById(R.id.city);
        city.setHint(Utils.getResource(context, "City"));
        final ImageView icity = (ImageView) layout.findViewById(R.id.validCity);

        final EditText zip = (EditText)layout.findViewById(R.id.zip);
        zip.setHint(Utils.getResource(context, "Zip"));
        final ImageView izip = (ImageView) layout.findViewById(R.id.validZip);

        final EditText state = (EditText)layout.findViewById(R.id.state);
        state.setHint(Utils.getResource(context, "State"));
        final ImageView istate = (ImageView) layout.findViewById(R.id.validState);

        final EditText country = (EditText)layout.findViewById(R.id.country);
        country.setHint(Utils.getResource(context, "Country"));
        final ImageView icountry = (ImageView) layout.findViewById(R.id.validCountry);

        final Switch age = (Switch)layout.findViewById(R.id.age);
        age.setText(Utils.getResource(context, "ShoutFormOver18Subtitle"));
        // Starts checked, so userIs18YearsOrOlder is sent as true unless the user switches it off.
        age.setChecked(true);

        // Stays visible until the fan lookup below answers, whether it succeeds or fails.
        final View loading = layout.findViewById(R.id.loading);

        builder.setPositiveButton(Utils.getResource(context, "ShoutOK"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                String tname = name.getText().toString();
                String tsurname = surname.getText().toString();
                String temail = email.getText().toString();
                String taddres1 = address1.getText().toString();
                String taddres2 = address2.getText().toString();
                String tcity = city.getText().toString();
                String tzip = zip.getText().toString();
                String tstate = state.getText().toString();
                String tcountry = country.getText().toString();
                if(isFormValid(name, surname, email, address1, city, zip, state, country)) {
                    // With no bridge created yet, a valid form is not sent anywhere and the dialog
                    // just closes.
                    if (mShoutIntegrationBridge != null) {
                        HashMap<String, String> info = new HashMap<String, String>();
                        // The subscriber id is the value stored in Prefs under SUSCRIBER_KEY, not
                        // anything typed in the form.
                        info.put("partnerSubscriberId", Prefs.getKey(context, SUSCRIBER_KEY));
                        info.put("email", temail);
                        // Signature and nickname are sent as empty strings; the map carries
                        // fourteen entries in all.
                        info.put("signature", "");
                        info.put("nickname", "");
                        info.put("name", tname);
                        info.put("surname", tsurname);
                        info.put("addressLine1", taddres1);
                        info.put("addressLine2", taddres2);
                        info.put("city", tcity);
                        info.put("postalCode", tzip);
                        info.put("stateOrProvince", tstate);
                        info.put("country", tcountry);
                        // Stored as the text true or false.
                        info.put("userIs18YearsOrOlder", String.valueOf(age.isChecked()));
                        info.put("languageCode", LanguageUtils.getBaseLanguage(context));
                        mShoutIntegrationBridge.updateSubscriberInfo(info);
                        // Sends the details first, then reports that extra data was provided.
                        mShoutIntegrationBridge.subscriberProvidedAdditionalData(true);
                    }
                } else {
                    // AlertDialog closes itself after a button click, so an invalid form is
                    // answered by building and showing a fresh dialog. The new dialog is prefilled
                    // again from the fan profile, and typed values that the profile lacks are not
                    // carried over.
                    getUpdateSuscriberInfoDialog(context).show();
                }
            }
        });
        builder.setNegativeButton(Utils.getResource(context, "ShoutCancel"), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (mShoutIntegrationBridge != null) {
                    // Reports the refusal to the bridge before cancelling.
                    mShoutIntegrationBridge.subscriberProvidedAdditionalData(false);
                }
                dialog.cancel();
            }
        });

        final AlertDialog dialog = builder.create();
        // getButton only returns the button after show has created the dialog's views, so show
        // must come first. The button then starts disabled because the fields are still empty
        // before the asynchronous prefill.
        dialog.show();
        Button acceptButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        acceptButton.setEnabled(false);

        setOnFocusFunctionality(name, iname, name, surname, email, address1, city, zip, state, country, dialog);
        setOnFocusFunctionality(surname, isurname, name, surname, email, address1, city, zip, state, country, dialog);
        setOnFocusEmailFunctionality(email, iemail, name, surname, email, address1, city, zip, state, country, dialog);
        setOnFocusFunctionality(address1, iaddress, name, surname, email, address1, city, zip, state, country, dialog);
        setOnFocusFunctionality(city, icity, name, surname, email, address1, city, zip, state, country, dialog);
        setOnFocusFunctionality(zip, izip, name, surname, email, address1, city, zip, state, country, dialog);
        setOnFocusFunctionality(state, istate, name, surname, email, address1, city, zip, state, country, dialog);
        setOnFocusFunctionality(country, icountry, name, surname, email, address1, city, zip, state, country, dialog);

        // Prefills from the fan profile; each setText fires the watchers, so the icons and the OK
        // button reflect the loaded values without user input.
        FanDataHandler.getFan(context, new ServiceResponseListener<Fan>() {
            @Override
            public void onResponse(final Fan fan) {
                // Only non-empty profile values overwrite a field, so a missing value leaves
                // whatever is already there.
                if(fan.getContactEmail() != null && !fan.getContactEmail().isEmpty())
                    email.setText(fan.getContactEmail());
                if(fan.getName() != null && !fan.getName().isEmpty())
                    name.setText(fan.getName());
                if(fan.getSurname() != null && !fan.getSurname().isEmpty())
                    surname.setText(fan.getSurname());
                if(fan.getAddress() != null && !fan.getAddress().isEmpty())
                    address1.setText(fan.getAddress());
                if(fan.getCity() != null && !fan.getCity().isEmpty())
                    city.setText(fan.getCity());
                if(fan.getState() != null && !fan.getState().isEmpty())
                    state.setText(fan.getState());
                if(fan.getZip() != null && !fan.getZip().isEmpty())
                    zip.setText(fan.getZip());
                if(fan.getCountry() != null && !fan.getCountry().isEmpty())
                    country.setText(fan.getCountry());

                loading.setVisibility(View.GONE);
            }

            @Override
            public void onError(final DigitalPlatformClientException e) {
                loading.setVisibility(View.GONE);
            }
        });

        return dialog;
    }

    /**
     * Returns one ShoutFragment shared by every caller, created on the first call.
     */
    public static ShoutFragment getShoutInstance(Context context){
        if(mShoutInstance == null){
            mShoutInstance =  ShoutFragment.newInstance();
        }
        return mShoutInstance;
    }

    /**
     * True only when all eight fields hold text and the email passes
     * StringUtils.isValidEmailAddress; for example, every field filled but the email set to abc
     * gives false. Whitespace-only text counts as filled, since the check uses isEmpty.
     */
    private static boolean isFormValid(final EditText name, final EditText surname, final EditText email, final EditText address1, final EditText city
            , final EditText zip, final EditText state, final EditText country){
        return !name.getText().toString().isEmpty() && !surname.getText().toString().isEmpty() && !email.getText().toString().isEmpty()
                && !address1.getText().toString().isEmpty() && !city.getText().toString().isEmpty() && !zip.getText().toString().isEmpty()
                && !state.getText().toString().isEmpty() && !country.getText().toString().isEmpty() && StringUtils.isValidEmailAddress(email.getText().toString());
    }

    /**
     * Attaches a watcher to one field. Its icon shows the ok drawable when the field has any text
     * and the error drawable when it is empty, and after every change the OK button is enabled
     * only if the whole form is valid. The other eight fields are passed in so that check can read
     * them all.
     */
    public static void setOnFocusFunctionality(final EditText editText, final ImageView imageView, final EditText name, final EditText surname, final EditText email, final EditText address1, final EditText city
            , final EditText zip, final EditText state, final EditText country, final AlertDialog dialog) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!editText.getText().toString().equals("")) {
                    imageView.setBackgroundResource(R.drawable.data_ok_icon);
                } else {
                    imageView.setBackgroundResource(R.drawable.error_icon);
                }
                if(isFormValid(name, surname, email, address1, city, zip, state, country)){
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                } else {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                }
            }
        });
    }

    /**
     * Works like setOnFocusFunctionality, except that the icon shows ok only when the text is a
     * valid email address, matching the rule isFormValid applies to the email field.
     */
    public static void setOnFocusEmailFunctionality(final EditText editText, final ImageView imageView, final EditText name, final EditText surname, final EditText email, final EditText address1, final EditText city
            , final EditText zip, final EditText state, final EditText country, final AlertDialog dialog) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = editText.getText().toString();
                if (!value.equals("") && StringUtils.isValidEmailAddress(value)) {
                    imageView.setBackgroundResource(R.drawable.data_ok_icon);
                } else {
                    imageView.setBackgroundResource(R.drawable.error_icon);
                }
                if(isFormValid(name, surname, email, address1, city, zip, state, country)){
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(true);
                } else {
                    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setEnabled(false);
                }
            }
        });
    }

    /**
     * Sets a field's icon from StringUtils.isPostalCodeValid, called with the field's own context;
     * unlike the other watchers it doesn't touch any dialog button.
     */
    public static void setOnFocusPostalCodeFunctionality(final EditText editText, final ImageView imageView) {
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = editText.getText().toString();
                if (!value.equals("") && StringUtils.isPostalCodeValid(value, editText.getContext())) {
                    imageView.setBackgroundResource(R.drawable.data_ok_icon);
                } else {
                    imageView.setBackgroundResource(R.drawable.error_icon);
                }
            }
        });
    }
}
