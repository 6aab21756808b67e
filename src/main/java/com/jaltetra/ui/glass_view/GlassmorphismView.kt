/*
 * Provides a FrameLayout with a blur effect and uses one of two methods depending on the platform
 * version. On API 31 and later it sets a platform RenderEffect blur on this view. On older
 * versions it adds a BlurView child at the back, which blurs the activity's content root behind a
 * half-transparent white overlay. setBlur stores a new radius and applies it to whichever method
 * is active.
 */
package com.jaltetra.ui.glass_view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur

class GlassmorphismView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Stays null on API 31 and later, and also until the posted setup runs.
     */
    private var blurView: BlurView? = null
    /**
     * The posted setup reads this value only when it runs, so a radius passed to setBlur before
     * then is still used.
     */
    private var blurRadius: Float = 20f
    private val overlayColor = Color.parseColor("#80FFFFFF") // 50% transparent white

    init {
        // FrameLayout skips its own drawing by default; this turns drawing on.
        setWillNotDraw(false)
        setupGlass()
    }

    private fun setupGlass() {
        setBackgroundColor(Color.TRANSPARENT)

        if (Build.VERSION.SDK_INT >= 31) {
            setRenderEffect(
                RenderEffect.createBlurEffect(
                    blurRadius,
                    blurRadius,
                    Shader.TileMode.CLAMP
                )
            )
        } else {
            // Wait for view to be attached before setting up BlurView
            post {
                // Prevents a second BlurView from being added if this runs more than once.
                if (blurView == null) {
                    blurView = BlurView(context).apply {
                        layoutParams = LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.MATCH_PARENT
                        )
                        setOverlayColor(overlayColor)
                        // Find the activity's root view
                        val rootView = (context as? Activity)?.window?.decorView?.findViewById<ViewGroup>(
                            android.R.id.content
                        )
                        rootView?.let {
                            setupWith(it)
                                .setBlurAlgorithm(RenderScriptBlur(context))
                                .setBlurRadius(blurRadius)
                                .setHasFixedTransformationMatrix(true)
                            // Index 0 draws it beneath every other child.
                            this@GlassmorphismView.addView(this, 0) // Add at bottom of z-order
                        }
                    }
                }
            }
        }
    }

    fun setBlur(radius: Float) {
        blurRadius = radius
        if (Build.VERSION.SDK_INT >= 31) {
            setRenderEffect(
                RenderEffect.createBlurEffect(
                    blurRadius,
                    blurRadius,
                    Shader.TileMode.CLAMP
                )
            )
        } else {
            // Does nothing until the posted setup has created blurView.
            blurView?.setBlurRadius(blurRadius)
        }
    }
}
