/*
 * Singleton Boolean callback that accepts any status, true or false, without effect.
 */
package com.belrorix.camerakit.lenses

private object ApplyLambda2 : Function1<Boolean, Unit> {
    override fun invoke(status: Boolean) { }
}
