/*
 * Singleton Boolean callback whose invoke body is empty, ignoring the status.
 */
package com.belrorix.camerakit.lenses

private object ClearLambda : Function1<Boolean, Unit> {
    override fun invoke(status: Boolean) {}
}
