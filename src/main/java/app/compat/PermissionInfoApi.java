/*
 * Static wrappers returning a PermissionInfo's base protection level and its protection flags,
 * kept out of callers' code by @DoNotInline.
 */
package app.compat;

import android.content.pm.PermissionInfo;

import androidx.annotation.DoNotInline;

public abstract class PermissionInfoApi {

    @DoNotInline
    public static int getProtection(PermissionInfo pi) {
        return pi.getProtection();
    }

    @DoNotInline
    public static int getProtectionFlags(PermissionInfo pi) {
        return pi.getProtectionFlags();
    }
}
