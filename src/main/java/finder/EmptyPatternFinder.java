/*
 * Subclasses ZXing's FinderPatternFinder and passes the image and callback straight to the parent,
 * and shares one zero-length FinderPatternInfo array as a ready empty result.
 */
package finder;

import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.detector.FinderPatternFinder;
import com.google.zxing.qrcode.detector.FinderPatternInfo;

public final class EmptyPatternFinder extends FinderPatternFinder
{
    public static final FinderPatternInfo[] noPatterns;

    public EmptyPatternFinder(final BitMatrix image, final ResultPointCallback resultPointCallback) {
        super(image, resultPointCallback);
    }

    static {
        noPatterns = new FinderPatternInfo[0];
    }

}
