/*
 * Extends ViewPager.OnPageChangeListener with methods to bind a ViewPager, select pages, forward
 * page changes and refresh.
 */
package com.jaltetra.callback

import androidx.viewpager.widget.ViewPager

interface PageIndicator : ViewPager.OnPageChangeListener {
    fun setViewPager(view: ViewPager?)
    fun setViewPager(view: ViewPager?, initialPosition: Int)
    fun setCurrentItem(item: Int)
    fun setOnPageChangeListener(listener: ViewPager.OnPageChangeListener?)
    fun notifyDataSetChanged()
}
