/*
 * Renders package cards, each with a title, offered and actual prices, a recommended tag and a
 * nested FeatureAdapter list of its feature strings. The highlighted card comes from
 * selectedPosition on the shared SelectPackageViewModel. The expanded state is stored on each
 * PackageItem itself: the View All toggle flips that flag in place and then asks for that row to
 * be bound again, which rebuilds the feature list at its new length.
 */
package com.jaltetra.ui.screens.palm_report

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.databinding.ItemPackageBinding
import com.jaltetra.model.PackageItem

class PackageAdapter(
    private val mViewModel: SelectPackageViewModel,
    private val onBuyClick: (PackageItem) -> Unit
) : ListAdapter<PackageItem, PackageAdapter.ViewHolder>(DiffCallback()) {

    inner class ViewHolder(val binding: ItemPackageBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemPackageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding

        // Handle selection highlight
        binding.mainView.isSelected = (position == mViewModel.selectedPosition)

        // Cards at positions 0, 1 and 2 each get their own background drawable, and any later
        // position is left as it is.
        when (position) {
            0 -> {
                binding.mainView.setBackgroundResource(R.drawable.bg_palm_card)
            }

            1 -> {
                binding.mainView.setBackgroundResource(R.drawable.bg_palm_card_one)
            }

            2 -> {
                binding.mainView.setBackgroundResource(R.drawable.bg_palm_card_two)
            }
        }
        // Set title, prices, tag
        binding.txtTitle.text = "${item.package_title} ${mViewModel.tabTitle}"
        binding.txtPrice.text = "₹${item.offered_price}"
        binding.txtOldPrice.text = "₹${item.actual_price}"
        binding.txtRecommended.setText("Best Offer")
        binding.txtRecommended.isVisible = item.is_recommended

        // Features: show the first 7 unless the card is expanded
        val featuresList = if (item.isExpanded) {
            item.values ?: emptyList()
        } else {
            item.values.take(7)
        }

        // The nested adapter is created only on the first bind of a holder and then reused on
        // later binds. Animations and nested scrolling are switched off once at that point, so the
        // inner list stays still inside the outer scroll.
        val adapter = binding.rvFeatures.adapter as? FeatureAdapter ?: FeatureAdapter().also { a ->
            binding.rvFeatures.adapter = a
            binding.rvFeatures.itemAnimator = null
            binding.rvFeatures.isNestedScrollingEnabled = false
        }

        adapter.submitList(featuresList)

        // The toggle appears only with more than 7 features. For example, 9 features show 7 rows
        // and View All while collapsed, and all 9 rows and Hide while expanded.
        binding.txtViewAll.visibility = if (item.values.size > 7) View.VISIBLE else View.GONE
        binding.txtViewAll.text = if (item.isExpanded) "Hide ▲" else "View All ▼"
        binding.txtViewAll.setOnClickListener {
            item.isExpanded = !item.isExpanded
            notifyItemChanged(position)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<PackageItem>() {
        override fun areItemsTheSame(old: PackageItem, new: PackageItem): Boolean =
            old._id == new._id
        override fun areContentsTheSame(old: PackageItem, new: PackageItem): Boolean =
            old == new
    }
}
