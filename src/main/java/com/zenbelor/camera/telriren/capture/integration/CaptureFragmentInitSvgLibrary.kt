/*
 * Adds coil's SVG decoder factory to a component registry builder so that images loaded through
 * that registry can be decoded from SVG.
 */
package com.zenbelor.camera.telriren.capture.integration

import android.content.Context
import coil.ComponentRegistry
import coil.decode.SvgDecoder

private object CaptureFragmentInitSvgLibrary : (
    ComponentRegistry.Builder,
    Context
) -> Unit {
    override operator fun invoke(addComponentRegistryBuilder: ComponentRegistry.Builder, it: Context) {
        addComponentRegistryBuilder.add(
            SvgDecoder.Factory(),
        )
    }
}
