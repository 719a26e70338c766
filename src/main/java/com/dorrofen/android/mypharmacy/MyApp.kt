package com.dorrofen.android.mypharmacy

import android.app.Application
import app.di.AppModule
import app.articles.ArticlesViewModel
import cart.CartViewModel
import pharmacy.ui.CategoryViewModel
import app.pharmacy.repo.PharmacyRepository
import app.cart.details.DetailViewModel
import app.dao.PharmacyDataDao
import app.form.FormViewModel
import app.home.HomeViewModel
import app.location.Location
import app.order.OrderViewModel
import app.init.createModule
import app.init.runInitOnce
import org.koin.core.KoinApplication
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.logger.Level
import org.koin.core.module.Module
import org.koin.core.time.measureDuration

class MyApp : Application() {
    // The Koin logger and definition count are read through Koin's opt-in API.
    @OptIn(KoinInternalApi::class)
    override fun onCreate() {
        super.onCreate()

        // Factories are added directly. Singles are wrapped in a SingleInstanceFactory and also added
        // to the module's eagerInstances when it is created at start.
        // Singles are shared by the screens that ask for them (cart and order, login and location,
        // orders and order detail, profile and its edit screen, the category screen's state).
        val appModule = createModule { module: Module ->
            module.factory<HomeViewModel>(definition = HomeViewModelDefinition)
            module.factory<ArticlesViewModel>(definition = ArticlesViewModelDefinition)
            module.single<CategoryViewModel>(definition = CategoryViewModelDefinition)
            module.factory<DetailViewModel>(definition = DetailViewModelDefinition)
            module.single<CartViewModel>(definition = CartViewModelDefinition)
            module.single<Location>(definition = LocationDefinition)
            module.single<OrderViewModel>(definition = OrderViewModelDefinition)
            module.single<FormViewModel>(definition = FormViewModelDefinition)
            module.single<PharmacyRepository>(definition = PharmacyRepositoryDefinition)
            module.single<PharmacyDataDao>(definition = DatabaseProvider(this@MyApp))
        }

        // The context module is built with Module(false) and loaded before appModule.
        runInitOnce { koinApp: KoinApplication ->
            if (koinApp.koin.logger.isAt(Level.INFO)) {
                koinApp.koin.logger.info("[init] declare Android Context")
            }
            val contextModuleDeclaration = AppModule(this@MyApp)
            val contextModule = Module(false)
            contextModuleDeclaration(contextModule)
            koinApp.koin.loadModules(listOf(contextModule), true)
            val modules = listOf(appModule)
            // At INFO level the load is timed and the definition count is logged. Otherwise the
            // modules load without timing.
            if (koinApp.koin.logger.isAt(Level.INFO)) {
                val duration = measureDuration { koinApp.koin.loadModules(modules) }
                val count = koinApp.koin.instanceRegistry.size()
                koinApp.koin.logger.info("loaded $count definitions - $duration ms")
            } else {
                koinApp.modules(modules)
            }
        }
    }
}
