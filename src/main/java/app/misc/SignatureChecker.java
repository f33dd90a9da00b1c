/*
 * Contract for reading a package's signer fingerprints and checking them against a stored
 * SignatureSet; PackageSignatureVerifier implements it.
 */
package app.misc;

import android.content.pm.PackageManager;

import java.io.IOException;
import java.util.ArrayList;

public interface SignatureChecker
{
    ArrayList getSignatures(final PackageManager p0, final String p1) throws PackageManager.NameNotFoundException;
    
    boolean verifyPackage(final String p0, final PackageManager p1, final SignatureSet p2) throws PackageManager.NameNotFoundException, IOException;
}
