package com.dalnoren.mcclient.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningTaskInfo;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Spanned;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.view.CustomTextView;

import java.util.List;
import java.util.Locale;

/**
 * Utils class for the application.
 */
public class CommonUtils {
	
	/**
	 * Parallel to smileysCodes: entry i is the image for code i, so both arrays must keep the same
	 * length (43) and order.
	 */
	private static int[] smileysResources = new int[]{
		R.drawable.smile, R.drawable.smile, R.drawable.bigsmile, R.drawable.bigsmile, R.drawable.wink, R.drawable.wink, R.drawable.yawn, R.drawable.angry, R.drawable.angry, R.drawable.shock, R.drawable.shock, R.drawable.shock, 
		R.drawable.shock, R.drawable.party, R.drawable.party, R.drawable.party, R.drawable.party, R.drawable.sleepy, R.drawable.sleepy, R.drawable.sick, R.drawable.sick, R.drawable.cry, R.drawable.cry, R.drawable.cry, R.drawable.cool, 
		R.drawable.cool, R.drawable.confused, R.drawable.confused, R.drawable.confused, R.drawable.confused, R.drawable.eyebrows, R.drawable.tongue, R.drawable.tongue, R.drawable.tongue, R.drawable.tongue, 
		R.drawable.shamed, R.drawable.heart, R.drawable.kiss, R.drawable.kiss, R.drawable.cheer, R.drawable.cheer, R.drawable.sad, R.drawable.sad
	};
	
	/**
	 * The replace loop runs in this array's order, so a code that contains a shorter one must stay
	 * ahead of it: ":((" (index 21) is replaced before ":(" (index 41), otherwise ":((" would
	 * become the ":(" tag plus a stray "(".
	 */
	private static final String[] smileysCodes = {
		":)", ":-)", ":D", ":-D", ";)", ";-)", "(:|", "x(", "x-(", ":o", 
		":-o", ":O", ":-O", "<:p", "<:-p", "<:P", ":<:-P", "I)", "I-)", "I&", 
		"I-&", ":((", ":-((", ":_(", "B)", "B-)", ":s", ":-s", ":S", ":-S", ":(|)", 
		":p", ":-p", ":P", ":-P", "[-x", "<3", ":*", ":-*", ":@", ":()", ":(", ":-("
	};
	
	/**
	 * Returns the language of the application.
	 * @param context The context.
	 * @return The language object we are using at this moment.
	 */
	public static String getAppLanguage(Context context) {
		
		String appLanguage = PreferencesUtils.getStringPreference(context, "LANGUAGE_PREFERENCE_PROP");
        
    	// An empty preference or "DEVICE_LANGUAGE" falls back to the device locale's language
    	// code.
    	if(Utils.isStringVoid(appLanguage) || appLanguage.equals("DEVICE_LANGUAGE")){
    		appLanguage = Locale.getDefault().getLanguage();
    	} 
    	
    	return appLanguage;
    }
	
	/**
	 * Returns whether the language of the device is Spanish.
	 * @return The language of the device (spanish or not).
	 */
	public static boolean isSpanishLanguage() {

		// Get the device language
		String appLanguage = Locale.getDefault().getLanguage();
		// Reads the device locale, not the app preference used by getAppLanguage.
		return appLanguage.equals("es");
	}
	
	/**
	 * Returns wheter the app is started in background or not.
	 * @param context The context of the app.
	 * @return If the app is started (in background or not).
	 */
	public static boolean isAppStarted(Context context) {
		
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<RunningTaskInfo> tasks = am.getRunningTasks(1024);    
        
        boolean started = false;
        
        if(!tasks.isEmpty()) {
        	
	        String ourAppPackageName = context.getPackageName();           
	        int size = tasks.size();   
	        
	        for (int i = 0; i < size; i++) {
	        	
	            RunningTaskInfo task = tasks.get(i); 
	            
	            // Any task whose root activity belongs to this package counts, whether it is in
	            // the foreground or the background.
	            if (ourAppPackageName.equals(task.baseActivity.getPackageName())) {
	            	
	                started = true;
	                break;
	            }
	        }
        }
        
        return started;
	}
	
	/**
	 * Returns if the activity is in top of the activity stack.
	 * @param activity The activity to check.
	 * @return If the activity is in the top position of the stack.
	 */
	public static boolean isActivityInTop(Activity activity) {
		
		boolean result = false;
		
		List<Activity> stack = AppController.getInstance().getActivitiesStack();
		// The top is the last element; an empty stack makes this throw.
		Activity top = stack.get(stack.size() - 1);
		
		if(activity.equals(top)) {
			result = true;
		}
		
		return result;
	}
	
	/**
	 * Closes all the activities in the stack.
	 */
	public static void removeAllActivities() {
		
		List<Activity> activityStack = AppController.getInstance().getActivitiesStack();
		
		// Walks from the last (top) activity down to the first.
		for(int i = activityStack.size(); i > 0; i--) {
			
			Activity currentActivity = activityStack.get(i-1);
			currentActivity.finish();
		}
	}
	
