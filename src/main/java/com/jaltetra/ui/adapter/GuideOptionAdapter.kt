package com.jaltetra.ui.adapter

import com.jaltetra.ui.screens.astro_search_list.CategoryAdapterAstro

/** The dashboard's category chips are the same category list the astrologer search shows. */
typealias GuideOptionAdapter = CategoryAdapterAstro
