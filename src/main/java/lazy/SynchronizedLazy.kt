package lazy

/** A value made once by [initializer], on the first [getValue], under a lock. */
class SynchronizedLazy<T>(initializer: () -> T) {
    private val lazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, initializer)

    fun getValue(): T = lazy.value
}
