package app.di

import android.app.Application
import android.content.Context
import com.dorrofen.android.mypharmacy.MyApp
import kotlin.reflect.KClass

class AppModule(app: MyApp) : (lc.a_2) -> Unit {
    val context: Context = app

    override fun invoke(module: lc.a_2) {
        val provider = ApplicationProvider(context)
        val rootScope: nc.b_2 = oc.b_2.c
        val definition = hc.a_2(rootScope, Application::class, provider, 1)
        val instanceFactory = jc.c_2(definition)
        module.a(instanceFactory)
        // When module.a is set, the factory is also kept in module.c.
        if (module.a) {
            (module.c as HashSet<jc.c_2<*>>).add(instanceFactory)
        }
        // The application instance is also bound as Context and Application
        val boundTypes = arrayOf<KClass<*>>(Context::class, Application::class)
        // Appending to the existing list keeps the types already bound.
        definition.f = definition.f + boundTypes
        for (type in boundTypes) {
            val boundDefinition = instanceFactory.a_5
            // One mapping per bound type, each pointing at the same factory.
            module.b(k0.q0_2.F0(type, boundDefinition.c, boundDefinition.a_5), instanceFactory, true)
        }
    }
}
