/*
 * Responds to a dialog click on the astrologer chat screen. Outside free chat it asks the activity
 * to emit kundli data. In free chat it builds a JSON object from the stored kundli message and
 * sends that message to the AI chat through the activity. Either way, it then scrolls the chat
 * list.
 */
package com.jaltetra.ui.screens.chat_astrologer

import com.jaltetra.callback.OnClickDialogue
import com.jaltetra.model.AstrologerprofileModel
import org.json.JSONObject

class BottomSheetClickListener( private val activity: ActivityChatAstrologerUser) : OnClickDialogue {

    override fun onClick(action: String, item: AstrologerprofileModel?) {
        if (!activity.freeChat) {
            activity.emitingKundliData()
        } else {
            // If no kundli message is stored, nothing is sent, but the scroll below still runs.
            activity.mViewModel!!.pref.getKundliMessage(activity)?.let {
                val kundaliData = JSONObject().apply {
                    put("lat", it.lat)
                    put("long", it.long)
                    put("Name", it.name ?: "")
                    put("Gender", it.gender ?: "")
                    put("DOB", it.dob ?: "")
                    put("TOB", it.birth_time ?: "")
                    put("POB", it.birth_place ?: "")
                    put("kundli_Id", it.kundli_Id ?: "")
                }
                // The kundli id is stored on the activity before sending, and that stored value is
                // then passed along to sendChatWithAI.
                activity.kundaliIdFreeChat = "${it.kundli_Id}"
                activity.sendChatWithAI(
                    activity.userId,
                    activity.astroId ?: "",
                    it.message,
                    "free chat",
                    kundaliData,activity.kundaliIdFreeChat, true
                )
            }
        }

        // The scroll waits 100 ms before moving toward the end of the chat list.
        activity.mBinding?.recyclerViewChat?.postDelayed({
            activity.mBinding?.recyclerViewChat?.smoothScrollToPosition(
                activity.mViewModel!!.adapter.itemCount + 1
            )
        }, 100)


    }

}
