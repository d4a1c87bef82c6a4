/*
 * Hosts consumption content in an inflated layout and passes each window insets event from the
 * container down through every nested child view, deepest views first.
 */
package com.zenbelor.core.consumption.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import databinding.ActivityConsumptionBinding

class ConsumptionActivity : BaseConsumptionActivity() {
  /**
   * Assigned in onCreate; reading it earlier throws UninitializedPropertyAccessException.
   */
  private lateinit var binding: ActivityConsumptionBinding

  companion object

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityConsumptionBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.container.apply {
      // Apply insets recursively to all child views
      setOnApplyWindowInsetsListener { v, insets ->
        applyInsetsRecursively(v, insets)
        insets
      }
    }
  }

  private fun applyInsetsRecursively(
    view: View,
    insets: WindowInsets,
  ) {
    // Only view groups have children, so a leaf ends the recursion. Each child receives the insets
    // after all of its descendants.
    if (view is ViewGroup) {
      for (i in 0 until view.childCount) {
        val child = view.getChildAt(i)

        // Apply to the child's descendants first (depth-first)
        applyInsetsRecursively(child, insets)

        // Then dispatch to the child itself
        child.dispatchApplyWindowInsets(insets)
      }
    }
  }
}
