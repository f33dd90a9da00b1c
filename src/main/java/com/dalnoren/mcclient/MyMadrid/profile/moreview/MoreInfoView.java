/*
 * Contract for a profile's extra-info view: pause, report the chosen language and country, return
 * the edited Fan and its validator, and show a save warning.
 */
package com.dalnoren.mcclient.MyMadrid.profile.moreview;

import com.dalnoren.mcclient.MyMadrid.profile.MoreInfoEventListener;
import com.dalnoren.mcclient.MyMadrid.profile.validator.FanInfoValidator;
import com.microsoft.mdp.sdk.model.fan.Fan;

public interface MoreInfoView {
    void onPause();

    String getFanNewLanguage();

    String getFanNewCountry();

    String getFanActualLanguage();

    FanInfoValidator getValidator();

    boolean showWarning(MoreInfoEventListener listener);

    Fan getFan();

}
