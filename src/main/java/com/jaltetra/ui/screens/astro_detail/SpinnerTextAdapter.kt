/*
 * Adapts a list of strings for a Spinner using the platform simple_spinner_item layout, and forces
 * black text in both the closed view and the dropdown rows.
 */
package com.jaltetra.ui.screens.astro_detail

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

class SpinnerTextAdapter(list: List<String>, activity: Activity) :
    ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, list) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getView(position, convertView, parent) as TextView
        // The closed view's layout params are replaced with wrap-content width and height,
        // whatever the inflated view had before. The cast above works because
        // simple_spinner_item's root is a TextView.
        view.layoutParams =
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        view.setTextColor(Color.BLACK)
        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = super.getDropDownView(position, convertView, parent) as TextView
        view.setTextColor(Color.BLACK)
        return view
    }
}
