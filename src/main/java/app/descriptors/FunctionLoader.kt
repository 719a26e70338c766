package app.descriptors

import ca.h_2
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer
import ua.y

/**
 * Equality and reflection on this reference read the name, signature and owner, so the signature
 * must stay the exact JVM descriptor of loadFunction.
 */
@Suppress("DEPRECATION")
object FunctionLoader : FunctionReference(2), Function2<y, h_2, Any?> {
    override fun invoke(p0: y, p1: h_2): Any? {
        return p0.e(p1)
    }

    override fun getOwner(): KDeclarationContainer = y::class

    override fun getSignature(): String =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override val name: String
        get() = "loadFunction"
}
