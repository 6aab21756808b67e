/*
 * Shows the view model's CategoryModelHidden entries as item_extra rows, putting only each entry's
 * title into txtCategory. The list is fixed at construction and read by index, with no diffing or
 * click handling.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.ui.screens.astro_detail.AstrologerDetailViewModel

class ExtraModelShowingAdapter(
    private val items: List<AstrologerDetailViewModel.CategoryModelHidden>
) : RecyclerView.Adapter<ExtraModelShowingAdapter.ViewHolder>() {

    /**
     * The category text view is found once when the holder is created and reused on each bind.
     */
    inner class ViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val txtCategory: TextView = view.findViewById(R.id.txtCategory)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_extra, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.txtCategory.text = item.title

    }

    override fun getItemCount(): Int = items.size
}
