/*
 * Lets code register Extension objects per class and later run a value of that class through them,
 * getting back a Point that carries the result and can be closed. SimpleRegistry keeps the
 * extensions in a class-keyed map under one lock. The Initializer creates it at app startup and
 * stores it as the shared instance that getOrNull reads. register returns a Closeable that undoes
 * that registration.
 */
package com.belrorix.camerakit.extension

import android.content.Context
import app.lens.ClosableExtensionPoint
import app.lens.JustExtensionPoint
import app.lens.Producer
import com.belrorix.camerakit.internal.DefaultDispatcher
import java.io.Closeable

interface Extension<T> {

    fun extend(value: T): Point<T>

    interface Point<T> : Closeable {
        companion object {
            fun <T : Any> just(value: T): Point<T> = JustExtensionPoint(value)

            fun <T : Any> from(
                value: T,
                closeable: Closeable
            ): Point<T> = ClosableExtensionPoint(value, closeable)
        }

        val value: T
    }

    interface Registry {

        fun <T : Any> extend(extendable: T, extendableClass: Class<T>): Point<T>

        fun <T : Any> register(extension: Extension<T>, extendableClass: Class<T>): Closeable

        class Initializer : androidx.startup.Initializer<Registry> {
            override fun create(context: Context): Registry {
                // Stores the new registry in INSTANCE so getOrNull returns it from then on; until
                // startup runs create, getOrNull gives null.
                return SimpleRegistry().also { simpleRegistry -> INSTANCE = simpleRegistry }
            }

            override fun dependencies(): List<Class<out androidx.startup.Initializer<*>>> {
                // Startup initializes the DefaultDispatcher initializers before this one.
                return DefaultDispatcher.initializers
            }
        }

        companion object {
            private var INSTANCE: Registry? = null

            fun getOrNull(): Registry? = INSTANCE

            inline fun <reified T : Any> Registry.extend(extendable: T): Point<T> = extend(
                extendable,
                extendableClass = T::class.java
            )

            inline fun <reified T : Any> Registry.register(extension: Extension<T>): Closeable = register<T>(
                extension,
                T::class.java
            )

            fun logExtendFailureIfNeeded(error: Throwable) {
                // No-op: failures to extend are ignored.
            }

            /**
             * Turns a LinkageError or ClassNotFoundException from producing or extending the value
             * into a no-op Closeable, so a class missing at runtime does not fail the caller; any
             * other exception still propagates.
             */
            inline fun <reified T : Any> Registry.tryExtend(extendableProvider: Producer<out T>): Closeable = try {
                extend(extendableProvider.produce(), T::class.java)
            } catch (e: LinkageError) {
                logExtendFailureIfNeeded(e)
                object : Closeable {
                    override fun close() = Unit
                }
            } catch (e: ClassNotFoundException) {
                logExtendFailureIfNeeded(e)
                object : Closeable {
                    override fun close() = Unit
                }
            }

            class SimpleRegistry : Registry {
                /**
                 * Extensions per target class, in registration order; a key exists only while its
                 * list is non-empty.
                 */
                private val extensionsByClass = mutableMapOf<Class<*>, MutableList<Extension<*>>>()

                @Suppress("UNCHECKED_CAST")
                override fun <T : Any> extend(extendable: T, extendableClass: Class<T>): Point<T> = synchronized(extensionsByClass) {
                    if (extensionsByClass.containsKey(extendableClass)) {
                        // Folds in registration order, each extension getting the previous value:
                        // with A then B, B.extend receives A's result and B's point is returned.
                        // Closing the result closes the initial point, then A's, then B's.
                        // Extensions run while the lock is held.
                        extensionsByClass.getValue(extendableClass).fold(Point.just(extendable)) { acc, extension ->
                            val typedExtension = extension as Extension<T>
                            val extended = typedExtension.extend(acc.value)
                            object : Point<T> by extended {
                                override fun close() {
                                    acc.close()
                                    extended.close()
                                }
                            }
                        }
                    } else {
                        Point.just(extendable)
                    }
                }

                @Suppress("UNCHECKED_CAST")
                override fun <T : Any> register(extension: Extension<T>, extendableClass: Class<T>): Closeable {
                    synchronized(extensionsByClass) {
                        // The same extension may be added twice; it is then applied twice.
                        val extensions =
                            extensionsByClass.getOrPut(extendableClass) { mutableListOf() } as MutableList<Extension<*>>
                        extensions += extension
                    }
                    return object : Closeable {
                        override fun close() {
                            synchronized(extensionsByClass) {
                                val extensions = extensionsByClass[extendableClass]
                                if (extensions != null) {
                                    // Removes one matching entry and drops the class key once its
                                    // list is empty, so extend takes the plain just branch again;
                                    // closing when no matching entry remains does nothing.
                                    extensions -= extension
                                    if (extensions.isEmpty()) {
                                        extensionsByClass -= extendableClass
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
