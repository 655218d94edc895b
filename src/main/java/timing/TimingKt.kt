/*
 * Times a block with System.currentTimeMillis or System.nanoTime; the millisecond version follows
 * the wall clock, so clock changes can skew it.
 */
package timing

inline fun measureTimeMillis(block: () -> Unit): Long {
    val start = System.currentTimeMillis()
    block()
    return System.currentTimeMillis() - start
}

inline fun measureNanoTime(block: () -> Unit): Long {
    val start = System.nanoTime()
    block()
    return System.nanoTime() - start
}
