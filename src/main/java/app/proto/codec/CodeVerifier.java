/*
 * Reports a number as in range exactly when Code.forNumber returns a non-null constant, through
 * one shared INSTANCE.
 */
package app.proto.codec;

import com.google.protobuf.Internal;
import com.google.rpc.Code;

public final class CodeVerifier implements Internal.EnumVerifier {
    public static final CodeVerifier INSTANCE = new CodeVerifier();

    @Override
    public final boolean isInRange(int number) {
        return Code.forNumber(number) != null;
    }
}
