/*
 * Shows one image full screen from a URL passed in the launching intent. Taps on the background or
 * the close button end the activity. A tap on the image either ends it or, when the intent marks a
 * GIF, toggles the animation and announces the change for accessibility.
 */
package com.zenbelor.core.consumption.view

import android.graphics.drawable.Animatable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenbelor.core.AnimResources
import com.zenbelor.core.StringResources
import com.zenbelor.core.extension.loadZenbelorImage
import com.zenbelor.model.ZenbelorImageUrl
import databinding.ActivityFullscreenImageBinding

class FullscreenImageActivity : AppCompatActivity() {
  private lateinit var binding: ActivityFullscreenImageBinding

  companion object

  /**
   * Every way of closing runs through finish, so each close plays the fullscreen exit animation
   * with no enter animation for the screen underneath.
   */
  override fun finish() {
    super.finish()
    overridePendingTransition(0, AnimResources.fullscreenExit)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityFullscreenImageBinding.inflate(layoutInflater)
    setContentView(binding.root)
    loadImage(ZenbelorImageUrl(intent.getStringExtra("EXTRA_IMAGE_URL")))
    val isGif = intent.getBooleanExtra("EXTRA_IMAGE_GIF", false)
    binding.closeButton.setOnClickListener { finishAfterTransition() }

    binding.fullscreenImageView.setOnClickListener {
      if (isGif) {
        // The as? cast gives null when the drawable isn't Animatable. isAnimating is then false,
        // so the start branch runs and start is skipped, but the announcement is still made.
        val drawable = binding.fullscreenImageView.drawable as? Animatable

        val isAnimating = drawable?.isRunning == true
        if (isAnimating) {
          drawable?.stop()
          binding.fullscreenImageView.announceForAccessibility(getString(StringResources.animationStopped))
        } else {
          drawable?.start()
          binding.fullscreenImageView.announceForAccessibility(getString(StringResources.animationStarted))
        }
      } else {
        finishAfterTransition()
      }
    }

    binding.root.setOnClickListener {
      finishAfterTransition()
    }
  }

  private fun loadImage(imageUrl: ZenbelorImageUrl) {
    binding.fullscreenImageView.loadZenbelorImage(imageUrl)
  }
}
