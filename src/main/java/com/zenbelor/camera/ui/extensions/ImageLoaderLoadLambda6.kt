/*
 * Builder lambda whose invoke makes no change to the ImageRequest.Builder.
 */
package com.zenbelor.camera.ui.extensions

import coil.request.ImageRequest

private object ImageLoaderLoadLambda6 : Function1<ImageRequest.Builder, Unit> {
  override fun invoke(builder: ImageRequest.Builder) {
  }
}
