/*
 * Static wrappers for package signing queries, each marked @DoNotInline so the platform call stays
 * in its own small method instead of being inlined into callers.
 */
package app.compat;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import androidx.annotation.DoNotInline;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class SigningInfoApi {

    @DoNotInline
    public static @Nullable Signature[] getApkContentsSigners(@NonNull SigningInfo si) {
        return si.getApkContentsSigners();
    }

    @DoNotInline
    public static long getLongVersionCode(PackageInfo pi) {
        return pi.getLongVersionCode();
    }

    @DoNotInline
    public static @Nullable Signature[] getSigningCertificateHistory(@NonNull SigningInfo si) {
        return si.getSigningCertificateHistory();
    }

    @DoNotInline
    public static boolean hasMultipleSigners(@NonNull SigningInfo si) {
        return si.hasMultipleSigners();
    }

    /**
     * type tells the platform how to read certificate, as raw X.509 bytes or a SHA-256 digest, per
     * PackageManager's CERT_INPUT constants.
     */
    @DoNotInline
    public static boolean hasSigningCertificate(@NonNull PackageManager pm, @NonNull String packageName,
            @NonNull byte[] certificate, int type) {
        return pm.hasSigningCertificate(packageName, certificate, type);
    }
}
