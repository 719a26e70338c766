package app.init

import org.koin.core.error.KoinAppAlreadyStartedException

import org.koin.core.KoinApplication

import org.koin.core.context.GlobalContext

import org.koin.core.module.Module

/** The declaration [createModule] applies to its module. */
typealias ModuleDeclaration = (Module) -> Unit

/** The declaration [runInitOnce] runs on the new application. */
typealias Initializable = (KoinApplication) -> Unit

/** Creates a new [Module] and applies [target] to it. */
fun createModule(target: ModuleDeclaration): Module {
    val module = Module(false)
    target(module)
    return module
}

/** Registers a new global [KoinApplication] and runs [block] on it; throws [KoinAppAlreadyStartedException] if one is already registered. */
fun runInitOnce(block: Initializable) {
    synchronized(GlobalContext) {
        val koinApplication = KoinApplication.init()
        // Checked under the lock on GlobalContext, so a second caller always throws instead of replacing
        // the registration.
        if (GlobalContext.getOrNull() != null) {
            throw KoinAppAlreadyStartedException("A Koin Application has already been started")
        }
        GlobalContext.startKoin(koinApplication)
        block(koinApplication)
        koinApplication.createEagerInstances()
    }
}
