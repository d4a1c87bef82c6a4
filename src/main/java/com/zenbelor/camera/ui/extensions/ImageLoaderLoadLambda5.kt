/*
 * Builder lambda that leaves the ImageRequest.Builder unchanged when invoked.
 */
package com.zenbelor.camera.ui.extensions

import coil.request.ImageRequest

private object ImageLoaderLoadLambda5 : Function1<ImageRequest.Builder, Unit> {
  override fun invoke(builder: ImageRequest.Builder) {
  }
}
