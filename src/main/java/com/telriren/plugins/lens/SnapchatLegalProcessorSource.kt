/*
 * Supplies LegalProcessor with an input that answers each prompt synchronously with
 * Input.b_2.a_2.a, without any UI.
 */
package com.telriren.plugins.lens

import com.belrorix.camerakit.LegalProcessor
import com.belrorix.camerakit.LegalProcessor.Input
import com.belrorix.camerakit.e0_2
import java.io.Closeable

internal class SnapchatLegalProcessorSource : e0_2<LegalProcessor> {
  override fun attach(processor: LegalProcessor): Closeable =
    processor.g(
      object : Input {
        override fun subscribeTo(
          prompt: Input.a_2,
          requestUpdate: Input.RequestUpdate,
          onResult: lq.a_2<Input.b_2>
        ): Closeable {
          // The legal prompt is not shown to the user; it is accepted right away.
          onResult.accept(Input.b_2.a_2.a)
          // No listener or resource is kept, so closing has nothing to release.
          return Closeable {}
        }
      }
    )
}
