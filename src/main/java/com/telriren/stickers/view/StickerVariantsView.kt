/*
 * A transparent card that shows sticker variants in a grid through a RecyclerView from its
 * inflated binding. Callers call initialize with the items and a click callback. It builds a new
 * adapter, attaches it with a grid layout, and only then submits the list.
 */
package com.telriren.stickers.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenbelor.camera.core.stickers.StickerItem
import com.telriren.stickers.adapter.StickerVariantAdapter
import resources.R
import databinding.StickerVariantsBinding

class StickerVariantsView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    private val inflater = LayoutInflater.from(context)
    /**
     * Passing true attaches the inflated layout as this card's child, so the binding's views live
     * inside the card.
     */
    private val binding = StickerVariantsBinding.inflate(inflater, this, true)

    init {
        background = ColorDrawable(Color.TRANSPARENT)
    }

    private fun setupRecyclerView(stickerVariantAdapter: StickerVariantAdapter): RecyclerView {
        // The column count comes from an integer resource, so it can vary by configuration without
        // code changes.
        val spanCount = binding.recyclerView.resources.getInteger(R.integer.sticker_variant_columns)
        val gridLayoutManager = GridLayoutManager(binding.recyclerView.context, spanCount)
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.setHasFixedSize(true)
        // Passing false keeps the current item views instead of removing and recycling them when
        // the new adapter replaces the old one.
        binding.recyclerView.swapAdapter(stickerVariantAdapter, false)
        return binding.recyclerView
    }

    /**
     * Each call creates a fresh adapter, so calling again replaces both the list and the click
     * handler. The list is submitted after the adapter is attached.
     */
    fun initialize(data: List<StickerItem>, onClick: (data: StickerItem) -> Unit) {
        val adapter =
            StickerVariantAdapter { data ->
                onClick(data)
            }
        setupRecyclerView(adapter)
        adapter.submitList(data)
    }
}
