package com.jaltetra.ui.screens.dashboard

import com.jaltetra.callback.OnClickDialogue
import com.jaltetra.model.AstrologerprofileModel
import com.jaltetra.utils.log

/** Dialogue listener for the free-chat bottom sheet; only logs the action. */
class FreeChatClickListener : OnClickDialogue {

    /**
     * The item is ignored, and every action, with or without an item, only writes a log line.
     */
    override fun onClick(action: String, item: AstrologerprofileModel?) {
        "TAG".log( "onClick: $action")
    }
}
