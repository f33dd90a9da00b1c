/*
 * Describes a subscription tied to a match: product id, displayed and competition text, two image
 * URLs, purchase state and date, and a SubscriptionType. Each field is a plain value with a getter
 * and a setter, and nothing validates them.
 */
package com.dalnoren.mcclient.adapters.competitions;

import java.util.Date;

public class MatchSubscription {
	
	public static enum SubscriptionType {
		MATCH(1), SEASON(2), UNLIMITED(3);
		
		/**
		 * Set from each constant's argument, 1 to 3; the constructor always overwrites the -1
		 * initializer.
		 */
		private int value = -1;
		
		SubscriptionType(int value) {
			this.value = value;
		}
		
		/**
		 * Maps 1 to MATCH and 2 to SEASON; any other value, such as 0 or 9, yields UNLIMITED. This
		 * overloads the built-in valueOf(String).
		 */
		public static SubscriptionType valueOf (int val) {
			return (val == 1 ? MATCH : 
				(val == 2 ? SEASON : UNLIMITED));
			
		}
	}

	/**
	 * Until set, matchId is -1, the texts and product id are null, the subscription is not
	 * purchased, and there is no purchase date or type.
	 */
	private int matchId = -1;
	private String displayedText = null;
	private String productId = null;
	private boolean isPurchased = false;
	private Date purchaseDate = null;
	private SubscriptionType subscriptionType = null;
	private String competitionText;
	private String imageUrlOn;
	private String imageUrlOff;
	
	public int getMatchId() {
		return matchId;
	}


	public void setMatchId(int matchId) {
		this.matchId = matchId;
	}


	public String getDisplayedText() {
		return displayedText;
	}


	public void setDisplayedText(String displayedText) {
		this.displayedText = displayedText;
	}


	public String getProductId() {
		return productId;
	}


	public void setProductId(String productId) {
		this.productId = productId;
	}


	public boolean isPurchased() {
		return isPurchased;
	}


	public void setPurchased(boolean isPurchased) {
		this.isPurchased = isPurchased;
	}


	public Date getPurchaseDate() {
		return purchaseDate;
	}


	public void setPurchaseDate(Date purchaseDate) {
		this.purchaseDate = purchaseDate;
	}


	public SubscriptionType getSubscriptionType() {
		return subscriptionType;
	}


	public void setSubscriptionType(SubscriptionType subscriptionType) {
		this.subscriptionType = subscriptionType;
	}


	public String getCompetitionText() {
		return competitionText;
	}

	public void setCompetitionText(String competitionText) {
		this.competitionText = competitionText;
	}

	public String getImageUrlOn() {
		return imageUrlOn;
	}

	public void setImageUrlOn(String imageUrlOn) {
		this.imageUrlOn = imageUrlOn;
	}

	public String getImageUrlOff() {
		return imageUrlOff;
	}

	public void setImageUrlOff(String imageUrlOff) {
		this.imageUrlOff = imageUrlOff;
	}

	

	

}
