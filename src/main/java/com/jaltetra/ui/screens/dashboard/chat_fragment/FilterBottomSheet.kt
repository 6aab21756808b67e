/*
 * Shows a bottom-sheet dialog of filter options grouped into tabs, with a tab list and an option
 * list, and returns the chosen strings keyed by tab index. The tab titles depend on showSkill.
 * optionsMap is built once from those titles. selectedOptionsMap starts as a copy of
 * initialSelections and is the shared state that the tab click, option change, Apply, Clear and
 * Select/Clear All handlers all read and write. Tab 0 is single-choice (radio) and the other tabs
 * are checkboxes with a Select All / Clear All toggle. Apply and Clear both pass
 * selectedOptionsMap to onApplyFilter and dismiss the sheet, while the close icon dismisses
 * without calling it.
 */
package com.jaltetra.ui.screens.dashboard.chat_fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaltetra.R
import com.jaltetra.databinding.BottomSheetFilterBinding
import com.jaltetra.ui.adapter.FilterOptionAdapter
import com.jaltetra.ui.adapter.FilterOptionAdapter.OptionType
import com.jaltetra.ui.adapter.FilterTabAdapter

/**
 * Keys of initialSelections and of the map given to onApplyFilter are positions in tabs, so their
 * meaning depends on showSkill. onApplyFilter receives selectedOptionsMap itself rather than a
 * copy.
 */
