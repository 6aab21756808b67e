/*
 * Shows Mapbox search suggestions in a RecyclerView, one row per suggestion with its full address,
 * and passes a tapped suggestion to onClick. updateData clears and refills the same list object
 * the adapter was built with.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.mapbox.search.result.SearchSuggestion
import com.jaltetra.databinding.ItemPlaceBinding

class PlacesAdapterBox(
    private val list: MutableList<SearchSuggestion>,
    private val onClick: (SearchSuggestion) -> Unit
) : RecyclerView.Adapter<PlacesAdapterBox.PlaceVH>() {

    inner class PlaceVH(val binding: ItemPlaceBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaceVH {
        val binding = ItemPlaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PlaceVH(binding)
    }

    override fun onBindViewHolder(holder: PlaceVH, position: Int) {
        val item = list[position]
        holder.binding.tvPlaceName.text = item.fullAddress
        // Captures the bound item rather than the position, so the click reports the suggestion
        // shown in that row.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    override fun getItemCount() = list.size

    fun updateData(newList: List<SearchSuggestion>) {
        list.clear()
        list.addAll(newList)
        // With no diff computed, every row is rebound.
        notifyDataSetChanged()
    }
}
