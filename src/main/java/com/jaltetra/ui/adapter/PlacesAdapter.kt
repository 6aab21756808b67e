/*
 * Shows place autocomplete predictions as a clickable list of full place names and sends the
 * tapped prediction to onItemClick. The adapter reads from the mutable list passed to its
 * constructor, and updateData replaces that list's contents in place.
 */
package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.jaltetra.databinding.ItemPlaceBinding

class PlacesAdapter(
    private val places: MutableList<AutocompletePrediction>,
    private val onItemClick: (AutocompletePrediction) -> Unit
) : RecyclerView.Adapter<PlacesAdapter.PlaceViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceViewHolder {
        val binding = ItemPlaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlaceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlaceViewHolder, position: Int) {
        val place = places[position]
        holder.bind(place)
    }

    override fun getItemCount(): Int = places.size

    /**
     * Clears and refills the same list object, so the caller's list changes too, then rebinds all
     * rows. An empty input leaves an empty list.
     */
    fun updateData(newPlaces: List<AutocompletePrediction>) {
        places.clear()
        places.addAll(newPlaces)
        notifyDataSetChanged()
    }

    inner class PlaceViewHolder(val binding: ItemPlaceBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AutocompletePrediction) {
            // A null style returns the full text with no match highlighting.
            binding.tvPlaceName.text = item.getFullText(null).toString()
            binding.root.setOnClickListener { onItemClick(item) }
        }
    }
}
