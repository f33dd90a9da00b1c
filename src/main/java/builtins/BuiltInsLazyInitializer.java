/*
 * Computes one of two values for KotlinBuiltIns, chosen by index: the list of core built-in
 * package descriptors, or lookup maps between primitive types and their array types. Each invoke
 * builds a fresh result, so any caching has to happen in the caller.
 */
package builtins;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType;
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.types.SimpleType;

public final class BuiltInsLazyInitializer implements Function0
{
    // Selects which lazily computed value this function produces
    public final int index;
    public final KotlinBuiltIns builtIns;

    public BuiltInsLazyInitializer(final KotlinBuiltIns builtIns, final int index) {
        this.index = index;
        this.builtIns = builtIns;
    }

    @Override
    public final Object invoke() {
        // 0 gives the package list; every other index, negative ones included, builds the
        // primitive maps.
        switch(this.index) {
            default: {
                final EnumMap enumMap = new EnumMap(PrimitiveType.class);
                final HashMap primitiveToArray = new HashMap();
                final HashMap arrayToPrimitive = new HashMap();
                for (final PrimitiveType primitiveType : PrimitiveType.values()) {
                    // Example: for the Int primitive the Int and IntArray classes are looked up by
                    // name, giving the entries INT to IntArray, Int to IntArray and IntArray to
                    // Int.
                    final String typeName = primitiveType.getTypeName().asString();
                    final Name moduleName = KotlinBuiltIns.BUILTINS_MODULE_NAME;
                    if (typeName == null) {
                        // KotlinBuiltIns.a receives 46 for a missing name and 47 for a missing
                        // type; if it returns, throw null raises NullPointerException.
                        KotlinBuiltIns.a(46);
                        throw null;
                    }
                    final SimpleType defaultType = this.builtIns.c(typeName).getDefaultType();
                    if (defaultType == null) {
                        KotlinBuiltIns.a(47);
                        throw null;
                    }
                    final String arrayTypeName = primitiveType.getArrayTypeName().asString();
                    if (arrayTypeName == null) {
                        KotlinBuiltIns.a(46);
                        throw null;
                    }
                    final SimpleType arrayDefaultType = this.builtIns.c(arrayTypeName).getDefaultType();
                    if (arrayDefaultType == null) {
                        KotlinBuiltIns.a(47);
                        throw null;
                    }
                    enumMap.put(primitiveType, arrayDefaultType);
                    primitiveToArray.put(defaultType, arrayDefaultType);
                    arrayToPrimitive.put(arrayDefaultType, defaultType);
                }
                // Argument order matters: the EnumMap becomes primitiveToArrayType, the
                // type-to-array map becomes cachedMap and the reverse map becomes
                // arrayToPrimitiveType.
                return new PrimitiveTypeMaps(enumMap, primitiveToArray, arrayToPrimitive);
            }
            case 0: {
                // Packages are listed in a fixed order, built-ins, collections, ranges, then
                // annotation, and each is read from the built-ins module.
                return Arrays.asList(this.builtIns.getBuiltInsModule().getPackage(StandardNames.BUILT_INS_PACKAGE_FQ_NAME), this.builtIns.getBuiltInsModule().getPackage(StandardNames.COLLECTIONS_PACKAGE_FQ_NAME), this.builtIns.getBuiltInsModule().getPackage(StandardNames.RANGES_PACKAGE_FQ_NAME), this.builtIns.getBuiltInsModule().getPackage(StandardNames.ANNOTATION_PACKAGE_FQ_NAME));
            }
        }
    }
}
