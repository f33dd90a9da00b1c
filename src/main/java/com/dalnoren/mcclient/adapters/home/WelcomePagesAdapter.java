/*
 * Supplies one HTMLFragment per welcome card. The cards come from HelpController and are captured
 * when the adapter is created. The page count equals the number of cards, and each page loads the
 * URL found via its card's stored position.
 */
package com.dalnoren.mcclient.adapters.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dalnoren.mcclient.activities.htmlservices.HTMLFragment;
import com.dalnoren.mcclient.adapters.help.HelpController;

public class WelcomePagesAdapter extends FragmentPagerAdapter{
		
		HelpController helpController = HelpController.getInstance();
		WelcomeCards welcomeCards = helpController.getWelcomeCards();
	    public WelcomePagesAdapter(FragmentManager fm) {
	        super(fm);
	    }

	    @Override
	    public int getCount() {
	        return welcomeCards.getSize();
	    }

	    @Override
	    public Fragment getItem(int position) {
	    	
	        Card card = welcomeCards.getCard(position);
	        
	        // The card's stored position, not the pager position, selects which URL is loaded.
	        int realPosition = card.getPosition();
	        
	        String url = welcomeCards.getUrl(realPosition);
	        return HTMLFragment.newInstance(url);
	    }

}
