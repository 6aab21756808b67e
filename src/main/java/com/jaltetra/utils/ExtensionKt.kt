/*
 * Gathers top-level helpers for image loading, link routing, error-message mapping, tax
 * arithmetic, location lookup and saving downloaded files. Image loading uses getActivity to reach
 * the UI thread and waits for layout when the view has no width yet. openUrl hands some hosts to
 * openCrikTokApp, and the JvmName wrappers give Java callers static forms that accept null
 * strings. Saving a download first picks a name with getNextFileName, then writes through
 * MediaStore on Android 10 and later or straight to the public downloads folder before that.
 */
package com.jaltetra.utils

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.location.Geocoder
import android.location.LocationManager
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.net.toUri
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.jaltetra.R
import com.jaltetra.ui.screens.webPage.WebPagesActivity
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import kotlin.math.roundToInt
import okhttp3.ResponseBody

fun LogDumpGetUnique(): String {

    // A semicolon-separated string of records that the function reads.
    val LogDump =
        "name=Alex Doe, username=adoe1, email=adoe1@mail.example, id=434453; name=Bea Roe, username=broe, email=broe@test.example, id=23312; name=Bea Roe, username=broe, id=3223423, email=broe@test.example; name=Carl Poe, username=cp44, id=222342, email=cp@me.example; name=Carl Poe, username=cp4411, id=5535, email=cp@me.example; name=Dana Lee, username=dl55, id=443432, email=dlee123@me.example; name=Evan Moe, username=emoe33, id=23432, email=emoe@mail.example; name=Evan Moe II, username=emoeTemp34, id=23432, email=emoe@mail.example; name=Dana Lee, username=dl55, id=443432, email=dlee123@me.example;"
    // The split list is only printed; the returned value comes from the unsplit string.
    val re = LogDump.split(";")
    println(re)
    // Removes every '[' and ']' from the whole dump and returns the rest unchanged.
    val unq: String = LogDump.replace("[", "").replace("]", "")

    return unq
}

fun main() {
    LogDumpGetUnique()

    println()
}

/**
 * Walks right to left, starting from the last symbol's value. A symbol is added when it is at
 * least as large as the one to its right and subtracted otherwise. Example: "XIV" starts at 5, I
 * (1) < V (5) gives 4, then X (10) >= I (1) gives 14. The string must be non-empty and use only
 * the seven mapped letters, or an exception is thrown.
 */
fun romanToInt(s: String): Int {
    val map = HashMap<Char, Int>()
    map['I'] = 1
    map['V'] = 5
    map['X'] = 10
    map['L'] = 50
    map['C'] = 100
    map['D'] = 500
    map['M'] = 1000
    var result = map.get(s[s.length - 1])
    for (i in s.length - 2 downTo 0) {
        if (map.get(s[i])!! >= map.get(s[i + 1])!!) {
            result = result!! + map.get(s[i])!!
        } else {
            result = result!! - map.get(s[i])!!
        }
    }
    return result!!
}

/**
 * Unwraps nested ContextWrappers through baseContext until it finds an Activity. Returns null when
 * the chain ends at a plain Context.
 */
fun Context.getActivity(): Activity? {
    var context = this
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}

/**
 * Reports the view's width once, on the first global layout pass, and then unregisters the
 * listener.
 */
