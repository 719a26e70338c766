/*
 * Two-argument function reference that, when invoked, has the given MemberDeserializer load the
 * given protobuf function. The overrides give reflection its owner class, JVM signature and name.
 */
package app.descriptors

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.MemberDeserializer

@Suppress("DEPRECATION")
object FunctionLoader : FunctionReference(2), Function2<MemberDeserializer, ProtoBuf.Function, Any?> {
    override fun invoke(p0: MemberDeserializer, p1: ProtoBuf.Function): Any? {
        return p0.loadFunction(p1)
    }

    override fun getOwner(): KDeclarationContainer = MemberDeserializer::class

    /**
     * The signature names a SimpleFunctionDescriptor return, though invoke is typed Any?.
     */
    override fun getSignature(): String =
        "loadFunction(Lorg/jetbrains/kotlin/metadata/ProtoBuf\$Function;)Lorg/jetbrains/kotlin/descriptors/SimpleFunctionDescriptor;"

    override val name: String
        get() = "loadFunction"
}
