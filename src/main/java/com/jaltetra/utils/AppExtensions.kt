/*
 * Gathers shared helpers: logging and toasts, JSON checks, visibility, price and duration
 * formatting, server dates, device and text utilities, Glide loading, camera permissions,
 * edge-to-edge insets and the common dialogs. Most helpers exist twice, as a top-level function
 * and an extension forwarding to it; @JvmName gives each extension its own JVM name, since both
 * forms would otherwise compile to the same static method. All date helpers share one parser that
 * accepts epoch numbers and three UTC text formats, and they print in the device's time zone.
 * Every dialog overload funnels into one of two private builders, two-button or single-button.
 */
package com.jaltetra.utils

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jaltetra.R
import com.jaltetra.databinding.LayoutDialogBinding
import com.jaltetra.dialog.common_dialog.CommonDialogNavigator
import com.jaltetra.dialog.common_dialog.CommonDialogViewModel
import java.io.File
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.floor
import org.json.JSONArray
import org.json.JSONObject

/* ----- logging and messages ----- */

fun log(tag: String?, msg: String?) {
    // A null tag becomes empty and a null message becomes the text "null", so Log.d never receives
    // null.
    Log.d(tag ?: "", msg ?: "null")
}

@JvmName("logTagged")
fun String.log(msg: String?) = log(this, msg)

/**
 * Does nothing when the context is already gone.
 */
