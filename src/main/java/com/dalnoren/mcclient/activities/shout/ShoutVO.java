package com.dalnoren.mcclient.activities.shout;

/**
 * State of a Shout event: the Shout and partner event ids, the current question id and number, and
 * whether its notifications are active.
 */
public class ShoutVO {

	private boolean notificationActive;

	private String partnerEventId;

	private String questionId;

	private String questionNumber;

	private String shoutEventId;

	public void setNotificationActive(boolean notificationActive) {
		this.notificationActive = notificationActive;
	}

	public void setPartnerEventId(String partnerEventId) {
		this.partnerEventId = partnerEventId;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public void setQuestionNumber(String questionNumber) {
		this.questionNumber = questionNumber;
	}

	public void setShoutEventId(String shoutEventId) {
		this.shoutEventId = shoutEventId;
	}
}
