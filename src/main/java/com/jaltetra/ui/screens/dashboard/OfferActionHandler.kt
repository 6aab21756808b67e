/*
 * Forwards offer bottom sheet choices to the view model: chat and call open the matching flow, and
 * dismissal sets offerPopUpOpen to true.
 */
package com.jaltetra.ui.screens.dashboard

import com.jaltetra.ui.bottom_sheet.OfferBottomSheet

class OfferActionHandler(
    private val viewModel: DashboardViewModel
) : OfferBottomSheet.OfferActionListener {

    override fun onChatSelected() {
        viewModel.openChatFromOffer()
    }

    override fun onCallSelected() {
        viewModel.openCallFromOffer()
    }

    override fun onDismissed() {
        viewModel.offerPopUpOpen = true
    }
}
