/*
 * Extension helpers for java.util.Optional that return the value, a fallback, or a sequence or
 * collection holding zero or one element, each chosen by isPresent.
 */
package optionals

import java.util.Optional

@SinceKotlin("1.8")
@Suppress("NOTHING_TO_INLINE")
inline fun <T : Any> Optional<T>.getOrNull(): T? = orElse(null)

/**
 * The fallback here is evaluated at the call site even when a value is present; getOrElseLazy
 * invokes its lambda only when empty.
 */
@SinceKotlin("1.8")
@Suppress("NOTHING_TO_INLINE")
inline fun <T> Optional<out T>.getOrDefault(or: T): T = if (isPresent) get() else or

@SinceKotlin("1.8")
@Suppress("NOTHING_TO_INLINE")
inline fun <T> Optional<out T>.getOrElseLazy(defaultValue: () -> T): T = if (isPresent) get() else defaultValue.invoke()


@SinceKotlin("1.8")
inline fun <T : Any> Optional<out T>.asSequence(): Sequence<T> = if (isPresent) sequenceOf(get()) else emptySequence()

@SinceKotlin("1.8")
fun <T : Any> Optional<out T>.toList(): List<T> = if (isPresent) {
    listOf(get())
} else {
    emptyList()
}

@SinceKotlin("1.8")
fun <T : Any> Optional<out T>.toSet(): Set<T> = if (isPresent) {
    setOf(get())
} else {
    emptySet()
}

/**
 * Adds to and returns the same destination instance; an empty Optional leaves it untouched.
 */
@SinceKotlin("1.8")
fun <T : Any, C : MutableCollection<in T>> Optional<T>.toCollection(destination: C): C =
    if (isPresent) {
        destination.add(get())
        destination
    } else destination