fun View.getWidthWithCallback(callback: (width: Int) -> Unit) {
    val viewTreeObserver = this.viewTreeObserver
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        // Guards against a second callback if the listener fires again before its removal takes
        // effect.
        private var executed = false
        override fun onGlobalLayout() {
            val width = this@getWidthWithCallback.width
            if (!executed) {
                executed = true
                callback(width)
            }
            // A ViewTreeObserver can be replaced once it is no longer alive, so removal is only
            // tried on a live one.
            if (viewTreeObserver.isAlive) viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

/**
 * Shows the placeholder at once, then loads the URL with a ?w= query set to the content width.
 * Example: a width of 300 with 16 padding on each side requests ?w=268. When the context does not
 * resolve to an Activity, nothing is loaded and the placeholder stays.
 */
@Suppress("DEPRECATION")
fun ImageView.buildImageUrl(
    baseImageUrl: String?, placeholder: Int? = null, roundCorner: Int? = null
) {
    try {
        setImageResource(placeholder ?: R.drawable.astro_placeholder)
        if (baseImageUrl.isNullOrEmpty()) {
            log("buildImageUrl", "URL is null or empty")
            setImageResource(placeholder ?: R.drawable.astro_placeholder)
            return
        }
        log("buildImageUrl", "Original URL = $baseImageUrl")

        // ✅ ImageView already has width
        if (isLaidOut && !isLayoutRequested) {
            context.getActivity()?.runOnUiThread {
                val imageViewWidth =
                    this.width - this.paddingLeft - this.paddingRight
                val finalUrl = "$baseImageUrl?w=${imageViewWidth.toDouble().roundToInt()}"

                log("buildImageUrl", "Final URL = $finalUrl")
                log("buildImageUrl", "ImageView width = $imageViewWidth")

                Glide.with(this).load(finalUrl)
                    .placeholder(placeholder ?: R.drawable.astro_placeholder)
                    .error(placeholder ?: R.drawable.astro_placeholder).apply {
                        // Rounded corners are applied only for a positive radius; null or 0 leaves
                        // the image square.
                        if (roundCorner != null && roundCorner > 0) {
                            transform(
                                RoundedCorners(roundCorner)
                            )
                        }
                    }.into(this)
            }
        }
        // ✅ Wait for layout before reading the width
        else {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so the load happens once per call, even though the view may be
                    // laid out many times.
                    v.removeOnLayoutChangeListener(this)

                    context.getActivity()?.runOnUiThread {
                        val imageViewWidth =
                            this@buildImageUrl.width - this@buildImageUrl.paddingLeft - this@buildImageUrl.paddingRight
                        val finalUrl = "$baseImageUrl?w=${imageViewWidth.toDouble().roundToInt()}"

                        log("buildImageUrl", "Final URL = $finalUrl")
                        log("buildImageUrl", "ImageView width = $imageViewWidth")

                        Glide.with(this@buildImageUrl).load(finalUrl)
                            .placeholder(placeholder ?: R.drawable.astro_placeholder)
                            .error(placeholder ?: R.drawable.astro_placeholder).apply {
                                if (roundCorner != null && roundCorner > 0) {
                                    transform(
                                        RoundedCorners(roundCorner)
                                    )
                                }
                            }.into(this@buildImageUrl)
                    }
                }
            })
        }

    } catch (e: Exception) {
        // Any failure during setup falls back to showing the placeholder.
        log("buildImageUrl", "Exception = ${e.message}")
        setImageResource(placeholder ?: R.drawable.astro_placeholder)
    }
}

/**
 * The extension also becomes a static method taking an ImageView first, so this wrapper needs its
 * own JVM name to avoid a signature clash.
 */
@JvmName("buildImageUrlFor")
fun buildImageUrl(imageView: ImageView, baseImageUrl: String?, placeholder: Int? = null, roundCorner: Int? = null) =
    imageView.buildImageUrl(baseImageUrl, placeholder, roundCorner)

/**
 * Returns the given percent of the numeric string, for example "1000" at 18.0 gives 180.0. A
 * string that is not a number gives 0.0.
 */
fun String.govtTaxDeduction(mGSTDeductPercent: Double): Double {
    var govtTax = 0.0
    try {
        govtTax = (this.toDouble() * mGSTDeductPercent) / 100
    } catch (_: NumberFormatException) {

    }

    return govtTax
}

/**
 * Strips an included percentage back out of a gross amount, for example "118" at 18.0 gives 118 /
 * 118 * 100 = 100.0. A string that is not a number gives 0.0.
 */
fun String.govtTaxAddCashDeduction(mGSTDeductPercent: Double): Double {
    var withoutGovtTax = 0.0
    try {
        withoutGovtTax = this.toDouble() / (100 + mGSTDeductPercent) * 100
    } catch (_: NumberFormatException) {

    }
    return withoutGovtTax
}

/**
 * Opens the installed app by its launch intent, or its store listing when it is not installed.
 */
fun openCrikTokApp(context: Context) {
    val packageName = "com.app.sports.cricketlive"

    try {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(packageName)
        if (launchIntent != null) {
            context.startActivity(launchIntent)
        } else {
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    ("https://play.google.com/store/apps/details?id=$packageName").toUri()
                )
            )
        }
    } catch (_: Exception) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                ("https://play.google.com/store/apps/details?id=$packageName").toUri()
            )
        )
    }
}

/**
 * Returns false only for this exact cancellation message; every other string counts as an error to
 * handle.
 */
fun String.checkApiError(): Boolean {
    return this != "canceled due to java.lang.NullPointerException"
}

/**
 * Requires an exact match, so extra text or different casing returns false.
 */
fun String.checkInternetError(): Boolean {
    return this == "Make sure you have an active data connection"
}

@JvmName("checkInternetErrorOf")
fun checkInternetError(message: String?) = message?.checkInternetError() == true

/**
 * Substring checks run in order and the first match wins. A message containing both "Invalid
 * token" and "html" gets the expiry text. Messages containing "html" map to an empty string, and
 * unmatched messages are returned unchanged.
 */
