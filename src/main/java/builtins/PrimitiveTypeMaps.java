/*
 * Holds the three maps built for primitive types: PrimitiveType to array type, primitive type to
 * array type in cachedMap, and array type back to primitive type.
 */
package builtins;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public final class PrimitiveTypeMaps
{
    public final Map arrayToPrimitiveType;
    public Map cachedMap;
    public final Map primitiveToArrayType;
    
    public PrimitiveTypeMaps(final EnumMap primitiveToArrayType, final HashMap cachedMap, final HashMap arrayToPrimitiveType) {
        this.primitiveToArrayType = primitiveToArrayType;
        this.cachedMap = cachedMap;
        this.arrayToPrimitiveType = arrayToPrimitiveType;
    }
}
