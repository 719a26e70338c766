/*
 * Gives RandomBase the Random that its private Storage returns, looked up again on each read.
 */
package random

import java.util.Random

class RandomStorage : RandomBase() {
    private val storage = Storage()

    override val random: Random get() = storage.get()
}
