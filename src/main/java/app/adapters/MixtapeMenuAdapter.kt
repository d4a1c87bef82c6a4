/*
 * Shows one toolbar row with a back arrow and an overflow menu, and forwards taps to the two
 * callbacks given at construction. Each bind builds a fresh PopupMenu anchored to the menu button
 * and sets the button to show it. Only the subscribe item is handled.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import app.holders.ToolbarViewHolder
import com.zenbelor.core.LayoutResources
import com.zenbelor.core.ResourceIdsExtraB
import com.zenbelor.core.ResourceIdsMain
import com.zenbelor.core.util.TogglableAdapter

class MixtapeMenuAdapter(
    private val onBackButtonClicked: () -> Unit,
    private val onSubscribeToMixtapeClicked: () -> Unit): TogglableAdapter<ToolbarViewHolder>() {
    private val viewType = 1

    override fun getDataCount(): Int {
        return viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToolbarViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        return ToolbarViewHolder(inflatedView)
    }

    /**
     * The returned layout id is also the viewType that onCreateViewHolder inflates.
     */
    override fun getItemViewType(position: Int): Int {
        return LayoutResources.mixtapeMenuItem
    }

    override fun onBindViewHolder(holder: ToolbarViewHolder, position: Int) {
        holder.backArrowButton.setOnClickListener { onBackClicked(it) }
        bindMenu(holder)
    }

    private fun bindMenu(holder: ToolbarViewHolder) {
        holder.menuButton.apply {
            // A new PopupMenu is created on every bind, and the click listener set below replaces
            // the one from any earlier bind of this holder.
            val popupMenu = PopupMenu(context, holder.menuButton).apply {
                menuInflater.inflate(ResourceIdsExtraB.mixtapeMenu, menu)
                setOnMenuItemClickListener { item -> onMenuItemSelected(item) }
            }

            setOnClickListener { showMenu(popupMenu, it) }
        }
    }

    private fun onBackClicked(v: View) {
        onBackButtonClicked()
    }

    /**
     * Returns true only for the subscribe item, so PopupMenu treats a click on any other item as
     * not consumed.
     */
    private fun onMenuItemSelected(item: MenuItem) : Boolean {
        var handled = false
        if(item.itemId == ResourceIdsMain.subscribeToMixtapeItem) {
            onSubscribeToMixtapeClicked()
            handled = true
        }
        return handled
    }

    private fun showMenu(popupMenu: PopupMenu, anchor: View) {
        popupMenu.show()
    }
}