fun toast(context: Context?, message: String?) {
    // An empty message is skipped as well, so no blank toast appears.
    if (context == null || message.isNullOrEmpty()) return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

@JvmName("toastIn")
fun Context.toast(message: String?) = toast(this, message)

/**
 * True for a JSON object or array text.
 */
fun isJSONValid(text: String?): Boolean {
    if (text.isNullOrBlank()) return false
    // Object first, then array; anything else, such as "123" or a quoted string, gives false
    // because both constructors throw.
    return try {
        JSONObject(text)
        true
    } catch (e: Exception) {
        try {
            JSONArray(text)
            true
        } catch (e: Exception) {
            false
        }
    }
}

@JvmName("isJSONValidText")
fun String?.isJSONValid() = isJSONValid(this)

/* ----- visibility ----- */

fun visible(view: View) {
    view.visibility = View.VISIBLE
}

@JvmName("visibleView")
fun View.visible() = visible(this)

fun gone(view: View) {
    view.visibility = View.GONE
}

@JvmName("goneView")
fun View.gone() = gone(this)

/**
 * Unlike gone, the view keeps its space in the layout.
 */
fun invisible(view: View) {
    view.visibility = View.INVISIBLE
}

/**
 * Statement forms of the visibility setters, named after the state they set.
 */
fun isVisible(view: View) = visible(view)

fun isGone(view: View) = gone(view)

@JvmName("isGoneView")
fun View.isGone() = gone(this)

fun blank(view: TextView) {
    view.text = ""
}

/* ----- numbers and prices ----- */

/**
 * A whole amount without decimals (100.0 gives 100), any other amount as it is (99.5).
 */
fun cleanPrice(value: Double): String = if (value == floor(value)) value.toLong().toString() else value.toString()

@JvmName("cleanPriceOf")
fun Double.cleanPrice() = cleanPrice(this)

/**
 * Rounds down, not to nearest: 12.349 gives 12.34, and -1.231 gives -1.24 because floor moves
 * toward negative infinity.
 */
fun floorToTwoDecimals(value: Double) = floor(value * 100) / 100

/**
 * At most two decimals, none for a whole amount: 118.0 gives "118", 18.5 gives "18.5".
 */
fun Double.formatNumber(): String = DecimalFormat("0.##", DecimalFormatSymbols(Locale.ENGLISH)).format(this)

fun Double.formatNumberDouble() = formatNumber().toDouble()

/**
 * Seconds as "mm:ss"; text that is not a number is returned unchanged.
 */
fun String?.formatDuration(): String {
    // The value is cut to whole seconds and minutes are not capped: "125" gives "02:05", "90.7"
    // gives "01:30", "3700" gives "61:40"; null gives an empty string.
    val seconds = this?.toDoubleOrNull()?.toLong() ?: return this ?: ""
    return "%02d:%02d".format(seconds / 60, seconds % 60)
}

/**
 * "Recharge for " followed by the struck-through actual price and the offer price.
 */
fun getRechargeSpannable(actualPrice: String, offerPrice: String, prefix: String): SpannableStringBuilder {
    // The strike span starts after the prefix and ends after the actual price;
    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the appended offer price unstruck. Example: prefix "Recharge
    // for ", 100 and 80 give "Recharge for ₹100 ₹80" with only "₹100" struck.
    val text = SpannableStringBuilder(prefix)
    val start = text.length
    text.append("₹$actualPrice")
    text.setSpan(StrikethroughSpan(), start, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return text.append(" ₹$offerPrice")
}

/* ----- dates ----- */

private val serverDateFormats = listOf("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd HH:mm:ss")

/**
 * Reads epoch seconds, epoch milliseconds or a server date text (UTC); null when none fits.
 */
private fun String.toDateOrNull(): Date? {
    // Whole numbers below 100,000,000,000 count as seconds: 1700000000 becomes 1700000000000 ms,
    // while a 13-digit value is used as milliseconds.
    toLongOrNull()?.let { return Date(if (it < 100_000_000_000L) it * 1000 else it) }
    for (pattern in serverDateFormats) {
        try {
            // A new formatter for every try, so no SimpleDateFormat instance is shared between
            // calls; the first pattern that parses returns.
            return SimpleDateFormat(pattern, Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(this)
        } catch (_: Exception) {
        }
    }
    return null
}

/**
 * No time zone is set here, so the UTC times parsed above are printed in the device's default
 * zone.
 */
private fun Date.format(pattern: String): String = SimpleDateFormat(pattern, Locale.ENGLISH).format(this)

/**
 * "hh:mm a"; text that is no date is returned unchanged.
 */
fun formatTimestampToTime(time: String): String = time.toDateOrNull()?.format("hh:mm a") ?: time

/**
 * The time ("hh:mm a") when isTime is true, else the date ("dd MMM yyyy").
 */
fun String?.toCustomDateFormat(isTime: Boolean): String? =
    this?.toDateOrNull()?.format(if (isTime) "hh:mm a" else "dd MMM yyyy") ?: this

/**
 * The date text as epoch milliseconds, 0 when it is no date.
 */
fun getTimeStampFromDate(dateTime: String): Long = dateTime.toDateOrNull()?.time ?: 0L

/**
 * A remaining time of diff ms as "HH:mm:ss"; from one day on, the target dateTime itself.
 */
fun getTime(diff: Long, dateTime: String): String {
    // Example: diff 3,725,000 ms is 3725 s and gives "01:02:05"; 86,400,000 ms or more gives the
    // formatted dateTime instead.
    val seconds = diff / 1000
    if (seconds >= 86_400) return dateTime.toFormattedDate()
    return "%02d:%02d:%02d".format(seconds / 3600, seconds % 3600 / 60, seconds % 60)
}

/**
 * "dd MMM yyyy"; text that is no date is returned unchanged.
 */
fun String.setDateWithFormat(): String = toDateOrNull()?.format("dd MMM yyyy") ?: this

/**
 * "dd MMM yyyy, hh:mm a"; text that is no date is returned unchanged.
 */
fun String.toFormattedDate(): String = toDateOrNull()?.format("dd MMM yyyy, hh:mm a") ?: this

/* ----- app, device and text helpers ----- */

/**
 * The installed versionName, or with type "code" the versionCode.
 */
fun getAppVersion(context: Context, type: String = "name"): String {
    val info = context.packageManager.getPackageInfo(context.packageName, 0)
    // Any type other than "code" gives the name; the code comes from longVersionCode on API 28 and
    // above and from the older int versionCode below, and a missing versionName gives "".
    return if (type == "code") {
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()).toString()
    } else info.versionName ?: ""
}

/**
 * Ten digits starting with 6 to 9, as Indian mobile numbers do.
 */
fun isPhoneValid(number: String) = number.matches(Regex("^[6-9]\\d{9}$"))

/**
 * The first 4 to 8 digit run of an SMS, or "" when there is none.
 */
fun String.getOtpFromMessage(): String = Regex("\\d{4,8}").find(this)?.value ?: ""

/**
 * ISO code of a country named in English, e.g. "India" gives "IN".
 */
fun getCountryCode(countryName: String?): String? =
    Locale.getISOCountries().firstOrNull { Locale("", it).getDisplayCountry(Locale.ENGLISH).equals(countryName?.trim(), true) }

fun getFlagEmoji(countryCode: String): String {
    val code = countryCode.uppercase(Locale.ENGLISH)
    if (code.length != 2 || !code.all { it in 'A'..'Z' }) return "🏳️"
    return code.map { String(Character.toChars(0x1F1E6 + (it - 'A'))) }.joinToString("")
}

/**
 * Null for a null context or when the result of getActivity is not a LifecycleOwner; as? returns
 * null rather than throwing.
 */
fun getLifecycleOwner(context: Context?): LifecycleOwner? = context?.getActivity() as? LifecycleOwner

@JvmName("lifecycleOwnerOf")
fun Context.getLifecycleOwner() = getLifecycleOwner(this)

fun copyToClipboard(context: Context, text: String?) {
    // The clip label is "message"; null text is copied as an empty string, and the "Copied" toast
    // shows either way.
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("message", text ?: ""))
    toast(context, "Copied")
}

@JvmName("copyToClipboardFrom")
fun Context.copyToClipboard(text: String?) = copyToClipboard(this, text)

/**
 * Same as String.openUrl: pages of the web-pages host open in WebPagesActivity, others in the
 * browser.
 */
fun openWebUrl(url: String, context: Context, slug: String = "") = url.openUrl(context, slug)

@JvmName("openWebUrlOf")
fun String.openWebUrl(context: Context, slug: String = "") = openUrl(context, slug)

/**
 * Copies the content of the uri to a file in the cache directory; null when it cannot be read.
 */
fun Uri.toTempFile(context: Context): File? = try {
    // Creates a new upload_*.jpg file on every call whatever the content type, and the caller owns
    // it. Returns null when the resolver gives no stream or reading throws; use closes both
    // streams.
    context.contentResolver.openInputStream(this)?.use { input ->
        File.createTempFile("upload_", ".jpg", context.cacheDir).also { file ->
            file.outputStream().use { input.copyTo(it) }
        }
    }
} catch (e: Exception) {
    log("toTempFile", "${e.message}")
    null
}

/* ----- images ----- */

fun ImageView.loadImage(url: String?) {
    Glide.with(this).load(url).placeholder(R.drawable.astro_placeholder).error(R.drawable.astro_placeholder).into(this)
}

fun ImageView.loadImageCircular(url: String?) {
    Glide.with(this).load(url).circleCrop().placeholder(R.drawable.astro_placeholder).error(R.drawable.astro_placeholder).into(this)
}

fun ImageView.loadImageCorner(url: String?) {
    // RoundedCorners takes its radius in pixels, so 16 is not scaled by density; unlike the other
    // two loaders, no error drawable is set.
    Glide.with(this).load(url).transform(RoundedCorners(16)).placeholder(R.drawable.astro_placeholder).into(this)
}

/**
 * The image full screen on black; a tap closes it.
 */
fun showFullImage(context: Context, url: String?) {
    // A new full-screen dialog each call; the image view fills it and fits the picture inside.
    val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    val image = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        setOnClickListener { dialog.dismiss() }
    }
    dialog.setContentView(image, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
    Glide.with(context).load(url).into(image)
    dialog.show()
}

@JvmName("showFullImageIn")
fun Context.showFullImage(url: String?) = showFullImage(this, url)

/* ----- permissions ----- */

const val CAMERA_PERMISSION_REQUEST_CODE = 1
/**
 * checkPermissionsCam needs both camera and microphone granted, and requestPermissionsCam asks for
 * both together.
 */
private val cameraPermissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

fun checkPermissionsCam(context: Context) =
    cameraPermissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

@JvmName("checkPermissionsCamOf")
fun Context.checkPermissionsCam() = checkPermissionsCam(this)

/**
 * Asks for camera and microphone; the answer comes to onRequestPermissionsResult with request
 * code 1.
 */
fun requestPermissionsCam(activity: Activity) =
    ActivityCompat.requestPermissions(activity, cameraPermissions, CAMERA_PERMISSION_REQUEST_CODE)

@JvmName("requestPermissionsCamOf")
fun Activity.requestPermissionsCam() = requestPermissionsCam(this)

/* ----- system bars ----- */

/**
 * Draws the activity edge to edge and pads view by the system bars.
 */
fun setSystemBars(activity: Activity, view: View) = setSystemBarsDashboard(activity, view, view)

@JvmName("setSystemBarsOf")
fun Activity.setSystemBars(view: View) = setSystemBars(this, view)

/**
 * Edge to edge with the status bar inset on root and the navigation bar inset on bottomView.
 */
fun setSystemBarsDashboard(activity: Activity, root: View, bottomView: View) {
    // With decor fitting off, the content draws behind the bars, so the listener below has to
    // supply the padding.
    WindowCompat.setDecorFitsSystemWindows(activity.window, false)
    ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        // Left, top and right always come from the bars and replace the root's own padding. The
        // bottom inset goes to root only when it is also bottomView; otherwise root keeps its
        // bottom padding and bottomView gets the inset while keeping its other sides.
        v.setPadding(bars.left, bars.top, bars.right, if (bottomView === root) bars.bottom else v.paddingBottom)
        if (bottomView !== root) bottomView.setPadding(bottomView.paddingLeft, bottomView.paddingTop, bottomView.paddingRight, bars.bottom)
        // The insets are returned unconsumed, so child views still receive them.
        insets
    }
}

