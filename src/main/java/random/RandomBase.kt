package random

/** An IntSource that draws from a java.util.Random. */
abstract class RandomBase : IntSource() {
    abstract val random: java.util.Random

    override fun nextInt(): Int = random.nextInt()
}
