package app.descriptor.filter

import kotlin.reflect.jvm.internal.impl.descriptors.TypeAliasDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType as h1_2

object TypeAliasOfClassFilter : (h1_2) -> Boolean {

    override fun invoke(it: h1_2): Boolean {
        val descriptor = it.constructor.declarationDescriptor

        // Null and any result that is not a w0_2 are rejected.
        if (descriptor == null || descriptor !is TypeParameterDescriptor) return false

        // Only a w0_2 whose c_5() is a v0_2 passes.
        if (descriptor.containingDeclaration !is TypeAliasDescriptor) return false
        return true
    }
}
