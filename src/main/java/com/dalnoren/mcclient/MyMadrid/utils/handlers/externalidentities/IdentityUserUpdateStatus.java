/*
 * Integer result codes an IdentityUpdater passes to its listener; the empty Status annotation
 * marks the int parameters that carry them.
 */
package com.dalnoren.mcclient.MyMadrid.utils.handlers.externalidentities;

public class IdentityUserUpdateStatus {

    public @interface Status {

    }

    public static final int USER_CANCELED = 0;
    public static final int SILENT_UPDATED = 1;
    public static final int PROMPT_UPDATED = 2;
    public static final int ERROR_UPDATING = 3;
    public static final int PROMPT_NOT_ALLOWED = 4;

}
