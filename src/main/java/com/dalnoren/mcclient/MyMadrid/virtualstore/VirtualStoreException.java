/*
 * An exception that carries an int error code and a message. The message is the constructor's text
 * when that text is non-empty. Otherwise getVirtualStoreExceptionMessage looks it up from the
 * code, mapping each defined code to fixed text and any other code to the unknown-error text.
 * getMessage is overridden to return this stored text, since nothing is passed to the superclass
 * constructor.
 */
package com.dalnoren.mcclient.MyMadrid.virtualstore;

public class VirtualStoreException extends Exception {

    /**
     * The codes run from 2 to 10 and are declared out of numeric order; no code 0 or 1 is defined.
     */
    public static final int ERROR_CODE_UNKNOWN_ERROR = 2;
    public static final int ERROR_CODE_APP_BILLING_SERVICE_NOT_INITALIZED = 6;
    public static final int ERROR_CODE_ITEM_ALREADY_OWNED = 7;
    public static final int ERROR_CODE_BILLING_UNAVAILABLE = 3;
    public static final int ERROR_CODE_ITEM_UNAVAILABLE = 4;
    public static final int ERROR_CODE_DEVELOPER_ERROR = 5;
    public static final int ERROR_CODE_BILLING_ASYNC_OPERATION_IN_PROGRESS = 8;
    public static final int ERROR_CODE_IAB_HELPER_IS_DISPOSED = 9;
    public static final int ERROR_CODE_FAILURE_RESULT = 10;

    private static final String ERROR_MESSAGE_UNKNOWN_ERROR = "Unknow error";
    private static final String ERROR_MESSAGE_APP_BILLING_SERVICE_NOT_INITALIZED = "App billing service not initialized";
    private static final String ERROR_MESSAGE_ITEM_ALREADY_OWNED = "Item already owned";
    private static final String ERROR_MESSAGE_BILLING_UNAVAILABLE = "Billing Unavailable";
    private static final String ERROR_MESSAGE_ITEM_UNAVAILABLE = "Item unavailable";
    private static final String ERROR_MESSAGE_DEVELOPER_ERROR = "Developer Error";
    private static final String ERROR_MESSAGE_BILLING_ASYNC_OPERATION_IN_PROGRESS = "There is another async operation in progress";
    private static final String ERROR_MESSAGE_IAB_HELPER_IS_DISPOSED = "App billing service has been disposed";
    private static final String ERROR_MESSAGE_FAILURE_RESULT = "Result failed";

    private int mCode;
    private String mMessage;

    /**
     * A null or empty message falls back to the text for the code, e.g. (7, "") gives "Item
     * already owned".
     */
    public VirtualStoreException(int code, String mess) {
        this.mCode = code;
        if (mess != null && !mess.isEmpty()) {
            mMessage = mess;
        }
        else {
            mMessage = getVirtualStoreExceptionMessage(mCode);
        }
    }

    /**
     * Same as the two-argument form with a null message.
     */
    public VirtualStoreException(int code) {
        this.mCode = code;
        mMessage = getVirtualStoreExceptionMessage(mCode);
    }

    public int getCode() {
        return mCode;
    }

    /**
     * Throwable's toString reaches this through getLocalizedMessage, so logs show the code-derived
     * text too.
     */
    public String getMessage() {
        return mMessage;
    }

    public static String getVirtualStoreExceptionMessage(int code) {
        // Both code 2 and the default branch give the unknown-error text, so e.g. code 0 or 42
        // yields "Unknow error".
        String message = ERROR_MESSAGE_UNKNOWN_ERROR;
        switch (code) {
            case ERROR_CODE_UNKNOWN_ERROR: {
                message = ERROR_MESSAGE_UNKNOWN_ERROR;
                break;
            }
            case ERROR_CODE_APP_BILLING_SERVICE_NOT_INITALIZED: {
                message = ERROR_MESSAGE_APP_BILLING_SERVICE_NOT_INITALIZED;
                break;
            }
            case ERROR_CODE_ITEM_ALREADY_OWNED: {
                message = ERROR_MESSAGE_ITEM_ALREADY_OWNED;
                break;
            }
            case ERROR_CODE_BILLING_UNAVAILABLE: {
                message = ERROR_MESSAGE_BILLING_UNAVAILABLE;
                break;
            }
            case ERROR_CODE_ITEM_UNAVAILABLE: {
                message = ERROR_MESSAGE_ITEM_UNAVAILABLE;
                break;
            }
            case ERROR_CODE_DEVELOPER_ERROR: {
                message = ERROR_MESSAGE_DEVELOPER_ERROR;
                break;
            }
            case ERROR_CODE_BILLING_ASYNC_OPERATION_IN_PROGRESS: {
                message = ERROR_MESSAGE_BILLING_ASYNC_OPERATION_IN_PROGRESS;
                break;
            }
            case ERROR_CODE_IAB_HELPER_IS_DISPOSED: {
                message = ERROR_MESSAGE_IAB_HELPER_IS_DISPOSED;
                break;
            }
            case ERROR_CODE_FAILURE_RESULT: {
                message = ERROR_MESSAGE_FAILURE_RESULT;
                break;
            }
            default: {
                message = ERROR_MESSAGE_UNKNOWN_ERROR;
                break;
            }
        }

        return message;
    }
}
