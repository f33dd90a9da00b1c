// Stand-in for the vendor digital-platform client SDK (com.microsoft.mdp), which no registry serves.
// Only the members the app calls; the server it talks to cannot be had here.
package com.microsoft.mdp.sdk.base;

public class DigitalPlatformClientException extends RuntimeException {
    private final int code;
    private final ExtendedCause extendedCause;

    public DigitalPlatformClientException(int code, String message) {
        this(code, message, null);
    }

    public DigitalPlatformClientException(int code, String message, ExtendedCause extendedCause) {
        super(message);
        this.code = code;
        this.extendedCause = extendedCause;
    }

    public DigitalPlatformClientException(String message) {
        this(0, message, null);
    }

    public int getCode() {
        return code;
    }

    public ExtendedCause getExtendedCause() {
        return extendedCause;
    }
}
