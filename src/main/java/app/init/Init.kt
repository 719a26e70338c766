package app.init

import org.koin.core.error.KoinAppAlreadyStartedException

import org.koin.core.KoinApplication

import org.koin.core.context.GlobalContext

import org.koin.core.module.Module as a_2

/** The declaration [createSession] applies to its module. */
typealias ModuleDeclaration = (a_2) -> Unit

/** The declaration [runInitOnce] runs on the new application. */
typealias Initializable = (KoinApplication) -> Unit

/** Creates a new [a_2] and applies [target] to it. */
fun createSession(target: ModuleDeclaration): a_2 {
    val session = a_2(false)
    target(session)
    return session
}

/** Registers a new global [d] and runs [block] on it; throws [h_2] if one is already registered. */
fun runInitOnce(block: Initializable) {
    synchronized(GlobalContext) {
        val latch = KoinApplication.init()
        // Checked under the lock on z_2.p0, so a second caller always throws instead of replacing
        // the registration.
        if (GlobalContext.getOrNull() != null) {
            throw KoinAppAlreadyStartedException("A Koin Application has already been started")
        }
        GlobalContext.startKoin(latch)
        block(latch)
        latch.createEagerInstances()
    }
}