@JvmName("setSystemBarsDashboardOf")
fun Activity.setSystemBarsDashboard(root: View, bottomView: View) = setSystemBarsDashboard(this, root, bottomView)

/**
 * Colours the status bar, with dark icons when lightIcons is false, and pads root as
 * setSystemBars does.
 */
fun setSystemBarColor(activity: Activity, color: Int, lightIcons: Boolean, root: View) {
    setSystemBars(activity, root)
    @Suppress("DEPRECATION")
    activity.window.statusBarColor = color
    // isAppearanceLightStatusBars true means dark icons, hence the negation: lightIcons false asks
    // for dark icons.
    WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = !lightIcons
}

/* ----- dialogs ----- */

/**
 * The shared two-button dialog (layout_dialog). An empty label hides its button (a lone negative
 * button takes the positive place); each button dismisses the dialog before its action runs.
 */
private fun showCommonDialog(
    activity: Activity, title: String?, message: String?, positiveText: String, negativeText: String,
    isCancelable: Boolean, onPositive: () -> Unit, onNegative: () -> Unit, cardColor: Int? = null
): Dialog {
    // The actions are swapped along with the labels, so the lone button keeps its own action:
    // positiveText "" and negativeText "Back" become one positive "Back" button that runs
    // onNegative.
    if (positiveText.isEmpty() && negativeText.isNotEmpty()) {
        return showCommonDialog(activity, title, message, negativeText, "", isCancelable, onNegative, onPositive, cardColor)
    }
    val dialog = Dialog(activity)
    val binding = LayoutDialogBinding.inflate(LayoutInflater.from(activity))
    binding.viewModel = CommonDialogViewModel().apply {
        heading.set(title ?: "")
        this.message.set(message ?: "")
        this.positiveText.set(positiveText)
        this.negativeText.set(negativeText)
        setOnClickListener(object : CommonDialogNavigator {
            override fun onPositiveClick() {
                dialog.dismiss()
                onPositive()
            }

            override fun onNegativeClick() {
                dialog.dismiss()
                onNegative()
            }
        })
    }
    // cardColor is a colour resource id, resolved here; null leaves the layout's own colour.
    cardColor?.let { binding.imgCardView.setCardBackgroundColor(ContextCompat.getColor(activity, it)) }
    binding.executePendingBindings()
    dialog.setContentView(binding.root)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    dialog.setCancelable(isCancelable)
    // The dialog is not shown for a finishing activity, but it is still returned to the caller.
    if (!activity.isFinishing) dialog.show()
    return dialog
}

