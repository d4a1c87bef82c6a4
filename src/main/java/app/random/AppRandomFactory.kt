/*
 * Returns a new DefaultRandom from each createRandom call; the class is open so subclasses can
 * override it.
 */
package app.random

import app.exceptions.ThrowableSuppressor
import app.random.impl.DefaultRandom
import kotlin.random.Random

open class AppRandomFactory : ThrowableSuppressor() {

    override fun createRandom(): Random = DefaultRandom()
}
