/*
 * Shows a mixtape screen whose content follows the view model's state: each state either swaps the
 * fragment container between a list and a player fragment or finishes the activity. The intent
 * goes to the view model before its state is observed.
 */
package com.zenbelor.core.mixtapes

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.zenbelor.core.R
import com.zenbelor.core.extension.observeNonNull

class MixtapeActivity : BaseMixtapeActivity() {
    companion object {
        /**
         * The channel id travels as an intent extra, which onCreate hands to the view model with
         * the whole intent.
         */
        fun createIntent(context: Context, channelId: Long) =
                Intent(context, MixtapeActivity::class.java).apply {
                    putExtra("EXTRA_CHANNEL", channelId)
                }
    }

    private val viewModel: MixtapeViewModel by viewModels()
    /**
     * Each fragment is built once on first use and then reused across swaps.
     */
    private val listFragment: ListFragment by lazy { ListFragment() }
    private val playerFragment: PlayerFragment by lazy { PlayerFragment() }

    private fun showListFragment() {
        // The check is by type, not instance, so a repeated state commits no redundant replace.
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) is ListFragment) {
            return
        }
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer,
                listFragment).commit()

    }

    private fun showPlayerFragment() {
        if (supportFragmentManager.findFragmentById(R.id.fragmentContainer) is PlayerFragment) {
            return
        }
        supportFragmentManager.beginTransaction().replace(R.id.fragmentContainer,
                playerFragment).commit()
    }

    private fun updateViewState(viewState: MixtapeViewState) {
        when (viewState) {
            is MixtapeViewState.ExpandedState -> showListFragment()
            is MixtapeViewState.CollapsedState -> finish()
            is MixtapeViewState.ResponseSelectedState -> showPlayerFragment()
        }
    }

    // Back navigation is delegated to the view model instead of the default behaviour
    override fun onBackPressed() {
        viewModel.toggleMode()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mixtape)
        // Stored first, so updateViewState only runs once the view model has the intent data.
        viewModel.storeDataFromIntent(intent)
        viewModel.state.observeNonNull(this, ::updateViewState)
    }
}
