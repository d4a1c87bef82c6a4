/*
 * A spring listener with only SimpleSpringListener's no-op callbacks; the bar attaches it while
 * hiding.
 */
package com.belrorix.lenses.camera.arbar

import com.facebook.rebound.SimpleSpringListener

class FadeSpringListener : SimpleSpringListener() {

}