fun String.checkInvalidTokenError(): String {
    return when {
        this.contains("Invalid token") -> "The token has expired. Please login again to continue."
        this.contains("Failed to connect") -> "Something went wrong!!"
        this.contains("Unauthorized") -> "Unauthorized"
        this.contains("Unable to resolve host") -> "Something went wrong!!"
        this.contains("html") -> ""
        this.contains("Value Not Found of type") -> "Please enter valid IFSC Code."
        this.contains("App is currently undergoing scheduled maintenance!") -> "App is currently undergoing scheduled maintenance!"
        this.contains("Expected BEGIN_ARRAY but was STRING") -> "Network error. Please check your internet and try again."
        else -> this
    }
}

@JvmName("checkInvalidTokenErrorOf")
fun checkInvalidTokenError(message: String?) = message?.checkInvalidTokenError() ?: ""

/**
 * Routes by host. The slug is used only for the in-app web page screen, and any other host goes to
 * an ACTION_VIEW intent. That intent throws ActivityNotFoundException if no app can handle it.
 */
fun String.openUrl(context: Context, slug: String = "") {
    val uri = this.toUri()
    when (uri.host) {
        "webpages.example" -> {
            val intent = Intent(context, WebPagesActivity::class.java)
            intent.putExtra("PAGE_SLUG", slug)
            intent.putExtra("URL", this)
            context.startActivity(intent)
        }

        "applinks.example" -> {
            openCrikTokApp(context)
        }

        else -> context.startActivity(Intent(Intent.ACTION_VIEW, this.toUri()))
    }
}

/**
 * Returns the country code, not a display name, of the first reverse-geocoded address for the last
 * known GPS fix. It returns null when there is no cached fix or no address. getLastKnownLocation
 * needs location permission, and this Geocoder call runs synchronously.
 */
fun Context.getCountryName(): String? {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
    val location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
    if (location != null) {
        val geocoder = Geocoder(this, Locale.getDefault())
        val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
        if (!addresses.isNullOrEmpty()) {
            Log.e("TAG", "getCountryName: ${addresses[0].countryCode}")
            return addresses[0].countryCode
        }
    }
    return null
}

/**
 * Only IOException is caught and turned into null; other exceptions reach the caller.
 */
fun saveFile(body: ResponseBody, activity: Activity): File? {
    return try {
        val fileName = getNextFileName(activity)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //  This method uses scoped storage
            saveFileScopedStorage(activity, body, fileName)
        } else {
            //  This is for legacy storage method for android lower version then 10
            saveFileLegacy(body, fileName)
        }
    } catch (ex: IOException) {
        ex.printStackTrace()
        null
    }
}

/**
 * Inserts a Downloads row with the chosen name and path, then streams the body into it. The File
 * it returns is built from the public downloads folder and the name, not read back from
 * MediaStore. It returns null when the insert yields no Uri.
 */
fun saveFileScopedStorage(activity: Activity, body: ResponseBody, fileName: String): File? {
    val resolver = activity.contentResolver
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        put(MediaStore.MediaColumns.MIME_TYPE, "application/octet-stream")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            put(
                MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS
            )
        } else {
            // These branches throw if reached; saveFile only calls this method on Android 10 or
            // later.
            TODO("VERSION.SDK_INT < Q")
        }
    }

    val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

        resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
    } else {
        TODO("VERSION.SDK_INT < Q")
    }

    uri?.let {
        // The `!!` inside this block throws if the resolver gives no output stream; both streams
        // are closed by use.
        resolver.openOutputStream(it).use { out ->
            body.byteStream().use { input -> input.copyTo(out!!) }
        }
        return File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
            fileName
        )
    }
    return null
}

/**
 * Creates the downloads folder if needed. FileOutputStream truncates, so an existing file with the
 * same name is overwritten.
 */
fun saveFileLegacy(body: ResponseBody, fileName: String): File {
    val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
    if (!dir.exists()) dir.mkdirs()
    val file = File(dir, fileName)
    body.byteStream().use { input ->
        FileOutputStream(file).use { output ->
            input.copyTo(output)
        }
    }
    return file
}

fun getNextFileName(activity: Activity): String{
    @Suppress("DEPRECATION")
    val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

    if (dir != null && !dir.exists()) {
        dir.mkdirs()
    }

    // On every version this scans the public downloads directory, where saves are written.
    val existing = dir?.listFiles { file ->
        file.name.startsWith("statement_") && file.name.endsWith(".pdf")
    } ?: emptyArray()
    // Only the text between "statement_" and ".pdf" that parses as an int counts. Example:
    // statement_1.pdf, statement_3.pdf and statement_x.pdf give [1, 3], so the next name is
    // statement_4.pdf.
    val numbers = existing.mapNotNull {
        val numberPart = it.name.substringAfter("statement_").substringBefore(".pdf")
        numberPart.toIntOrNull()
    }
    // With no matching files, numbering starts at statement_1.pdf.
    val next = (numbers.maxOrNull() ?: 0) + 1
    return "statement_$next.pdf"
}
