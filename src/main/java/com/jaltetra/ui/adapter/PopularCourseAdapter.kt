package com.jaltetra.ui.adapter

/**
 * The popular-course list shows the same course rows (title, price, lock, thumbnail, click to the
 * OnItemClick listener) as the welcome list, so it is the same adapter.
 */
typealias PopularCourseAdapter = WelcomeCourseAdapter
