package app.descriptor.filter

import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

object TypeAliasOfClassFilter : (UnwrappedType) -> Boolean {

    override fun invoke(it: UnwrappedType): Boolean {
        val descriptor = it.constructor.declarationDescriptor

        // Null and any result that is not a TypeParameterDescriptor are rejected.
        if (descriptor == null || descriptor !is TypeParameterDescriptor) return false

        // Only a TypeParameterDescriptor whose containingDeclaration is a TypeAliasDescriptor passes.
        if (descriptor.containingDeclaration !is TypeAliasDescriptor) return false
        return true
    }
}
