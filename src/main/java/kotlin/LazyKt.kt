@file:kotlin.jvm.JvmMultifileClass
@file:kotlin.jvm.JvmName("LazyKt")

package kotlin

/**
 * Creates a [Lazy] for [initializer] whose implementation is chosen by [mode].
 */
public fun <T> a(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
        when (mode) {
            // The initializer runs at most once, under a lock.
            LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
            // The initializer may run on several threads, but the first stored value wins.
            LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazyImpl(initializer)
            // There is no synchronization, so this is for single-thread use.
            LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
        }

/**
 * Creates a synchronized [Lazy] for [initializer].
 */
public fun <T> b(initializer: () -> T): Lazy<T> = SynchronizedLazyImpl(initializer)
