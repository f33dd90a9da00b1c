package com.dalnoren.mcclient.activities.shout;

/**
 * A notification of the Shout game pushed to the device: its type and notification type, alert
 * text and sound, titles, push text, and the game, context and question ids it refers to.
 */
public class ShoutNotification {

	private String alert;

	private String notificationType;

	private String type;

	private String contextId;

	private String gameId;

	private String notificationId;

	private String notificationSubtitle;

	private String notificationTitle;

	private String pushText;

	private String questionId;

	private String[] questionIds;

	private String sound;

	public String getAlert() {
		return alert;
	}

	public void setAlert(String alert) {
		this.alert = alert;
	}

	public String getNotificationType() {
		return notificationType;
	}

	public void setNotificationType(String notificationType) {
		this.notificationType = notificationType;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setContextId(String contextId) {
		this.contextId = contextId;
	}

	public void setGameId(String gameId) {
		this.gameId = gameId;
	}

	public void setNotificationId(String notificationId) {
		this.notificationId = notificationId;
	}

	public void setNotificationSubtitle(String notificationSubtitle) {
		this.notificationSubtitle = notificationSubtitle;
	}

	public void setNotificationTitle(String notificationTitle) {
		this.notificationTitle = notificationTitle;
	}

	public void setPushText(String pushText) {
		this.pushText = pushText;
	}

	public void setQuestionId(String questionId) {
		this.questionId = questionId;
	}

	public void setQuestionIds(String[] questionIds) {
		this.questionIds = questionIds;
	}

	public void setSound(String sound) {
		this.sound = sound;
	}
}
