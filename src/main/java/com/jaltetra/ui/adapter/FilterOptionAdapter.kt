package com.jaltetra.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R

/**
 * Adapter for displaying filter options in either checkbox or radio format.
 *
 * @param options List of filter options.
 * @param type Type of selection (RADIO or CHECKBOX).
 * @param preSelected Pre-selected values (optional).
 * @param onSelectionChanged Callback when selection changes.
 */
class FilterOptionAdapter(
    private var options: List<String>,
    private var type: OptionType,
    private var preSelected: List<String> = emptyList(),
    private val onSelectionChanged: (() -> Unit)? = null
) : RecyclerView.Adapter<FilterOptionAdapter.OptionViewHolder>() {

    /**
     * -1 means no radio option is chosen. getSelectedOptions and the radio click handler both test
     * for this value.
     */
    private var selectedRadio = -1 // Stores index of selected radio button
    private val selectedChecks = mutableSetOf<Int>() // Stores selected checkbox indices

    /**
     * The init block sits below the selection fields, so they are already initialized when
     * restorePreSelection writes to them. Moving it above them would hit an uninitialized set.
     */
    init {
        restorePreSelection()
    }

    /** Create ViewHolder and inflate item layout */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_filter_option, parent, false)
        return OptionViewHolder(view)
    }

    /** Bind data to each item */
    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        holder.bind(options[position], position)
    }

    override fun getItemCount(): Int = options.size

    /**
     * Updates option list and selection type.
     * Clears previous selections.
     */
    fun updateData(newOptions: List<String>, newType: OptionType, preSelected: List<String> = emptyList()) {
        options = newOptions
        type = newType
        // Selections are reset before restoring because restorePreSelection only adds and never
        // clears. Otherwise indices from the old list would survive.
        selectedRadio = -1
        selectedChecks.clear()
        // Must be assigned before restorePreSelection, which reads the property rather than the
        // parameter.
        this.preSelected = preSelected
        restorePreSelection()
        notifyDataSetChanged()
    }

    /**
     * Restores previously selected items when data is updated or initially loaded.
     */
    private fun restorePreSelection() {
        if (preSelected.isEmpty()) return

        if (type == OptionType.RADIO) {
            // Picks the first option in list order that appears in preSelected, not the first
            // preSelected value. For example, options [A,B,C] with preSelected [C,B] selects B
            // (index 1). With no match the result stays -1.
            selectedRadio = options.indexOfFirst { it in preSelected }
        } else {
            for (item in preSelected) {
                // Values not present in options are skipped, and duplicates collapse in the set.
                val index = options.indexOf(item)
                if (index != -1) selectedChecks.add(index)
            }
        }
    }

    /**
     * Selects all items in checkbox mode.
     */
    fun selectAllIfCheckbox() {
        if (type == OptionType.CHECKBOX) {
            selectedChecks.clear()
            options.indices.forEach { selectedChecks.add(it) }
            notifyDataSetChanged()
        }
    }

    /**
     * Clears all selections.
     */
    fun clearSelection() {
        selectedRadio = -1
        selectedChecks.clear()
        notifyDataSetChanged()
    }

    /**
     * Returns list of selected options based on type.
     */
    val selectedOptions: List<String> get() =
        if (type == OptionType.RADIO)
            /**
             * Checkbox results follow the set's insertion order, which is the order items were
             * picked, not list order.
             */
            if (selectedRadio != -1) listOf(options[selectedRadio]) else emptyList()
        else
            selectedChecks.map { options[it] }

    /** Enum to define type of selection */
    enum class OptionType { RADIO, CHECKBOX }

    /**
     * ViewHolder class for binding each filter option.
     */
    inner class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val radio: RadioButton = itemView.findViewById(R.id.radioBtn)
        private val check: CheckBox = itemView.findViewById(R.id.checkBox)

        /**
         * Bind data to UI and set listeners.
         */
        fun bind(option: String, position: Int) {
            // Both views are hidden first because a recycled holder may have shown the other type
            // before an updateData call.
            radio.visibility = View.GONE
            check.visibility = View.GONE

            when (type) {
                OptionType.RADIO -> {
                    radio.visibility = View.VISIBLE
                    radio.text = option
                    // A click listener is used rather than a check-change listener, so setting
                    // isChecked during bind never triggers a selection change.
                    radio.isChecked = position == selectedRadio
                    radio.setOnClickListener {
                        val oldIndex = selectedRadio
                        selectedRadio = position
                        // The previously chosen row is redrawn so it unchecks. This is skipped
                        // when nothing was chosen.
                        if (oldIndex != -1) notifyItemChanged(oldIndex)
                        notifyItemChanged(selectedRadio)
                        //call onSelectionChanged when user changes selection
                        onSelectionChanged?.invoke()
                    }
                }

                OptionType.CHECKBOX -> {
                    check.visibility = View.VISIBLE
                    check.text = option
                    check.isChecked = position in selectedChecks
                    check.setOnClickListener {
                        // The CheckBox has already toggled itself when onClick runs, so isChecked
                        // holds the new state.
                        if (check.isChecked) selectedChecks.add(position)
                        else selectedChecks.remove(position)
                        notifyItemChanged(position)
                        //call onSelectionChanged when user changes selection
                        onSelectionChanged?.invoke()
                    }
                }
            }
        }
    }
}
