package com.belrorix.camerakit

import com.belrorix.camerakit.lenses.LensesComponent

/**
 * The default lenses configuration action, which does not perform any modifications.
 */
internal object ConfigureLensesAction : (LensesComponent.Builder) -> Unit {
    /**
     * This implementation does nothing. The provided [LensesComponent.Builder]
     * is left unchanged.
     */
    override fun invoke(builder: LensesComponent.Builder) {
        // no-op
    }
}
