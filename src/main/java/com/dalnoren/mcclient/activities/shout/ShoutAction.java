package com.dalnoren.mcclient.activities.shout;

public interface ShoutAction {
	
	/**
	 * Defines the possible types of action that might occur in SHOUT
	 */
	public enum ShoutActionType {
		
        /**
         * Fired when a subscriber answers a question.
         * Implementor should use getPrimaryId to get the questionId,
         * and getSecondaryId to access the choiceId
         */
    	QUESTION_ANSWERED,
    	
    	/**
    	 * Fired when a subscriber answers all questions in an event
    	 * from their local cache.  The related question number is the
    	 * last question in the event. 
    	 */
    	ANSWERED_ALL_QUESTIONS,
    	
    	/**
    	 * Fired when a subscriber wins a prize for answering a 
    	 * question correctly.  The related question number is the
    	 * question they answered correctly.
    	 */
    	WON_QUESTION_PRIZE,
    	
        /**
         * Fired when a subscriber wins a 1v1 challenge and 
         * qualifies for a prize.
         */
        WON_CC_1v1_CHALLENGE,

        /**
         * Fired when a subscriber claims the prize they've won in 
         * a 1v1 challenge.
         */
        CLAIMED_CC_1v1_PRIZE,

        /**
         * Fired when a subscriber advances to the next level in an 
         * elite challenge
         */
        ADVANCED_NEXT_CC_LEVEL
	}

    /**
     * Returns the event-specific type of action that occurred that
     * resulted in this notification.
     *
     * @return type of action that occurred in SHOUT
     */
	public ShoutActionType getType();


    /**
     * Returns the primary key id associated with the action that
     * has taken place.
     *
     * Who this refers to, which event, or something else should
     * be determined from the ShoutActionType the implementor receives.
     *
     * @return the id associated with the action
     */
    public String getPrimaryId();


    /**
     * Returns the secondary key id associated with the action that
     * has taken place.
     *
     * Who this refers to, which event, or something else should
     * be determined from the ShoutActionType the implementor receives.
     *
     * @return the id associated with the action
     */
    public String getSecondaryId();
}
