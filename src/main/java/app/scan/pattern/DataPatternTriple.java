/*
 * Immutable holder for two RSS data characters and a finder pattern. Its equality, hashing and
 * text form all accept null fields.
 */
package app.scan.pattern;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

public final class DataPatternTriple {

    public final DataCharacter leftChar;
    public final DataCharacter rightChar;
    public final FinderPattern finderPattern;

    public DataPatternTriple(DataCharacter leftChar, DataCharacter rightChar, FinderPattern finderPattern) {
        this.leftChar = leftChar;
        this.rightChar = rightChar;
        this.finderPattern = finderPattern;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof DataPatternTriple)) {
            return false;
        }
        DataPatternTriple other = (DataPatternTriple) obj;
        return isEqual(this.leftChar, other.leftChar) && isEqual(this.rightChar, other.rightChar) && isEqual(this.finderPattern, other.finderPattern);
    }

    @Override
    public int hashCode() {
        // XOR of the field hashes, with null counting as 0, so swapping leftChar and rightChar
        // gives the same hash even though equals tells the two apart.
        return (hashOrZero(this.leftChar) ^ hashOrZero(this.rightChar)) ^ hashOrZero(this.finderPattern);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[ ").append(this.leftChar).append(" , ").append(this.rightChar).append(" : ");
        FinderPattern finderPattern = this.finderPattern;
        // Only the finder pattern's value is printed, so a pattern with value 5 shows as "[ L , R
        // : 5 ]".
        sb.append(finderPattern == null ? "null" : Integer.valueOf(finderPattern.getValue()));
        return sb.append(" ]").toString();
    }

    private static int hashOrZero(Object obj) {
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    private static boolean isEqual(Object first, Object second) {
        // Two nulls are equal, while a null compared with a non-null is not.
        return first == null ? second == null : first.equals(second);
    }
}
