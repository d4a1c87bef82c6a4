/*
 * A stateless factory for the bar's lazy spring system; each get() call builds a new SpringSystem,
 * and the holder caches it.
 */
package com.belrorix.lenses.camera.arbar

import com.facebook.rebound.SpringSystem
import com.belrorix.camerakit.internal.Lambda2
import common.ValueSupplier

object SpringSystemSupplier : Lambda2<SpringSystem>(0), ValueSupplier<SpringSystem> {
    override fun get(): SpringSystem = SpringSystem.create()
}