/**
 * With the activity first. Positional labels are negative then positive; each caller names its
 * own actions, which run with the button of the same side.
 */
fun commonDialog(
    activity: Activity, message: String, title: String? = null, negativeText: String = "", positiveText: String = "",
    isCancelable: Boolean = true, positiveClick: () -> Unit = {}, negativeClick: () -> Unit = {},
    btnPositiveListener: () -> Unit = {}, btnNegativeListener: () -> Unit = {},
    isCancel: Boolean = isCancelable, onCancel: () -> Unit = {}, onClick: () -> Unit = {},
    onActionRemoved: () -> Unit = {}
): Dialog = showCommonDialog(activity, title, message, positiveText, negativeText, isCancel,
    { positiveClick(); btnPositiveListener(); onCancel(); onActionRemoved() },
    { negativeClick(); btnNegativeListener(); onClick() })

/**
 * pos labels the button that runs negative, neg the one that runs positive.
 */
fun commonDialog(
    activity: Activity, message: String, title: String?, pos: String, neg: String, isCancelable: Boolean,
    isCancel: Boolean, positive: () -> Unit, negative: () -> Unit
): Dialog = showCommonDialog(activity, title, message, neg, pos, isCancelable && isCancel, positive, negative)

/**
 * negativeText runs onNegative; cardColor is a colour resource for the card, onDismiss runs
 * whenever the dialog goes away.
 */
