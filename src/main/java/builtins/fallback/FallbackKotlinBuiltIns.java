/*
 * Provides one eagerly built KotlinBuiltIns instance. The static initializer creates it over a
 * lock-based storage manager named "FallbackBuiltIns", builds its built-ins module, then publishes
 * it in fallbackInstance. Declaration filtering always returns the shared All filter instance
 * rather than a platform-specific one.
 */
package builtins.fallback;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.FallbackBuiltIns$Companion;
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;
import kotlin.reflect.jvm.internal.impl.storage.StorageManager;

public final class FallbackKotlinBuiltIns extends KotlinBuiltIns {
    public static final FallbackBuiltIns$Companion Companion = new FallbackBuiltIns$Companion(null);
    public static final FallbackKotlinBuiltIns fallbackInstance;

    @Override // kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
    public final PlatformDependentDeclarationFilter getPlatformDependentDeclarationFilter() {
        return PlatformDependentDeclarationFilter.All.INSTANCE;
    }

    static {
        // The module is built before the instance is stored, so a reader of fallbackInstance after
        // class initialization gets an instance whose module already exists.
        FallbackKotlinBuiltIns fallbackKotlinBuiltIns = new FallbackKotlinBuiltIns(new LockBasedStorageManager("FallbackBuiltIns"));
        fallbackKotlinBuiltIns.createBuiltInsModule(true);
        fallbackInstance = fallbackKotlinBuiltIns;
    }

    public FallbackKotlinBuiltIns(StorageManager storageManager) {
        super(storageManager);
    }
}
