package com.jaltetra.ui.screens.dashboard

import android.content.Intent

/** Default Intent setup for navigateOrLogin; adds nothing to the Intent. */
val NavigateOrLoginAction: Intent.() -> Unit = {}
