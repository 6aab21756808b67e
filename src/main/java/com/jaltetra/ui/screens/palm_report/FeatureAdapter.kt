/*
 * Shows a list of plain feature strings in a RecyclerView, one TextView row per string inflated
 * from item_feature. Items are compared by string equality for both identity and contents, so
 * DiffUtil treats two equal strings as the same row and cannot tell duplicates apart.
 */
package com.jaltetra.ui.screens.palm_report

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R

class FeatureAdapter : ListAdapter<String, FeatureAdapter.FeatureVH>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureVH {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feature, parent, false)
        return FeatureVH(view)
    }

    override fun onBindViewHolder(holder: FeatureVH, position: Int) {
        holder.txtFeature.text = getItem(position)
    }

    inner class FeatureVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder, so each bind only has to set the text.
         */
        val txtFeature: TextView = itemView.findViewById(R.id.txtFeature)
    }

    class DiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(old: String, new: String): Boolean = old == new
        override fun areContentsTheSame(old: String, new: String): Boolean = old == new
    }
}
