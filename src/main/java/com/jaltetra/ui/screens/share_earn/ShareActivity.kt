/*
 * Shows the activity_share layout with no view model, binding or intent handling.
 */
package com.jaltetra.ui.screens.share_earn

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jaltetra.R

class ShareActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_share)
    }
}
