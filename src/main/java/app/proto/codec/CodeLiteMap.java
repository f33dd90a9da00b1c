/*
 * Resolves protobuf enum numbers to com.google.rpc.Code constants by delegating each lookup to
 * Code.forNumber.
 */
package app.proto.codec;

import com.google.protobuf.Internal;
import com.google.rpc.Code;

public final class CodeLiteMap implements Internal.EnumLiteMap {
    @Override
    public final Internal.EnumLite findValueByNumber(int number) {
        return Code.forNumber(number);
    }
}
