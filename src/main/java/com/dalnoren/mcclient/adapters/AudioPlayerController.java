package com.dalnoren.mcclient.adapters;

import com.dalnoren.mcclient.protocol.Command;
import com.dalnoren.mcclient.protocol.GProtocolListener;
import com.dalnoren.mcclient.protocol.ProtocolInterface;
import com.dalnoren.mcclient.protocol.error.GProtocolException;

/**
 * Singleton. Its constructor registers it with AppController, so it gets async commands only after
 * login and for the rest of the process, since this class never unregisters it.
 */
public class AudioPlayerController extends CommonAbstractDataController
		implements GProtocolListener {

	/**
	 * Track's State
	 */
	private int state = -1;

	/**
	 * Track's previous state before current state
	 */
	private int previousState = -1;

	/**
	 * Track's URL
	 */
	private String url;

	/**
	 * Controls whether the alert dialog has been shown to the user instead of
	 * the progress dialog when the audio broadcast streaming track was not
	 * correctly played.
	 */
	private boolean alertShownYet = false;

	/**
	 * Singleton
	 */
	private static AudioPlayerController instance = new AudioPlayerController();

	/**
	 * Constructor
	 * 
	 */
	private AudioPlayerController() {

		// Register to the asynchronous commands dispatching
		AppController.getInstance().registerAsyncCommandListener(this);
	}

	/**
	 * @return Singleton
	 */
	public static AudioPlayerController getInstance() {
		return instance;
	}

	/**
	 * Get State.
	 * 
	 * @return state
	 */
	public int getState() {
		// -1 until setState is first called; previousState likewise.
		return state;
	}

	/**
	 * Get the URL.
	 * 
	 * @return url.
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * Set State.
	 * 
	 * @param state
	 *            New state.
	 */
	public void setState(int state) {
		this.state = state;
	}

	/**
	 * Set Url.
	 * 
	 * @param url
	 *            New URL.
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @param previousState
	 */
	public void setPreviousState(int previousState) {
		this.previousState = previousState;
	}

	/**
	 * @return the previousState
	 */
	public int getPreviousState() {
		return previousState;
	}

	/**
	 * Indicates whether the alert dialog has been shown to the user instead of
	 * the progress dialog when the audio broadcast streaming track was not
	 * correctly played.
	 * 
	 * @return if whether the alert dialog has been shown to the user instead of
	 *         the progress dialog when the audio broadcast streaming track was
	 *         not correctly played, return true. Return false otherwise.
	 */
	public boolean getAlertShownYet() {
		return alertShownYet;
	}

	/**
	 * @param alertShownYet
	 *            the alertShownYet to set
	 */
	public void setAlertShownYet(boolean alertShownYet) {
		this.alertShownYet = alertShownYet;
	}

	/**
	 * Receives the error notifications; they are ignored
	 * 
	 * @param e
	 *            The exception to process
	 */
	public void notifyError(GProtocolException e) {

		// Nothing to do: audio is a stream service, the error does not matter
	}

	/**
	 * Processes the asynchronous commands coming from the server
	 */
	public void processCommand(Command cmd) {

		// Called by AppController while it holds its listener lock.
		switch (cmd.getCommandCode()) {

		// AudioPlayer state has changed
		case ProtocolInterface.C_CMD_AUDIOPLAYER_UPDATE_STATUS:

			processAudioPlayerState(cmd.getData());

			break;

		default:
			break;

		}

	}

	/**
	 * Change state of the audio player on the application
	 * 
	 * @param data
	 *            Command data holding the new state
	 */
	private void processAudioPlayerState(Object[][] data) {

		// Only the first row is forwarded, as the payload of message 602.
		Object[] state = data[0];

		// Notify the new player state
		notifyHandlers(composeMessage(MSG_UPDATE_AUDIOPLAYER, state));

	}
}