fun commonDialog(
    activity: Activity, message: String, title: String?, negativeText: String, positiveText: String,
    isCancelable: Boolean, cardColor: Int?, onDismiss: (() -> Unit)?, onPositive: () -> Unit, onNegative: () -> Unit
): Dialog = showCommonDialog(activity, title, message, positiveText, negativeText, isCancelable, onPositive, onNegative, cardColor)
    .apply { onDismiss?.let { action -> setOnDismissListener { action() } } }

/**
 * Receiver form; the callers' label names map to negative (negativeText, leftBtnText, yesText,
 * negativeBtnText, negativeButtonText) and positive (the others), and each action runs with its
 * side's button. desc, when given, is the text under the title. layout_dialog has no cross
 * button, so isCross and crossClick have nothing to act on.
 */
@JvmName("commonDialogOf")
fun Activity.commonDialog(
    message: String = "", title: String? = null, negativeText: String? = null, positiveText: String? = null,
    isCancelable: Boolean = true, isNegativeButton: Boolean = true,
    clickPositive: () -> Unit = {}, clickNegative: () -> Unit = {}, successFunction: () -> Unit = {},
    leftBtnText: String? = null, rightBtnText: String? = null, rightAction: () -> Unit = {},
    yesText: String? = null, noText: String? = null, noCallback: () -> Unit = {},
    desc: String? = null, negativeBtnText: String? = null, positiveBtnText: String? = null,
    positive: () -> Unit = {}, negative: () -> Unit = {},
    positiveButtonText: String? = null, negativeButtonText: String? = null, isBlockUnblock: Boolean = false,
    onPositiveButtonClick: () -> Unit = {}, onNegativeButtonClick: () -> Unit = {},
    isCancellable: Boolean = isCancelable, isCross: Boolean = false, crossClick: () -> Unit = {},
    onNegativeClick: () -> Unit = {}
): Dialog = showCommonDialog(
    this, title, desc ?: message,
    positiveText ?: rightBtnText ?: noText ?: positiveBtnText ?: positiveButtonText ?: "",
    if (isNegativeButton) negativeText ?: leftBtnText ?: yesText ?: negativeBtnText ?: negativeButtonText ?: "" else "",
    isCancellable && !isBlockUnblock,
    { clickPositive(); successFunction(); rightAction(); noCallback(); positive(); onPositiveButtonClick() },
    { clickNegative(); negative(); onNegativeButtonClick(); onNegativeClick() }
)

/**
 * The one-button dialog (dialog_single_button_common): optional icon, coloured heading, message
 * and one button; the cross runs the dismiss action. Colours are colour resources.
 */
