/*
 * Integer codes a user provider sends with its user: whether it was obtained silently or by
 * prompt, or why none came.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities.tokenprovider;

public class IdentityUserProviderRequestStatus {
    public @interface Status {

    }

    public static final int CANCELED = 0;
    public static final int SILENT_REQUESTED = 1;
    public static final int PROMPT_REQUESTED = 2;
    public static final int ERROR = 3;
    public static final int PROMPT_NOT_ALLOWED = 4;
}
