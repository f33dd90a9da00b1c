/*
 * Checks that an installed package matches a stored SignatureSet: getSignatures collects
 * fingerprints of the package's current signers, and verifyPackage compares them with the set,
 * either through PackageManager for a single signer or by encoding a new set and comparing bytes.
 */
package app.misc;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import common.AbstractEmptyIterator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class PackageSignatureVerifier implements SignatureChecker
{
    @Override
    public final ArrayList getSignatures(final PackageManager packageManager, final String s) throws PackageManager.NameNotFoundException {
        final PackageInfo packageInfo = packageManager.getPackageInfo(s, 134217728);
        final ArrayList<byte[]> list = new ArrayList<byte[]>();
        final SigningInfo signingInfo = packageInfo.signingInfo;
        // With several signers each APK content signer is fingerprinted; otherwise only the first
        // entry of the signing certificate history is used.
        if (signingInfo.hasMultipleSigners()) {
            Signature[] apkContentsSigners;
            for (int length = (apkContentsSigners = signingInfo.getApkContentsSigners()).length, i = 0; i < length; ++i) {
                list.add(AbstractEmptyIterator.getFingerprint(apkContentsSigners[i]));
            }
        }
        else {
            list.add(AbstractEmptyIterator.getFingerprint(signingInfo.getSigningCertificateHistory()[0]));
        }
        return list;
    }

    @Override
    public final boolean verifyPackage(final String s, final PackageManager packageManager, final SignatureSet signatureSet) throws PackageManager.NameNotFoundException, IOException {
        signatureSet.parse();
        final String packageName = signatureSet.packageName;
        if (packageName == null) {
            throw new IllegalStateException();
        }
        if (!packageName.equals(s)) {
            return false;
        }
        final ArrayList signatures = this.getSignatures(packageManager, s);
        // With one device signer the package manager checks the stored set's first fingerprint
        // directly; the second parse call returns at once because packageName is already set, and
        // an empty stored list throws IndexOutOfBoundsException.
        if (signatures.size() == 1) {
            signatureSet.parse();
            final ArrayList signatureBytes = signatureSet.signatureBytes;
            if (signatureBytes == null) {
                throw new IllegalStateException();
            }
            return packageManager.hasSigningCertificate(s, Arrays.copyOf((byte[]) signatureBytes.get(0), ((byte[]) signatureSet.signatureBytes.get(0)).length), 1);
        }
        // create sorts the device fingerprints before encoding and equals compares encoded bytes,
        // so the stored set must hold the same name and the same fingerprints in the same sorted
        // order.
        final SignatureSet signatureSet2 = SignatureSet.create(s, signatures);
        return signatureSet.equals(signatureSet2);
    }
}
