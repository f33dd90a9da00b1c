package com.dalnoren.mcclient.MyMadrid.social;

/**
 * A social network sign-in or share that failed, with the network's message and code (0 when it
 * gave none).
 */
public class SocialException extends Exception {

    public static final SocialException NOT_LOGGED_EXCEPTION = new SocialException("Not logged in");

    private final int code;

    public SocialException(String message) {
        this(message, 0);
    }

    public SocialException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
