/*
 * Data-binding adapters let layout XML attributes set text, masking, fonts, tints, margins,
 * selection and enabled state on views, and load images through Glide. Each adapter is a static
 * companion function, so generated binding code can call it directly. Most image adapters follow
 * one path: pick a placeholder resource, show it when the URL is missing, and otherwise append the
 * view's inner width as a w query parameter before handing the request to Glide. Tint and font
 * choices read global singletons, the stored language preference and the application instance.
 */
package com.jaltetra.ui.base

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.textfield.TextInputEditText
import com.jaltetra.R
import com.jaltetra.app.Application
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.utils.setDateWithFormat

import kotlin.math.roundToInt

@Suppress("unused", "DEPRECATION")
class BaseBindingAdapter {

    companion object {
        /**
         * The underline span covers the whole string; null text becomes an empty string with a
         * zero-length span.
         */
        @BindingAdapter("underLineText")
        @JvmStatic
        fun showUnderLineText(view: TextView, text: String?) {
            val mSpannableString = SpannableString(text ?: "")
            mSpannableString.setSpan(UnderlineSpan(), 0, text?.length ?: 0, 0)
            view.text = mSpannableString
        }

        @BindingAdapter("background")
        @JvmStatic
        fun showBackground(view: View, id: Int) { view.setBackgroundResource(id) }

        /**
         * A value of -1 means no image, so the view keeps whatever image it already shows.
         */
        @BindingAdapter("image")
        @JvmStatic
        fun image(view: ImageView, id: Int) { if (id != -1) view.setImageResource(id) }

        @BindingAdapter("changeOtpNo")
        @JvmStatic
        fun changeOtpNo(view: TextView, phone: String?) {
            if (!phone.isNullOrBlank())
                // The first eight characters become eight X's and a country prefix is added, so
                // "9876543210" shows as "+91-XXXXXXXX10".
                view.text = "+91-" + phone.replaceRange(0, 8, "XXXXXXXX")
        }

        @BindingAdapter("changeAccountNo")
        @JvmStatic
        fun changeAccountNo(view: TextView, account: String?) {
            if (!account.isNullOrBlank())
                // Everything except the last eight characters collapses into eight asterisks, so
                // "123456789012" shows as "********56789012".
                view.text = account.replaceRange(0, account.length - 8, "********").toString()
        }

        /**
         * A null flag disables the view.
         */
        @BindingAdapter("enable")
        @JvmStatic
        fun enable(view: View, flag: Boolean?) { view.isEnabled = flag ?: false }

        @BindingAdapter("drawablePaddingRight")
        @JvmStatic
        fun drawablePaddingRight(view: TextView, defaultImage: Drawable) {
            // The drawable goes in the right-hand compound slot, sized to its own intrinsic
            // bounds, and the other slots are cleared.
            view.setCompoundDrawablesWithIntrinsicBounds(null, null, defaultImage, null)
        }

        @BindingAdapter("progressValue")
        @JvmStatic
        fun onSetProgress(textView: TextView, value: Double) { textView.text = value.toString() }

        /**
         * The id is passed to DrawableCompat.setTint, which takes a colour int rather than a
         * resource id. For text views, the left drawable is tinted when the stored language is
         * "en" and the right one otherwise. Views of any other type are left unchanged.
         */
        @BindingAdapter("tint")
        @JvmStatic
        fun setTint(view: View, id: Int) {
            when {
                view is AppCompatTextView -> {
                    val isEnglish = AppPreferencesHelper.instance.getLanguage() == "en"
                    val unwrappedDrawable = if (isEnglish) view.compoundDrawables[0] else view.compoundDrawables[2]
                    val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable)
                    DrawableCompat.setTint(wrappedDrawable, id)
                }

                view is AppCompatImageView -> {
                    val image = view.drawable!!
                    val wrapped: Drawable = DrawableCompat.wrap(image)
                    DrawableCompat.setTint(wrapped, id)
                }

                view is TextInputEditText -> {
                    val isEnglish = AppPreferencesHelper.instance.getLanguage() == "en"
                    val unwrappedDrawable = if (isEnglish) view.compoundDrawables[0] else view.compoundDrawables[2]
                    val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable)
                    DrawableCompat.setTint(wrappedDrawable, id)
                }
            }
        }

        /**
         * With requireAll = false, a missing attribute arrives as false. Bold always uses
         * poppins_bold, and needArabic only switches the non-bold face from poppins_thin to
         * poppins_regular.
         */
        @BindingAdapter("font", "needArabic", requireAll = false)
        @JvmStatic
        fun setFont(textView: TextView, isBold: Boolean, needArabic: Boolean) {
            textView.typeface = if (needArabic) {
                ResourcesCompat.getFont(Application.instance, if (isBold) R.font.poppins_bold else R.font.poppins_regular)
            } else {
                ResourcesCompat.getFont(Application.instance, if (isBold) R.font.poppins_bold else R.font.poppins_thin)
            }
        }

        @BindingAdapter("layout_marginBottom")
        @JvmStatic
        fun setLayoutMarginBottom(view: ViewGroup, marginBottom: Float) {
            // The cast needs the parent to supply MarginLayoutParams. The float is truncated, so
            // 12.7 becomes 12 px. Setting layoutParams again makes the view lay out with the new
            // margin.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            params.bottomMargin = marginBottom.toInt()
            view.layoutParams = params
        }

        @BindingAdapter("imageUrl", "defaultImage", "notShowDefault", "cornerRadius", requireAll = false)
        @JvmStatic
        fun loadImage(view: ImageView, url: String?, defaultImage: Int? = null, notShowDefault: Boolean = false, cornerRadius: Float? = null) {
            val placeholderImage = defaultImage ?: R.drawable.ic_user_icon
            // The corner radius is given in dp and turned into px, so 8 dp at density 2.5 gives 20
            // px. A null radius gives 0, which skips rounding.
            val cornerRadiusPx = cornerRadius?.times(view.context.resources.displayMetrics.density)?.toInt() ?: 0

            if (url.isNullOrEmpty()) {
                view.setImageResource(placeholderImage)
            } else {
                // The width is the view's current content width at bind time. For example, a width
                // of 300 with 10 px padding on each side gives "url?w=280".
                val width = (view.width - view.paddingLeft - view.paddingRight).toDouble()
                val imageURL = "$url?w=${width.roundToInt()}"

                val glideRequest = Glide.with(view.context).load(imageURL)

                // The placeholder shows while loading unless the caller sets notShowDefault.
                if (!notShowDefault) {
                    glideRequest.placeholder(placeholderImage)
                }

                if (cornerRadiusPx > 0) {
                    glideRequest.transform(RoundedCorners(cornerRadiusPx))
                }

                glideRequest.into(view)
            }
        }


        @BindingAdapter("imageUrlCircular", "defaultImageCircular", "notShowDefaultCircular", requireAll = false)
        @JvmStatic
        fun loadCircularImage(view: ImageView, url: String?, defaultImage: Int?, notShowDefault: Boolean = false) {
            // A default of 0 or null both fall back to ic_user_icon.
            val placeholderImage = if (defaultImage == 0 || defaultImage == null) R.drawable.ic_user_icon else defaultImage

            if (!url.isNullOrEmpty()) {
                val pixel = (view.width - view.paddingLeft - view.paddingRight).toDouble()
                val imageURL = "$url?w=${pixel.roundToInt()}"

                // Apply circle crop transformation using Glide
                val glideRequest = Glide.with(Application.instance).load(imageURL)
                    .circleCrop()

                if (!notShowDefault) {
                    // The same resource serves as placeholder and error image, so a failed load
                    // also shows it.
                    glideRequest.placeholder(placeholderImage).error(placeholderImage).into(view)
                } else {
                    glideRequest.into(view)
                }
            } else {
                // If the URL is null or empty, set the default image directly
                view.setImageResource(placeholderImage)
            }
        }



        /**
         * This follows the circular loader without the crop and falls back to astro_placeholder
         * when the default is 0 or null.
         */
        @BindingAdapter("astroImage", "defaultImage", "notShowDefault", requireAll = false)
        @JvmStatic
        fun loadAstroImage(
            view: ImageView,
            url: String?,
            defaultImage: Int?,
            notShowDefault: Boolean = false,
        ) {

            val placeholderImage =
                if (defaultImage == 0 || defaultImage == null) R.drawable.astro_placeholder
                else defaultImage
            if (!url.isNullOrEmpty()) {
                val pixel =
                    (view.width - view.paddingLeft - view.paddingRight).toDouble()
                val imageURL: String = url + "?w=${pixel.roundToInt()}"
                if (notShowDefault) {
                    Glide.with(Application.instance).load(imageURL).into(view)
                } else {
                    Glide.with(Application.instance).load(imageURL).placeholder(placeholderImage).into(view)
                }
            } else {
                view.setImageResource(placeholderImage)
            }
        }

        @BindingAdapter("imageUrlGif", "defaultImageGif", "notShowDefaultGif", requireAll = false)
        @JvmStatic
        fun loadImageGif(view: ImageView, url: String?, defaultImage: Int?, notShowDefault: Boolean = false) {
            val placeholderImage =
                if (defaultImage == 0 || defaultImage == null) R.drawable.ic_current_batting_thunder
                else defaultImage
            // The chosen drawable resource itself is decoded as an animated GIF and also used as
            // its placeholder; ic_current_batting_thunder is the fallback when the default is 0 or
            // null.
            Glide.with(view.context)
                .asGif()
                .load(placeholderImage)
                .placeholder(placeholderImage)
                .into(view)
        }

        @BindingAdapter("imageBanner", "defaultImageBanner", "notShowDefaultBanner", requireAll = false)
        @JvmStatic
        fun loadImageBanner(view: ImageView, url: String?, defaultImage: Int?, notShowDefault: Boolean = false) {
            val placeholderImage =
                if (defaultImage == 0 || defaultImage == null) R.drawable.banner_placeholder
                else defaultImage
            // Only null selects the placeholder here, so an empty string still goes to Glide as
            // "?w=<width>".
            if (url != null) {
                val pixel =
                    (view.width - view.paddingLeft - view.paddingRight).toDouble()
                val imageURL: String = url + "?w=${pixel.roundToInt()}"
                if (notShowDefault) {
                    // Banners get a fixed 20 px corner radius, and Glide's AUTOMATIC strategy
                    // decides what gets cached on disk.
                    Glide.with(Application.instance)
                        .load(imageURL)
                        .transform(RoundedCorners(20))
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(view)
                } else {
                    Glide.with(Application.instance)
                        .load(imageURL)
                        .transform(RoundedCorners(20))
                        .placeholder(placeholderImage)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(view)
                }
            } else {
                view.setImageResource(placeholderImage)
            }
        }

        @BindingAdapter("selectView")
        @JvmStatic
        fun selectView(view: View, flag: Boolean) {
            // The selected state lets state-list drawables and colours on the view switch
            // appearance.
            view.isSelected = flag
        }

        @BindingAdapter("date")
        @JvmStatic
        fun date(view: TextView, date: String?) {
            // A null date sets null text, which clears the view; otherwise setDateWithFormat
            // produces the shown string.
            view.text = date?.setDateWithFormat()
        }
    }
}
