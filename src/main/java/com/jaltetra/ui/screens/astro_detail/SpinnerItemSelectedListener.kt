/*
 * Maps spinner choices to review sort orders on the given AstrologerDetailViewModel.
 */
package com.jaltetra.ui.screens.astro_detail

import android.view.View
import android.widget.AdapterView

class SpinnerItemSelectedListener(
    private val options: List<String>,
    private val viewModel: AstrologerDetailViewModel
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        // options is indexed by the spinner position, so it must be in the same order as the
        // spinner's items. Only the exact text Most Relevant requests relevant; any other item
        // requests latest.
        if (options[position] == "Most Relevant") {
            viewModel.setupObserveRating("relevant")
        } else {
            viewModel.setupObserveRating("latest")
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
