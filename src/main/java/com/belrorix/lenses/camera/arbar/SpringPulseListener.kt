/*
 * A spring listener with inherited no-op callbacks and a private map, attached to every spring the
 * bar creates.
 */
package com.belrorix.lenses.camera.arbar

import com.facebook.rebound.SimpleSpringListener
import java.util.HashMap

class SpringPulseListener : SimpleSpringListener() {

    private val states: HashMap<Any, Any> = HashMap()
}
