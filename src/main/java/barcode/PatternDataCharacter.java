/*
 * RSS data character that also keeps the finder pattern it was decoded with and a mutable number.
 */
package barcode;

import com.google.zxing.oned.rss.DataCharacter;
import com.google.zxing.oned.rss.FinderPattern;

public final class PatternDataCharacter extends DataCharacter {

    public final FinderPattern finderPattern;

    /**
     * The constructor does not set this, so it stays 0 until a caller assigns it.
     */
    public int number;

    public PatternDataCharacter(int value, int checksumPortion, FinderPattern finderPattern) {
        super(value, checksumPortion);
        this.finderPattern = finderPattern;
    }
}
