/*
 * Activity that hosts the immersive reader navigation graph edge to edge and keeps its fragment
 * container clear of system areas. onCreate turns off decor fitting, registers an insets listener
 * on the root view, and starts the graph with the intent extras as arguments. Each insets dispatch
 * stores the new value and turns it into top and bottom margins.
 */
package com.zenbelor.core.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.navigation.fragment.NavHostFragment
import com.zenbelor.core.NavigationIds
import com.zenbelor.core.ViewIds
import com.zenbelor.core.databinding.ActivityImmersiveReaderBinding

class ImmersiveReaderActivity : AppCompatActivity() {

    private lateinit var binding: ActivityImmersiveReaderBinding
    private var windowInsets = WindowInsetsCompat.Builder().build()

    private fun applyWindowInsets(): WindowInsetsCompat {
        // ORs the three type flags into one mask. getInsets then gives, for each side, the largest
        // inset among them.
        val windowInsetsTypeMask = WindowInsetsCompat.Type.f() or
                WindowInsetsCompat.Type.g() or
                WindowInsetsCompat.Type.c()
        val insets = windowInsets.getInsets(windowInsetsTypeMask)
        binding.immersiveReaderFragmentContainer.apply {
            val params = (layoutParams as ConstraintLayout.LayoutParams).apply {
                topMargin = insets.top
                bottomMargin = insets.bottom
            }
            // Assigning the params back, not only changing them, makes the view request a new
            // layout with the new margins.
            layoutParams = params
        }

        // Returns the stored insets unconsumed, so they still reach child views.
        return this.windowInsets
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImmersiveReaderBinding.inflate(layoutInflater)

        setContentView(binding.root)

        WindowCompat.setDecorFitsSystemWindows(window, false)
        ViewCompat.setOnApplyWindowInsetsListener(binding.immersiveReaderRoot) { _, insets ->
            this.windowInsets = insets
            applyWindowInsets()
        }

        val navHostFragment = supportFragmentManager.findFragmentById(ViewIds.immersiveReaderNavHost) as NavHostFragment
        val navController = navHostFragment.navController

        navController.setGraph(NavigationIds.immersiveReader, intent.extras)
    }

}
