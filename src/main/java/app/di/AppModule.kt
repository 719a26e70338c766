package app.di

import android.app.Application
import android.content.Context
import com.dorrofen.android.mypharmacy.MyApp
import kotlin.reflect.KClass
import org.koin.core.module.Module
import org.koin.dsl.binds

class AppModule(app: MyApp) : (Module) -> Unit {
    val context: Context = app

    override fun invoke(module: Module) {
        val definition = module.single(definition = ApplicationProvider(context))
        // When the module is created at start, single() also keeps the factory in its eagerInstances.
        // The application instance is also bound as Context and Application
        val boundTypes = arrayOf<KClass<*>>(Context::class, Application::class)
        // Appending to the existing list keeps the types already bound.
        // One mapping per bound type, each pointing at the same factory.
        definition binds boundTypes
    }
}
