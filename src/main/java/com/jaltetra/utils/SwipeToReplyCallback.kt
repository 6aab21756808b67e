/*
 * Lets the user swipe chat rows rightward to reply. Rows whose message has isMine set cannot be
 * swiped. When a swipe completes, the message and its position are passed to onReply, and the row
 * is rebound so it returns to place instead of being removed. While dragging, the row's drawn
 * offset is capped at 120 dp and a plain strip is painted in the gap it leaves. The threshold
 * overrides make a swipe harder to trigger.
 */
package com.jaltetra.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.model.ChatMessage

/**
 * getItemAt must return the message at a binding-adapter position, and onReply receives that
 * message along with the same position.
 */
class SwipeToReplyCallback<T>(
    private val context: Context,
    private val onReply: (ChatMessage, Int) -> Unit,
    private val getItemAt: (Int) -> ChatMessage,
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.RIGHT) {

    private val bgPaint = Paint().apply { color = Color.parseColor("#F4F0EB") }
    private val icon: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_cross_icon)
    private val iconMargin = 16 * context.resources.displayMetrics.density
    /**
     * The 120 dp cap is converted to pixels; for example, a density of 2.75 gives 330 px.
     */
    private val maxSwipePx = (120 * context.resources.displayMetrics.density).toInt()

    override fun getSwipeDirs(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Only allow swipe RIGHT (8) for messages NOT from me
        val position = viewHolder.bindingAdapterPosition
        // A holder with no adapter position, such as one being removed, gets no swipe directions.
        if (position == RecyclerView.NO_POSITION) return 0
        val item = getItemAt(position)
        return if (!item.isMine) ItemTouchHelper.RIGHT else 0
    }

    override fun onMove(
        rv: RecyclerView,
        vh: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onSwiped(vh: RecyclerView.ViewHolder, direction: Int) {
        val position = vh.bindingAdapterPosition
        if (position != RecyclerView.NO_POSITION) {
            val message = getItemAt(position)
            onReply(message, position)
        }
        // Notifying a change makes the adapter rebind the row, which brings the swiped view back
        // into place.
        vh.bindingAdapter?.notifyItemChanged(vh.bindingAdapterPosition)
    }

    // Clamp the translation so we only drag up to maxSwipePx
    fun clampViewPositionHorizontal(
        child: View,
        left: Int,
        dx: Int
    ): Int {
        return Math.min(left, maxSwipePx)
    }

    override fun onChildDraw(
        c: Canvas,
        rv: RecyclerView,
        vh: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val item: View = vh.itemView
        // Only the drawn offset is capped; a drag of 500 px with a 330 px cap draws the row at 330
        // px. The swipe decision itself comes from ItemTouchHelper's own tracking.
        val target = Math.min(dX, maxSwipePx.toFloat())

        // 1) Draw the background BEHIND the item
        if (target > 0) {
            // The strip runs from the row's left edge to the capped offset, so it grows with the
            // drag and fills the space the row exposes.
            val bgRect = RectF(
                item.left.toFloat(),
                item.top.toFloat(),
                (item.left + target.toFloat()),
                item.bottom.toFloat()
            )
            c.drawRect(bgRect, bgPaint)
        }

        // 2) Let ItemTouchHelper move the row itself
        super.onChildDraw(c, rv, vh, target, dY, actionState, isCurrentlyActive)
    }



    override fun getSwipeVelocityThreshold(defaultValue: Float): Float {
        // Require a faster fling than the default to trigger a swipe
        return defaultValue * 1.5f
    }

    override fun getSwipeEscapeVelocity(defaultValue: Float): Float {
        // Require a faster fling than the default to escape the threshold
        return defaultValue * 2f
    }

    /**
     * A released drag counts as a swipe past 35% of the RecyclerView's width; for example, 378 px
     * on a 1080 px wide list.
     */
    override fun getSwipeThreshold(viewHolder: RecyclerView.ViewHolder): Float = 0.35f
}
