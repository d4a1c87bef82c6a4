/*
 * Exposes one shared Dispatchers instance that uses all of its default dispatchers.
 */
package app.res

object DefaultDispatchers : Dispatchers()
