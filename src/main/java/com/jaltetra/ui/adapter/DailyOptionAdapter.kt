/*
 * Binds a fixed list of BottomOption entries into item_daily rows, setting each row's icon from
 * its resource id and its text from its title. The list is read by index, with no diffing, no
 * click handling and no change notifications from the adapter itself.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R

class DailyOptionAdapter(
    private val items: List<BottomOption>
) : RecyclerView.Adapter<DailyOptionAdapter.BottomVH>() {

    inner class BottomVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val img: ImageView = itemView.findViewById(R.id.imgIcon)
        val txt: TextView = itemView.findViewById(R.id.txtTitle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BottomVH {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_daily, parent, false)
        return BottomVH(view)
    }

    override fun onBindViewHolder(holder: BottomVH, position: Int) {
        val item = items[position]
        holder.img.setImageResource(item.icon)
        holder.txt.text = item.title
    }

    override fun getItemCount(): Int = items.size
}
