/*
 * Drawer header showing a fan's avatar, alias, full name, experience score and coins. Both
 * constructors inflate a left-to-right or right-to-left layout and fill in placeholders: "-" for
 * the counters, empty text, and the missing_avatar image. update() later replaces these from two
 * independent asynchronous requests, one for fan data and one for gamification status. Taps on the
 * avatar are forwarded to the listener set through setNavigationListener, if any.
 */
package com.dalnoren.mcclient.MyMadrid.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.FanDataHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.virtualstore.GamificationStatusHandler;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.fan.Fan;
import com.microsoft.mdp.sdk.model.fan.GamificationStatus;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.Locale;

public class MainMenuHeaderView extends RelativeLayout {

    private TextView xp;
    private TextView coins;

    /**
     * Receives avatar taps; the view holds at most one listener, and each setNavigationListener
     * call replaces it.
     */
    public interface MainMenuHeaderClickListener {
        public void onHeaderClicked();
    }

    private MainMenuHeaderClickListener mHeaderClickListener;
    public MainMenuHeaderView(Context context) {
        super(context);
        inflateView();
    }

    public MainMenuHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateView();
    }

    private ImageView avatar;
    private TextView alias;
    private TextView name;

    /**
     * The layout is chosen by the current language direction; both layouts must define avatar,
     * alias, name, tv_exp and tv_coins, or findViewById returns null and the setters below fail.
     */
    public void inflateView() {
        inflate(getContext(), Utils.isCurrentLanguageRTL(getContext()) ?  R.layout.main_menu_header_rtl : R.layout.main_menu_header, this);
        avatar = (ImageView) findViewById(R.id.avatar);
        alias = (TextView) findViewById(R.id.alias);
        name = (TextView) findViewById(R.id.name);
        xp = (TextView) findViewById(R.id.tv_exp);
        coins = (TextView) findViewById(R.id.tv_coins);
        avatar.setImageResource(R.drawable.missing_avatar);
        alias.setText("");
        name.setText("");
        xp.setText("-");
        coins.setText("-");

        // The listener is read at click time, so one set after inflation still receives taps; with
        // none set, a tap does nothing.
        avatar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mHeaderClickListener != null) {
                    mHeaderClickListener.onHeaderClicked();
                }
            }
        });


    }

    public void  setNavigationListener(MainMenuHeaderClickListener listener) {
        mHeaderClickListener = listener;
    }

    /**
     * Each call issues both requests again. Fields missing from a response leave the previous text
     * in place, and errors are ignored, so the placeholders or last shown values remain.
     */
    public void update() {
        FanDataHandler.getFan(getContext(), new ServiceResponseListener<Fan>() {
            @Override
            public void onResponse(Fan response) {
                if (response.getAlias()!=null){
                    alias.setText(response.getAlias());
                }
                String nameText= "";
                String surnameText= "";
                if (response.getName()!=null){
                    nameText = response.getName();
                }
   
                if (response.getSurname()!=null){
                    surnameText =response.getSurname();
                }
                // A missing part becomes an empty string, so a name "X" without a surname shows "X
                // " with a trailing space; Locale.US keeps the formatting the same for every
                // device locale.
                name.setText(String.format(Locale.US, "%s %s", nameText, surnameText));

                // isHasAvatar returns a Boolean that may be null, so it is checked for null before
                // unboxing.
                if(response.isHasAvatar() != null && response.isHasAvatar()){
                    ImagesHandler.INSTANCE.loadImage(getContext(),response.getAvatarUrl(),avatar,R.drawable.missing_avatar);
                }
            }

            @Override
            public void onError(DigitalPlatformClientException exception) {

            }
        });

        GamificationStatusHandler.getInstance().fetchData(getContext(), new ServiceResponseListener<GamificationStatus>() {
            @Override
            public void onResponse(GamificationStatus response) {
                // Each counter keeps "-" until a non-null value arrives, and the number is shown
                // unformatted through String.valueOf.
                if(response.getGamingScore()!=null){
                    xp.setText(String.valueOf(response.getGamingScore()));
                }
                if(response.getPoints()!=null){
                    coins.setText(String.valueOf(response.getPoints()));
                }
            }

            @Override
            public void onError(DigitalPlatformClientException exception) {

            }
        });



    }
}
