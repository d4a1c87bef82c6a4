/*
 * Hosts the report flow's navigation graph in an edge-to-edge window and keeps the report fragment
 * below the top system areas. The container's insets listener stores each new insets object and
 * then recomputes the fragment's top margin from it. Because that margin code reads the binding,
 * the layout is inflated and set as content before the listener is attached. The activity's intent
 * extras become the start arguments of the graph.
 */
package com.zenbelor.core.report

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.NavHostFragment
import com.zenbelor.core.NavigationIds
import com.zenbelor.core.ViewIds
import databinding.ActivityReportBinding

class ReportActivity : SegmentController() {

    private lateinit var binding: ActivityReportBinding

    /**
     * Combining system bars, display cutout and IME asks for the larger inset on each side, so a
     * 24px status bar under a 32px cutout gives a top margin of 32px.
     */
    private fun applyTopInsetMargin(): WindowInsetsCompat {
        val insetsType = WindowInsetsCompat.Type.systemBars() or
                WindowInsetsCompat.Type.displayCutout() or
                WindowInsetsCompat.Type.ime()
        val insets = currentWindowInsets.getInsets(insetsType)
        // The layout params are assigned back rather than just mutated, so the view is given the
        // new params and a layout pass can pick up the margin.
        binding.reportFragment.layoutParams =
            (binding.reportFragment.layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = insets.top
            }
        return currentWindowInsets
    }

    /**
     * Starts as an empty insets object until the first dispatch arrives.
     */
    private var currentWindowInsets: WindowInsetsCompat = WindowInsetsCompat.Builder().build()

    private fun handleWindowInsets(
        view: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        this.currentWindowInsets = insets
        return applyTopInsetMargin()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReportBinding.inflate(layoutInflater).also { setContentView(it.root) }
        // Content now draws behind the system bars, which is why the top margin has to be applied
        // by hand.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        ViewCompat.setOnApplyWindowInsetsListener(binding.container) { view, insets ->
            handleWindowInsets(view, insets)
        }

        (supportFragmentManager.findFragmentById(ViewIds.navHost) as NavHostFragment)
            .navController
            .setGraph(NavigationIds.reportGraph, intent.extras)
    }
}
