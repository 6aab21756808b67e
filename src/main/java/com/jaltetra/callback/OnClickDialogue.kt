/*
 * A click callback that carries a string tag and an optional AstrologerprofileModel.
 */
package com.jaltetra.callback

import com.jaltetra.model.AstrologerprofileModel

interface OnClickDialogue {
    fun onClick( tag : String, astrolist: AstrologerprofileModel?)
}
