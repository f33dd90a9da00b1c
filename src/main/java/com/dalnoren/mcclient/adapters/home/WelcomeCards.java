package com.dalnoren.mcclient.adapters.home;

import java.util.ArrayList;
import java.util.List;

/**
 * The welcome cards configuration, read by Gson (field names are the JSON keys): whether the cards
 * are shown and the cards, each an address with the position it is shown at.
 */
public class WelcomeCards {

	private boolean enabled;

	private List<Card> cards = new ArrayList<Card>();

	public boolean isEnabled() {
		return enabled;
	}

	public int getSize() {
		return cards.size();
	}

	public Card getCard(int index) {
		return cards.get(index);
	}

	/**
	 * The address of the card shown at the given position, or null when no card has it.
	 */
	public String getUrl(int position) {
		for (Card card : cards) {
			if (card.getPosition() == position) {
				return card.getUrl();
			}
		}
		return null;
	}
}
