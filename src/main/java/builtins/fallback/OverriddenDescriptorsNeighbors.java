/*
 * Neighbor function for a DFS over callable members. A member's neighbors are the overridden
 * descriptors of its original declaration, so a walk climbs the override hierarchy. One stateless
 * INSTANCE serves every walk.
 */
package builtins.fallback;

import kotlin.reflect.KProperty;
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsCustomizer;
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

public final class OverriddenDescriptorsNeighbors implements DFS.Neighbors {
    public static final OverriddenDescriptorsNeighbors INSTANCE = new OverriddenDescriptorsNeighbors();

    @Override // kotlin.reflect.jvm.internal.impl.utils.DFS.Neighbors
    public final Iterable getNeighbors(Object obj) {
        // Nodes must be CallableMemberDescriptor; anything else fails here with
        // ClassCastException.
        CallableMemberDescriptor current = (CallableMemberDescriptor) obj;
        // reading the field makes sure JvmBuiltInsCustomizer is initialized
        KProperty[] properties = JvmBuiltInsCustomizer.h;
        return current.getOriginal().getOverriddenDescriptors();
    }
}
