package app.init

import b3.h_2

import ec.d

import jb.z_2

import lc.a_2

import t8.l_2

/** Creates a new [a_2] and applies [target] to it. */
fun createSession(target: l_2): a_2 {
    val session = a_2(false)
    target.s(session)
    return session
}

/** Registers a new global [d] and runs [block] on it; throws [h_2] if one is already registered. */
fun runInitOnce(block: Initializable) {
    synchronized(z_2.p0) {
        val latch = d()
        // Checked under the lock on z_2.p0, so a second caller always throws instead of replacing
        // the registration.
        if (z_2.q0 != null) {
            throw h_2()
        }
        z_2.q0 = latch.a
        block.s(latch)
        latch.a()
    }
}
