/*
 * Declares the callbacks a list of AstrologerprofileModel items uses to report taps back to its
 * host. Some pass only the position, so the host must look the item up itself. Others carry the
 * item and a chat or action type string.
 */
package com.jaltetra.ui.interfaces

import com.jaltetra.model.AstrologerprofileModel

interface OnItemActionListener {
    fun onChatClick(position: Int, item: AstrologerprofileModel, actionType: String)
    fun onCallClick(position: Int)
    fun onVideoClick(position: Int)
    fun onItemClick(position: Int, item: AstrologerprofileModel)
    fun onViewAllClick(type: Int,key: String,color: Int,titleText: String,subText: String)
    fun onItemClickExtraAstro(item: AstrologerprofileModel,chatType: String)
    fun onItemClickExtraConnecting(item: AstrologerprofileModel,chatType: String)
}
