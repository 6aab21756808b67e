/*
 * Renders a fixed list of Guide entries as item_extra_layout rows, each showing the guide's
 * drawable image, name, language and price. Tapping anywhere on a row passes that guide to
 * onItemClick. Each holder looks up its views once in its constructor and reuses them across
 * binds.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.model.Guide

class ExtraDashboardAdapter(
    private val guides: List<Guide>,
    private val onItemClick: (Guide) -> Unit
) : RecyclerView.Adapter<ExtraDashboardAdapter.GuideViewHolder>() {

    inner class GuideViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val ivGuide: ImageView = itemView.findViewById(R.id.ivGuide)
        private val tvName: TextView = itemView.findViewById(R.id.tvName)
        private val tvLanguage: TextView = itemView.findViewById(R.id.tvLanguage)
        private val tvChat: TextView = itemView.findViewById(R.id.tvChat)
        private val tvPrice: TextView = itemView.findViewById(R.id.tvPrice)

        fun bind(guide: Guide) {
            // imageRes is used as a drawable resource id, so the image comes from app resources.
            ivGuide.setImageResource(guide.imageRes)
            tvName.text = guide.name
            tvLanguage.text = guide.language
            tvPrice.text = guide.price
            // The listener is replaced on every bind, so a recycled row reports the guide it
            // currently shows.
            itemView.setOnClickListener { onItemClick(guide) }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_extra_layout, parent, false)
        return GuideViewHolder(view)
    }

    override fun onBindViewHolder(holder: GuideViewHolder, position: Int) {
        holder.bind(guides[position])
    }

    override fun getItemCount(): Int = guides.size
}
