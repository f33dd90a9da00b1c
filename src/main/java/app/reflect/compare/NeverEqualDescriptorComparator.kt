/*
 * Like its sibling, it answers false for every pair of declaration descriptors, whatever they are.
 */
package app.reflect.compare

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

object NeverEqualDescriptorComparator : Function2<DeclarationDescriptor,
    DeclarationDescriptor, Boolean> {
  override fun invoke(first: DeclarationDescriptor, second: DeclarationDescriptor) = false
}
