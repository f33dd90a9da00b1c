/*
 * Stores a package name and its signer fingerprints as one byte encoding: a UTF name, an int
 * count, then each fingerprint as an int length followed by its bytes. create sorts and writes
 * that encoding, parse reads it back on demand, and equals and hashCode look only at the bytes.
 */
package app.misc;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public final class SignatureSet
{
    /**
     * Equality and hashing use only these bytes, which are kept by reference rather than copied.
     */
    public final byte[] encoded;
    public String packageName;
    public ArrayList signatureBytes;

    public SignatureSet(final byte[] encoded) {
        this.encoded = encoded;
    }

    public static SignatureSet create(final String s, final List list) throws IOException {
        // Sorts the caller's list in place, so the encoding follows the comparator's order rather
        // than the order the fingerprints arrived in.
        Collections.sort((List<Object>)list, (Comparator<? super Object>)new FingerprintComparator(0));
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        final DataOutputStream dataOutputStream = new DataOutputStream(byteArrayOutputStream);
        dataOutputStream.writeUTF(s);
        dataOutputStream.writeInt(list.size());
        final Iterator<byte[]> iterator = (Iterator<byte[]>)list.iterator();
        while (iterator.hasNext()) {
            final byte[] array = iterator.next();
            // Example: name "p" with one 32-byte fingerprint encodes to 2 + 1 + 4 + 4 + 32 = 43
            // bytes.
            dataOutputStream.writeInt(array.length);
            dataOutputStream.write(array);
        }
        dataOutputStream.flush();
        return new SignatureSet(s, byteArrayOutputStream.toByteArray(), list);
    }

    // Decodes the package name and fingerprints lazily from the encoded bytes
    public final void parse() throws IOException {
        // Returns at once when packageName is set, which holds after an earlier parse or when the
        // three-argument constructor built the set.
        if (this.packageName != null) {
            return;
        }
        final DataInputStream dataInputStream = new DataInputStream(new ByteArrayInputStream(this.encoded));
        this.packageName = dataInputStream.readUTF();
        final int count = dataInputStream.readInt();
        this.signatureBytes = new ArrayList(count);
        int i = 0;
        while (i < count) {
            int read = 0;
            final int length = dataInputStream.readInt();
            final byte[] array = new byte[length];
            // read may return fewer bytes than asked, or -1 at the end of input; either case
            // throws rather than storing a short fingerprint, and a truncated header makes readUTF
            // or readInt throw EOFException.
            read = dataInputStream.read(array);
            if (read != length) {
                throw new IllegalStateException("Could not read fingerprint");
            }
            this.signatureBytes.add(array);
            ++i;
        }
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SignatureSet.class != o.getClass()) {
            return false;
        }
        final SignatureSet set = (SignatureSet)o;
        return Arrays.equals(this.encoded, set.encoded);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.encoded);
    }

    public SignatureSet(final String packageName, final byte[] encoded, final List signatureBytes) {
        this.encoded = encoded;
        this.packageName = packageName;
        this.signatureBytes = new ArrayList(signatureBytes.size());
        final Iterator iterator = signatureBytes.iterator();
        while (iterator.hasNext()) {
            final byte[] original = (byte[])iterator.next();
            // Each fingerprint is copied, so later changes to the caller's arrays do not reach
            // this set.
            this.signatureBytes.add(Arrays.copyOf(original, original.length));
        }
    }
}
