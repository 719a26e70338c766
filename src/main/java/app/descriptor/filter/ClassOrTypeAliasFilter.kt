/*
 * Predicate over unwrapped types that reads the declaration descriptor of the type's constructor
 * and accepts only type aliases and type parameters, so class descriptors are rejected.
 */
package app.descriptor.filter

import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

object ClassOrTypeAliasFilter : (UnwrappedType) -> Boolean {
    override fun invoke(it: UnwrappedType): Boolean {
        val descriptor = it.constructor.declarationDescriptor

        // A TypeAliasDescriptor or a TypeParameterDescriptor passes, and null never does.
        if (descriptor == null || descriptor !is TypeAliasDescriptor && descriptor !is TypeParameterDescriptor) return false

        return true
    }
}
