/*
 * Shows the legal texts kept in AppState as a title, an HTML body and two buttons, then records
 * the user's choice. Either button writes LEGAL_ACCEPTED or LEGAL_DECLINED to the default
 * SharedPreferences under legal.check and to AppState, then finishes. Accepting also calls
 * AppState's acceptance callback and posts a notification for the current content id.
 */
package com.zalvato;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvato.enums.LegalStatus;
import com.zalvato.state.AppState;
import com.zalvato.log.Logger2;

import java.util.Map;

public class LegalActivity extends AppCompatActivity implements View.OnClickListener{

    WebView webView;
    Button acceptButton;
    Button declineButton;
    TextView titleView;
    /**
     * Texts keyed by legal.title, legal.content, legal.check, action.btn.accept and
     * action.btn.decline. They are read once, in onCreate.
     */
    Map<String,String> texts;

    /**
     * With no map, the layout's own texts stay; a missing key yields null from Map.get. The body
     * is loaded as HTML, with UTF-8 named in the MIME type.
     */
    public void applyTexts(){
        if(texts!=null) {
            titleView.setText(texts.get("legal.title"));
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadData(texts.get("legal.content"), "text/html; charset=UTF-8", null);
            acceptButton.setText(texts.get("action.btn.accept"));
            declineButton.setText(texts.get("action.btn.decline"));
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = settings.edit();

        if (id == R.id.button_accept_legal) {
            if (texts != null) {
                // The toast shows the legal.check text and is skipped when there are no texts. The
                // preference below is saved either way.
                Toast.makeText(this, texts.get("legal.check"), Toast.LENGTH_SHORT).show();
            }
            editor.putString("legal.check", LegalStatus.LEGAL_ACCEPTED.name());
            // apply writes the preference asynchronously, so finish does not wait for the disk
            // write.
            editor.apply();
            AppState.getInstance().setLegalStatus(LegalStatus.LEGAL_ACCEPTED.name());
            AppState.getInstance().onLegalAccepted(AppState.getInstance().getContentId());
            AppState.getInstance().showNotification("Bienvenido", "", AppState.getInstance().getContentId());

            finish();
        } else if (id==R.id.button_decline_legal){
            // Declining only stores the status; no callback or notification follows.
            editor.putString("legal.check", LegalStatus.LEGAL_DECLINED.name());
            editor.apply();
            AppState.getInstance().setLegalStatus(LegalStatus.LEGAL_DECLINED.name());
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.debug("Legal Activity", " On Create");
        try {
            // getSupportActionBar() can return null when the theme has no action bar. That failure
            // is logged and the screen still loads.
            getSupportActionBar().hide();
        } catch (Exception e) {
            Logger2.error("LegalActivity", e.getLocalizedMessage());
        }
        setContentView(R.layout.legal_activity);
        webView = (WebView)findViewById(R.id.webview);
        acceptButton = (Button)findViewById(R.id.button_accept_legal);
        declineButton = (Button)findViewById(R.id.button_decline_legal);
        titleView = (TextView)findViewById(R.id.title_legal_activity);
        acceptButton.setOnClickListener(this);
        declineButton.setOnClickListener(this);
        texts=AppState.getInstance().getLegalTexts();
        applyTexts();
    }
}
