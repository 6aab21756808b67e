/*
 * Implements OnClickDialogue with an onClick that ignores both of its arguments and does nothing.
 */
package com.jaltetra.ui.screens.astro_detail

import com.jaltetra.callback.OnClickDialogue
import com.jaltetra.model.AstrologerprofileModel

class BottomSheetClickListener : OnClickDialogue {
    override fun onClick(action: String, astrolist: AstrologerprofileModel?) {

    }
}