private fun showSingleDialog(
    activity: Activity, imageResource: Int?, title: String?, message: String?, headColor: Int?, headTextColor: Int?,
    buttonText: String?, buttonColor: Int?, isCancelable: Boolean, isCloseVisible: Boolean,
    onClicked: () -> Unit, onDismiss: () -> Unit
): Dialog {
    val dialog = Dialog(activity)
    val root = LayoutInflater.from(activity).inflate(R.layout.dialog_single_button_common, null)
    // Each lookup uses !!, so dialog_single_button_common has to keep imgIcon, txtTitle,
    // txtDescCommon, btnOk and imgCross or building the dialog throws.
    root.findViewById<ImageView>(R.id.imgIcon)!!.apply {
        // A null image resource hides the icon instead of leaving an empty slot.
        if (imageResource != null) setImageResource(imageResource) else visibility = View.GONE
    }
    root.findViewById<TextView>(R.id.txtTitle)!!.apply {
        text = title
        headColor?.let { setBackgroundColor(ContextCompat.getColor(activity, it)) }
        headTextColor?.let { setTextColor(ContextCompat.getColor(activity, it)) }
    }
    root.findViewById<TextView>(R.id.txtDescCommon)!!.text = message
    root.findViewById<TextView>(R.id.btnOk)!!.apply {
        text = buttonText
        buttonColor?.let { setBackgroundColor(ContextCompat.getColor(activity, it)) }
        setOnClickListener {
            dialog.dismiss()
            onClicked()
        }
    }
    root.findViewById<ImageView>(R.id.imgCross)!!.apply {
        visibility = if (isCloseVisible) View.VISIBLE else View.GONE
        setOnClickListener {
            dialog.dismiss()
            onDismiss()
        }
    }
    dialog.setContentView(root)
    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    // Only the button and the cross run callbacks; a back press or outside tap, when allowed, just
    // closes the dialog without calling onDismiss.
    dialog.setCancelable(isCancelable)
    if (!activity.isFinishing) dialog.show()
    return dialog
}

/**
 * confirmClick and cancelClick default to onClicked and onDismiss, so callers may pass either
 * pair; the cross is always shown.
 */
fun commonSingleDialog(
    activity: Activity, imageResource: Int? = null, message: String, title: String,
    backgroundColorResource: Int? = null, backgroundColorResourceText: Int? = null, buttonText: String,
    buttonColorResource: Int? = null, isCancelable: Boolean = true,
    onClicked: () -> Unit = {}, onDismiss: () -> Unit = {},
    confirmClick: () -> Unit = onClicked, cancelClick: () -> Unit = onDismiss
): Dialog = showSingleDialog(
    activity, imageResource, title, message, backgroundColorResource, backgroundColorResourceText,
    buttonText, buttonColorResource, isCancelable, true, confirmClick, cancelClick
)

/**
 * colorDesc colours the title text and buttonTextColor fills the button background; the cross is
 * always shown.
 */
fun commonSingleDialog(
    activity: Activity, title: String, description: String, colorHead: Int, colorDesc: Int, buttonText: String,
    buttonTextColor: Int, isCancellebale: Boolean, clickListener: () -> Unit, clickCloseListener: () -> Unit
): Dialog = showSingleDialog(
    activity, null, title, description, colorHead, colorDesc, buttonText, buttonTextColor,
    isCancellebale, true, clickListener, clickCloseListener
)

/**
 * Never cancelable by back or outside tap, since false is passed; the cross shows unless
 * isCancelVisible is false, and tapping it runs buttonCancel.
 */
@JvmName("commonSingleDialogOf")
fun Activity.commonSingleDialog(
    title: String, msg: String, txtOk: String, bgColor: Int, btnBgColor: Int, txtTitleColor: Int,
    buttonClick: () -> Unit, buttonCancel: () -> Unit, isCancelVisible: Boolean = true
): Dialog = showSingleDialog(
    this, null, title, msg, bgColor, txtTitleColor, txtOk, btnBgColor, false, isCancelVisible,
    buttonClick, buttonCancel
)
