/*
 * A descriptor comparison that returns false for every pair, even when both arguments are the same
 * descriptor.
 */
package app.reflect.compare

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

object AlwaysFalseDescriptorComparator : Function2<DeclarationDescriptor,
    DeclarationDescriptor, Boolean> {
  override fun invoke(first: DeclarationDescriptor, second: DeclarationDescriptor) = false
}
