/*
 * Shows the privacy policy from a raw text resource and returns the user's consent choices. The
 * first three lines of the resource label the terms, sharing and marketing checkboxes, and all
 * remaining lines form the policy text. Accepting returns RESULT_OK with a "privacy" extra built
 * from the sharing and marketing boxes, while the back key goes through decline and returns
 * RESULT_CANCELED. Both login screens read that extra.
 */
package tv.tok.login;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import tv.tok.AppConfig;
import tv.tok.BaseActivity2;
import tv.tok.R;
import tv.tok.utils.IoUtils;
import tv.tok.utils.StringUtils;
import tv.tok.view.TextView;

public class PrivacyPolicyLoginActivity extends BaseActivity2
{
	private static final String TAG = AppConfig.TAG_PREFIX + ".PrivacyPolicyLoginActivity";
	
	CheckBox termsCheckBox;
	private CheckBox sharingCheckBox;
	private CheckBox marketingCheckBox;
	private Button acceptButton;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
    	super.onCreate(null); if (isAborted()) return;

        setContentView(R.layout.toktv_activity_login_privacy_policy);

        ImageView backButton = (ImageView) findViewById(R.id.toktv_actionbar_back);
    	backButton.setColorFilter(new PorterDuffColorFilter(getResources().getColor(R.color.toktv_actionbar_fg), PorterDuff.Mode.MULTIPLY));
    	backButton.setOnClickListener(new PrivacyBackListener(this));
    	
    	termsCheckBox = (CheckBox) findViewById(R.id.checkbox1);
    	sharingCheckBox = (CheckBox) findViewById(R.id.checkbox2);
    	marketingCheckBox = (CheckBox) findViewById(R.id.checkbox3);
    	acceptButton = (Button) findViewById(R.id.accept);

        TextView privacyText = (TextView) findViewById(R.id.text);

        String boxTerms = null;
        String boxSharing = null;
        String boxMarketing = null;
        
        String text = null;
        
        BufferedReader reader = null;
        
        try
        {
        	// The resource is decoded as UTF-8 and each label line is trimmed. If it has fewer
        	// than three lines, readLine returns null and trim throws; the error is logged, and
        	// the remaining labels and the text stay null.
        	reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.toktv_privacy), "UTF-8"));
        	boxTerms = reader.readLine().trim();
        	boxSharing = reader.readLine().trim();
        	boxMarketing = reader.readLine().trim();

        	StringBuffer buffer = new StringBuffer();
        	String inputLine;
            while ((inputLine = reader.readLine()) != null)
            {
            	buffer.append(inputLine);
            	// Lines are rejoined with CRLF, and the final trim removes the trailing one, so
            	// lines "A" and "B" give "A\r\nB".
            	buffer.append("\r\n");
            }
            text = buffer.toString().trim();
        }
        catch (Throwable e)
        {
        	Log.e(TAG, "error loading privacy policy", e);
        }
        finally
        {
        	// The reader is closed whether or not reading failed.
        	IoUtils.closeQuietly(reader);
        }
        
        termsCheckBox.setText(StringUtils.toStyledText(boxTerms));
        sharingCheckBox.setText(StringUtils.toStyledText(boxSharing));
        marketingCheckBox.setText(StringUtils.toStyledText(boxMarketing));
        privacyText.setText(text);
        
        acceptButton.setOnClickListener(new PrivacyAcceptListener(this));
    }
    
    @Override
	public void onBackPressed()
	{
		decline();
	}

    private String buildPrivacyChoices()
    {
    	boolean sharing = sharingCheckBox.isChecked();
    	boolean marketing = marketingCheckBox.isChecked();
    	
		// The result always begins with "none" and appends the checked options in fixed order:
		// only marketing checked gives "none|marketing", and both give "none|sharing|marketing".
		// The terms box is not read here.
		return (sharing && marketing) ? "none|sharing|marketing" : ( sharing ? "none|sharing" : (marketing ? "none|marketing" : "none"));		
    }

	final void acceptPolicy()
	{
		Intent data = new Intent();
		data.putExtra("privacy", buildPrivacyChoices());
		setResult(RESULT_OK, data);
		// closeScreen runs the back animation right after finish and is shared by accept and
		// decline.
		closeScreen();
	}
	
	final void decline()
	{
        setResult(RESULT_CANCELED);
        closeScreen();
	}
	
	private void closeScreen()
	{
		finish();
        overridePendingTransition(R.anim.toktv_login_activity_back_in, R.anim.toktv_login_activity_back_out);
	}
}