	/**
	 * Appends the text to the given SpannableStringBuilder, replacing the emoticon codes by their images.
	 * @param context The context of the activity.
	 * @param text The text to format into spannable.
	 * @param content The spannableStringBuilder the text content is added to.
	 */
	public static void addTextWithEmoticons(Context context, String text, SpannableStringBuilder content) {
		
		// Replace the text codes by the outgoing pattern
		String emoticonToken = "<emoticon index";
		
		for(int i = 0; i < smileysCodes.length; i++) {
			
			// Each code becomes a numbered tag, e.g. code index 5 gives "<emoticon index=5>".
			String imageTag = emoticonToken+"="+i+">";
			text = text.replace(smileysCodes[i], imageTag);
		}
		
		if(text.contains(emoticonToken)) {
			
			// Splitting on the token leaves each tag as a part starting with "=N>"; the first part
			// is the text before any tag. Example: ":) hi" becomes "<emoticon index=0> hi", which
			// splits into "" and "=0> hi", giving an image followed by " hi".
			String[] parts = text.split(emoticonToken);
			
			for(String part : parts) {
				
				if(part.startsWith("=") && part.indexOf(">") != -1){
					
					int index;
					try {
						index = new Integer(part.substring(1, part.indexOf(">")));
					} catch (NumberFormatException e) {
						// Not a valid emoticon tag, keep it as plain text
						content.append(part);
						continue;
					}
					// Indexes outside the image table are kept as plain text, not looked up.
					if(index < 0 || index >= smileysResources.length) {
						// Not a known emoticon, keep it as plain text
						content.append(part);
						continue;
					}
					Drawable d = context.getResources().getDrawable(smileysResources[index]);
		            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		            int len = content.length();
		            // U+FFFC is a one-character placeholder that the ImageSpan draws over.
		            content.append("\uFFFC");
		            // EXCLUSIVE_EXCLUSIVE keeps text appended afterwards out of the image span.
		            content.setSpan(new ImageSpan(d), len, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		            
					int endIndex = part.indexOf(">");
					
					// Only text after ">" is appended, so the tag itself never shows.
					if(part.length() > endIndex + 1) {
						content.append(part.substring(endIndex + 1, part.length()));
					}
				} else {
					content.append(part);
				}
			}
		} else {
			
			content.append(text);
		}
	}
	
	/**
	 * Full-width text view that shows the generic unknown-error string.
	 */
	public static TextView createErrorView(final Context context) {
		// Creating the TextView to put the title in
		TextView textView = new CustomTextView(context);		
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams (
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(titleParams);
		textView.setTextColor(context.getResources().getColor(R.color.c_default_font_color));
		textView.setText(context.getResources().getString(R.string.c_error_unknown));
		textView.setPadding(3,0,3,0);
		
		return textView;
	}
	
	/**
	 * Creates a textView with some properties configured.
	 * @param context The context of the activity.
	 * @return The TextView with the configuration set.
	 */
	public static TextView createTextViewForLinearLayout(final Context context) {
		// Creating the TextView to put the title in
		TextView textView = new CustomTextView(context);		
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams (
				LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		textView.setLayoutParams(titleParams);
		textView.setTextColor(context.getResources().getColor(R.color.c_default_font_color));
		// Web URLs and email addresses in the text become clickable links.
		textView.setAutoLinkMask(Linkify.WEB_URLS | Linkify.EMAIL_ADDRESSES);
		ColorStateList linkTextColorStatelist= context.getResources().getColorStateList(R.drawable.link_selector_color);
		textView.setLinkTextColor(linkTextColorStatelist);
		textView.setPadding(3,0,3,0);
		
		return textView;
	
	}
	
	public static LinearLayout createLinearLayout(final Context context, int orientation) {
		
		LinearLayout messagePanel = new LinearLayout(context);
        LayoutParams params = new LinearLayout.LayoutParams(
                  LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
        
        messagePanel.setLayoutParams(params);
        messagePanel.setOrientation(orientation);
        
        return messagePanel;
        
	}
	
	/**
	 * The width is any LayoutParams width value; the height always wraps the content.
	 */
	public static LinearLayout createLinearLayout(final Context context, int orientation, int width) {
		
		LinearLayout messagePanel = new LinearLayout(context);
        LayoutParams params = new LinearLayout.LayoutParams(
                  width, LayoutParams.WRAP_CONTENT);
        
        messagePanel.setLayoutParams(params);
        messagePanel.setOrientation(orientation);
        
        return messagePanel;
        
	}
	
	public static void startSetProfileActivity(Context context) {
	
		// The activity class is read by its fully qualified name from a string resource; on
		// failure it is logged and shown in a toast, and nothing is started.
		String activityClassStr= context.getResources().getString(R.id.setProfileActivityClass);
	
		Class activityClass;
		try {
			activityClass = Class.forName(activityClassStr);
			
			Intent intent= new Intent(context, activityClass);
			context.startActivity(intent);
			
		} catch (Exception e) {
			
    		Log.e("CommonUtils", "Error getting the  class" + activityClassStr, e);
    		
    		Toast toast= Toast.makeText(context, "Error getting the  class " + activityClassStr,
                    Toast.LENGTH_SHORT);
    		toast.show();
		}
	}
	
	
	/**
	 * Returns null if the named class cannot be loaded.
	 */
	public static Class getConfiguredClass(int classNameResourceId, Context context) {
		
		String activityClassStr= context.getResources().getString(classNameResourceId);
		
		Class activityClass=null;
		try {
			activityClass = Class.forName(activityClassStr);

		} catch (Exception e) {
			
    		Log.e("CommonUtils", "Error getting the  class" + activityClassStr, e);
    		
    		Toast toast= Toast.makeText(context, "Error getting the  class " + activityClassStr,
                    Toast.LENGTH_SHORT);
    		toast.show();
    	    
		}
		
		return activityClass;
	}

	public static void sendFileByMail(Context context, String absolutePathFile, String messageText) {
		
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.setType("image/png");
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Photo");
		sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file://" + absolutePathFile));
		sendIntent.putExtra(Intent.EXTRA_TEXT, messageText);
		context.startActivity(Intent.createChooser(sendIntent, "Email:"));
	}
}
