/*
 * Always reports one row whose view type follows the current loading state: a loading view, an
 * error view with a retry button that calls back to the owner, or an empty-search view. Callers
 * change the state through setLoadingState, which redraws the row.
 */
package app.stickers2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.res.LayoutIds
import app.res.ViewIds
import com.zenbelor.recorder.core.ui.menus.stickers.LoadingState
import com.zenbelor.recorder.core.ui.menus.stickers.adapters.StickerViewTypes

class StickerStateAdapter(
    private val onRetryClicked: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts as Loading, so the loading row shows before any state is set.
     */
    private var loadingState: LoadingState = LoadingState.Loading

    private fun onRetryClick(view: View) = onRetryClicked.invoke()

    fun setLoadingState(newLoadingState: LoadingState) {
        loadingState = newLoadingState
        // The whole set is refreshed because a change of state alters the row's view type, which
        // makes RecyclerView create a new holder through onCreateViewHolder.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int =
        when (loadingState) {
            LoadingState.Loading -> StickerViewTypes.LOADING.ordinal
            LoadingState.Error -> StickerViewTypes.ERROR.ordinal
            LoadingState.NoResults -> StickerViewTypes.EMPTY_SEARCH.ordinal
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ErrorViewHolder) {
            // Only the error row has behaviour; the other holders need no binding.
            holder.retryButton.setOnClickListener(::onRetryClick)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types are enum ordinals, so the value from getItemViewType maps straight back into
        // the enum. Any type this adapter never returns ends in the else branch.
        return when (StickerViewTypes.values()[viewType]) {
            StickerViewTypes.LOADING -> {
                val view = LayoutInflater.from(parent.context).inflate(LayoutIds.loading, parent, false)
                LoadingViewHolder(view)
            }
            StickerViewTypes.ERROR -> {
                val view = LayoutInflater.from(parent.context).inflate(LayoutIds.error, parent, false)
                ErrorViewHolder(view)
            }
            StickerViewTypes.EMPTY_SEARCH -> {
                val view = LayoutInflater.from(parent.context).inflate(LayoutIds.emptySearch, parent, false)
                EmptyViewHolder(view)
            }
            else -> throw RuntimeException("Unknown view type: $viewType")
        }
    }

    override fun getItemCount(): Int = 1

    private class LoadingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private class ErrorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val retryButton: Button = itemView.findViewById(ViewIds.stickerErrorRetryButton)
    }

    private class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