class FilterBottomSheet(
    showSkill: Boolean = true,
    private val skills: List<String> = emptyList(),
    private val languageList: List<String> = emptyList(),
    private val countryList: List<String> = emptyList(),
    private val initialSelections: Map<Int, List<String>> = emptyMap(),
    private val onApplyFilter: (Map<Int, List<String>>) -> Unit = {}
) : BottomSheetDialogFragment() {

    // This form always shows the skill tab, so index 0 is Sort By, 1 is Skill and 2 is Language.
    constructor(skills: List<String>, languages: List<String>, countries: List<String>, initialSelections: Map<Int, List<String>>, onApply: (Map<Int, List<String>>) -> Unit) :
            this(true, skills, languages, countries, initialSelections, onApply)

    /** The looking-for screen's form: no skill tab, so index 1 is "Language". */
    constructor(showETF: Boolean, initialFilterOptions: Map<Int, List<String>>, initialSelections: List<String>, initialLanguages: List<String>, initialCountries: List<String>, onApply: (Map<Int, List<String>>) -> Unit) :
            this(showETF, emptyList(), initialLanguages, initialCountries, initialFilterOptions, onApply)

    private val listWithSkill = listOf("Sort By", "Skill", "Language")
    private val listWithOutSkill = listOf("Sort By", "Language")
    // Set in onCreateView and nulled in onDestroyView, so listeners reach views through binding?.
    private var binding: BottomSheetFilterBinding? = null
    // Both adapters are assigned in onViewCreated, and showOptions and saveCurrentSelections must
    // not run before then.
    private lateinit var tabAdapter: FilterTabAdapter
    private lateinit var optionAdapter: FilterOptionAdapter

    private val tabs = if (showSkill)
        listWithSkill
    else
        listWithOutSkill

    // Example: with showSkill false the tabs are Sort By and Language, giving {0: the four sort
    // choices, 1: languageList}. With true it gives {0: sort, 1: skills, 2: languageList}.
    private val optionsMap: Map<Int, List<String>> = tabs.mapIndexed { index, title ->
        index to when (title) {
            "Sort By" -> listOf(
                "Rating: High to Low",
                "Experience: High to Low",
                "Price: High to Low",
                "Price: Low to High"
            )
            "Skill" -> skills
            "Language" -> languageList
            else -> emptyList()
        }
    }.toMap()

    // toMutableList gives each tab its own list, so clearing entries here leaves the caller's
    // lists untouched. A tab with no key counts as having no selection.
    private val selectedOptionsMap: MutableMap<Int, MutableList<String>> =
        initialSelections.mapValues { it.value.toMutableList() }.toMutableMap()

    // The tab whose options are loaded in optionAdapter, and the key that option changes are
    // stored under.
    private var selectedTab = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation or restore, the sheet has no options or callback.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = BottomSheetFilterBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A tap outside does not close the sheet; only Apply, Clear, the close icon or back do.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Selections are saved before selectedTab changes; otherwise they would be filed under the
        // newly clicked tab.
        tabAdapter = FilterTabAdapter(tabs) { pos ->
            saveCurrentSelections()
            selectedTab = pos
            showOptions(selectedTab)
        }

        binding?.run {
            rvFilterTabs.layoutManager = LinearLayoutManager(requireContext())
            rvFilterTabs.adapter = tabAdapter


            val tabDivider = DividerItemDecoration(
                rvFilterTabs.context,
                (rvFilterTabs.layoutManager as LinearLayoutManager).orientation
            )
            val dividerDrawable =
                ContextCompat.getDrawable(requireContext(), R.drawable.custom_divider)
            // getDrawable may return null, in which case the decoration keeps its default divider.
            if (dividerDrawable != null) {
                tabDivider.setDrawable(dividerDrawable)
            }
            rvFilterTabs.addItemDecoration(tabDivider)

            // Created empty as radio; showOptions(0) fills it below.
            optionAdapter =
                FilterOptionAdapter(emptyList(), OptionType.RADIO) {
                    val selected = optionAdapter.selectedOptions
                    // Stores a copy after every change, so later changes inside the adapter don't
                    // alter the stored list.
                    selectedOptionsMap[selectedTab] = selected.toMutableList()
                    tabAdapter.updateSelectionStates(selectedOptionsMap)

                    // Update Clear All button text based on selection
                    binding?.let { bind ->
                        if (selectedTab != 0) {
                            if (selected.isEmpty()) {
                                bind.tvClearAll.text = "Select All"
                            } else {
                                bind.tvClearAll.text = "Clear All"
                            }
                        }
                    }
                }

            rvFilterOptions.adapter = optionAdapter
            tabAdapter.updateSelectionStates(selectedOptionsMap) // Check previously selected tab
            // Tab 0 is shown first, matching selectedTab's starting value of 0.
            showOptions(0)

            // Apply BTN
            btnApply.setOnClickListener {
                saveCurrentSelections()
                onApplyFilter(selectedOptionsMap)
                tabAdapter.updateSelectionStates(selectedOptionsMap)
                dismiss()
            }

            // Filter Clear
            tvClear.setOnClickListener {
                // Empties every tab's list, not just the visible one. The keys stay, so the
                // callback gets tabs with empty lists.
                selectedOptionsMap.forEach { it.value.clear() }
                optionAdapter.updateData(
                    optionsMap[selectedTab] ?: emptyList(),
                    if (selectedTab == 0) OptionType.RADIO else OptionType.CHECKBOX,
                    selectedOptionsMap[selectedTab] ?: mutableListOf()
                )
                tabAdapter.updateSelectionStates(selectedOptionsMap)
                onApplyFilter(selectedOptionsMap)
                dismiss()
            }

            // Checkbox tabs ->  Clear All / Select All
            tvClearAll.setOnClickListener {
                // The action is chosen from the current label, so showOptions and the option
                // callback must keep the label in step with the selection.
                val isClearAll = tvClearAll.text.toString() == "Clear All"

                if (isClearAll) {
                    optionAdapter.clearSelection()
                    selectedOptionsMap[selectedTab]?.clear()
                    tvClearAll.text = "Select All"
                } else {
                    optionAdapter.selectAllIfCheckbox()
                    // Select All stores every option of the tab, copied from optionsMap.
                    selectedOptionsMap[selectedTab] =
                        optionsMap[selectedTab]?.toMutableList() ?: mutableListOf()
                    tvClearAll.text = "Clear All"
                    selectedOptionsMap[selectedTab] =
                        optionsMap[selectedTab]?.toMutableList() ?: mutableListOf()
                }

                // Refreshes the tab list so it shows the new selection state.
                tabAdapter.updateSelectionStates(selectedOptionsMap)
            }

            ivClose.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            // The Material library's container view that wraps the sheet content.
            val bottomSheet = it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->

                val layoutParams = sheet.layoutParams
                // Fixes the sheet at 60% of screen height, for example 2000 px gives 1200 px.
                layoutParams.height = (resources.displayMetrics.heightPixels * 0.6f).toInt()
                sheet.layoutParams = layoutParams
                sheet.requestLayout()

                val behavior = BottomSheetBehavior.from(sheet)
                // Opens fully, skips the collapsed state and cannot be dragged shut.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                behavior.skipCollapsed = true
                behavior.isHideable = false
            }
        }
    }

    // Loads a tab into the option list with radio type for tab 0 and checkbox otherwise, and
    // pre-selects that tab's stored choices.
    private fun showOptions(tabIndex: Int) {
        val options = optionsMap[tabIndex] ?: emptyList()
        val type = if (tabIndex == 0) OptionType.RADIO else OptionType.CHECKBOX

        binding?.apply {
            // Show or hide tvClearAll based on current tab
            tvClearAll.visibility = if (tabIndex == 0) View.GONE else View.VISIBLE

            // Set correct text based on selection if we're on a checkbox tab
            val current = selectedOptionsMap[tabIndex] ?: mutableListOf()
            if (tabIndex != 0) {
                tvClearAll.text = if (current.isEmpty()) "Select All" else "Clear All"
            }

            optionAdapter.updateData(options, type, current)
        }
    }

    // Copies the adapter's current choices under selectedTab and refreshes the tab list's
    // selection markers.
    private fun saveCurrentSelections() {
        val selected = optionAdapter.selectedOptions
        selectedOptionsMap[selectedTab] = selected.toMutableList()
        tabAdapter.updateSelectionStates(selectedOptionsMap)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the fragment doesn't hold the destroyed view hierarchy.
        binding = null
    }

}
