/*
 * Declares an activity with no members beyond what AppCompatActivity provides.
 */
package com.jaltetra.ui.screens.dashboard.fragment_report

import androidx.appcompat.app.AppCompatActivity

class CameraActivity : AppCompatActivity()
