package com.dorrofen.android.mypharmacy

import android.app.Application
import app.di.AppModule
import articles.ArticlesViewModel
import cart.CartViewModel
import pharmacy.ui.CategoryViewModel
import config.ConfigRepository
import core.CoreViewModel
import database.PharmacyDatabase
import form.FormViewModel
import app.home.HomeViewModel
import location.Location
import order.OrderViewModel

class MyApp : Application() {
    override fun onCreate() {
        super.onCreate()

        // Definitions with 2 are added directly. Those with 1 are wrapped in jc.c_2 and also added
        // to module.c when module.a is set.
        val appModule = gc.a_2.a { module: lc.a_2 ->
            val rootScope: nc.b_2 = oc.b_2.c
            module.a(jc.a_2(hc.a_2(rootScope, CoreViewModel::class, CoreViewModelDefinition, 2)))
            module.a(jc.a_2(hc.a_2(rootScope, ArticlesViewModel::class, ArticlesViewModelDefinition, 2)))
            val categoryFactory =
                jc.c_2(hc.a_2(rootScope, CategoryViewModel::class, CategoryViewModelDefinition, 1))
            module.a(categoryFactory)
            if (module.a) {
                module.c.add(categoryFactory)
            }
            module.a(jc.a_2(hc.a_2(rootScope, HomeViewModel::class, HomeViewModelDefinition, 2)))
            val cartFactory = jc.c_2(hc.a_2(rootScope, CartViewModel::class, CartViewModelDefinition, 1))
            module.a(cartFactory)
            if (module.a) {
                module.c.add(cartFactory)
            }
            val locationFactory = jc.c_2(hc.a_2(rootScope, Location::class, LocationDefinition, 1))
            module.a(locationFactory)
            if (module.a) {
                module.c.add(locationFactory)
            }
            val orderFactory = jc.c_2(hc.a_2(rootScope, OrderViewModel::class, OrderViewModelDefinition, 1))
            module.a(orderFactory)
            if (module.a) {
                module.c.add(orderFactory)
            }
            val formFactory = jc.c_2(hc.a_2(rootScope, FormViewModel::class, FormViewModelDefinition, 1))
            module.a(formFactory)
            if (module.a) {
                module.c.add(formFactory)
            }
            val configFactory =
                jc.c_2(hc.a_2(rootScope, ConfigRepository::class, ConfigRepositoryDefinition, 1))
            module.a(configFactory)
            if (module.a) {
                module.c.add(configFactory)
            }
            val databaseFactory =
                jc.c_2(hc.a_2(rootScope, PharmacyDatabase::class, DatabaseProvider(this@MyApp), 1))
            module.a(databaseFactory)
            if (module.a) {
                module.c.add(databaseFactory)
            }
        }

        // The context module is built with lc.a_2(false) and loaded before appModule.
        gc.a_2.b { koinApp: ec.d ->
            val app = this@MyApp
            val logger = koinApp.a.c
            val info = kc.b_2.INFO
            if (logger.d(info)) {
                koinApp.a.c.c("[init] declare Android Context")
            }
            val koin = koinApp.a
            val contextModuleDeclaration = AppModule(app)
            val contextModule = lc.a_2(false)
            contextModuleDeclaration(contextModule)
            koin.a(listOf(contextModule), true)
            val modules = listOf(appModule)
            // At INFO level the load is timed and the definition count is logged. Otherwise the
            // modules load without timing.
            if (koinApp.a.c.d(info)) {
                val duration = (k0.q0_2.N0(ec.c_2(koinApp, modules)).b as Number).toDouble()
                val count = koinApp.a.b.b.size
                koinApp.a.c.c("loaded $count definitions - $duration ms")
            } else {
                koinApp.a.a(modules, koinApp.b)
            }
        }
    }
}
