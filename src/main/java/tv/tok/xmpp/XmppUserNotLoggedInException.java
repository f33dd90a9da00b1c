package tv.tok.xmpp;

/** 
 * This Exception should be thrown when code expects a user to be logged in, but they are not.
 */
public class XmppUserNotLoggedInException extends Exception {

	/**
	 * This is a checked exception, so callers must catch or declare it. The fixed serialVersionUID
	 * keeps serialized instances readable until the value is changed on purpose.
	 */
	private static final long serialVersionUID = 1L;

	/** Default Constructor */
	public XmppUserNotLoggedInException() { super(); }
	
	/**
	 * @param message    A message to send along with the stack trace
	 * @param cause      The cause of this exception
	 */
	public XmppUserNotLoggedInException(String message, Throwable cause) { super(message, cause); }
	
	/**
	 * @param message    A message to send along with the stack trace
	 */
	public XmppUserNotLoggedInException(String message) { super(message); }
	
	/**
	 * @param cause    The cause of this exception
	 */
	public XmppUserNotLoggedInException(Throwable cause) { super(cause); }
	
}
