// AbstractPlatformRandom is internal to the standard library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package randoms

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.AbstractPlatformRandom

/**
 * Every call asks for ThreadLocalRandom.current() rather than holding a generator, so each thread
 * draws from its own instance.
 */
class ThreadLocalRandomSource : AbstractPlatformRandom() {
    /**
     * A getter, not a stored field, so inherited methods that go through impl also use the calling
     * thread's generator.
     */
    override val impl: java.util.Random
        get() = ThreadLocalRandom.current()

    /**
     * until is exclusive, and ThreadLocalRandom throws IllegalArgumentException unless from is
     * less than until.
     */
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override fun nextLong(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

    override fun nextLong(until: Long): Long = ThreadLocalRandom.current().nextLong(until)

    override fun nextDouble(until: Double): Double = ThreadLocalRandom.current().nextDouble(until)

}
