/*
 * Declares a callback that receives the tapped CourseListModel.
 */
package com.jaltetra.ui.interfaces

import com.jaltetra.model.CourseListModel

interface OnItemClick {
    fun onItemClick(position: CourseListModel)
}
