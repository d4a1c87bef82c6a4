/*
 * Singleton one-argument function that receives an a_2 and leaves it unchanged.
 */
package com.belrorix.camerakit.lenses

private object ConfigureCacheLambda : Function1<a_2, Unit> {
    override fun invoke(builder: a_2) {}
}
