/*
 * Collects independent helper functions in a singleton object that keeps no state, so any helper
 * can be called in any order from any screen. The helpers cover several areas: text and number
 * formatting, date conversion, soft-keyboard control, view animations, device, network and carrier
 * queries, and multipart request building for OkHttp. Some work with images, loading and
 * compressing them. Most formatting helpers fix the locale, so their output does not change with
 * the device language; date parsing and String.format calls use the device default instead.
 */
package com.jaltetra.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.location.Location
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Base64
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.EditText
import androidx.annotation.RequiresApi

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.NetworkInterface
import java.net.SocketException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

object CommonUtils {

    /**
     * Builds a sortable text stamp from the current time: date digits, an underscore, then time
     * digits to the second, always in US digits.
     */
    fun getTimestamp(): String {
        val timeStamp: String =
            SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
        return timeStamp
    }

    /**
     * Gives the current time at second precision in a dash-and-colon layout, with US digits
     * whatever the device language.
     */
    fun getChatTimeStamp(): String {
        val timeStamp: String =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        return timeStamp
    }

    @SuppressLint("HardwareIds")
    fun getDeviceId(context: Context): String {
        // Returns the platform ANDROID_ID, which can be null on some devices even though the
        // declared type is non-null.
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID);
    }

    fun isEmailValid(email: String): Boolean {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    /**
     * Extension callable only where CommonUtils members are in scope (imported or inside
     * with(CommonUtils)). The callback receives the whole current text after every edit, not just
     * the changed part.
     */
    fun EditText.onTextChange(onTextChange: (CharSequence) -> Unit) {
        this.addTextChangedListener(object : android.text.TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                onTextChange(s)
            }

            override fun afterTextChanged(s: Editable) {

            }

        })
    }

    /** SOFT KEYBOARD USLAGE
     * */
    fun showSoftInput(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
        var view = activity.currentFocus;
        if (view == null) {
            view = View(activity)
            view.isFocusable = true;
            view.isFocusableInTouchMode = true;
            view.requestFocus();
        }
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    fun hideSoftInput(activity: Activity) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager;
        // With no focused view the fallback view is not attached to a window, so its windowToken
        // is null.
        val view = activity.currentFocus ?: View(activity)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideSoftInput(view: View) {
        val imm: InputMethodManager = view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Skips the hide call when the input method is not active for this process.
        if (imm.isActive()) imm.hideSoftInputFromWindow(view.getWindowToken(), 0)
    }
    /** END OF SOFT KEYBOARD USLAGE
     * */


    fun hashKey(context: Context): String {
        var hashKey = ""
        try {
            val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            else context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)

            val signatures =if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)info.signingInfo?.apkContentsSigners else info.signatures

            if (signatures != null) {
                for (signature in signatures) {
                    val md = MessageDigest.getInstance("SHA")
                    md.update(signature.toByteArray())
                    // digest() resets the digest, so compute it only once
                    val digest = md.digest()
                    AppLogger.d(Base64.encodeToString(digest, Base64.DEFAULT))

                    hashKey = Base64.encodeToString(digest, Base64.DEFAULT);
                }
            }
        } catch (e: PackageManager.NameNotFoundException) {
        } catch (e: NoSuchAlgorithmException) {
        }
        Log.e("TAG", "hashKey: "+hashKey )
        return hashKey
    }

    /**
     * Always yields two decimals with a dot separator, e.g. 3.456 gives "3.46", Int 5 gives
     * "5.00". Null and unsupported types such as Long give "0". A non-numeric String throws
     * NumberFormatException.
     */
    fun convertToDecimal(value: Any?): String {
        return if (value == null) "0" else {
            val symbols = DecimalFormatSymbols(Locale.ENGLISH)
            val df = DecimalFormat("#0.00", symbols)
            when (value) {
                is Float -> {
                    df.format(value)
                }
                is Double -> {
                    df.format(value)
                }
                is String -> {
                    df.format(value.toDouble())
                }
                is Int -> {
                    df.format(value.toString().toDouble())
                }
                else -> {
                    "0"
                }
            }
        }
    }

    /**
     * True for whole numbers and infinities, e.g. 4.0 gives ceil 4 and floor 4. NaN gives false
     * because NaN never equals itself.
     */
    fun isInteger(number: Double): Boolean {
        return Math.ceil(number) == Math.floor(number)
    }

    /**
     * The pattern keeps one or two decimals, e.g. 2.0 gives "2.0" and 2.5678 gives "2.57". A Float
     * is first formatted, then reformatted to one decimal with the device locale, e.g. 2.56f gives
     * "2.56" then "2.6" (or "2,6" in comma locales).
     */
    fun convertToKm(value: Any): String {
        val symbols = DecimalFormatSymbols(Locale.ENGLISH)
        val df = DecimalFormat("#0.0#", symbols)
        return when (value) {
            is Float -> {
                String.format("%.1f",df.format(value).toDouble())
            }
            is Double -> {
                df.format(value)
            }
            is String -> {
                df.format(value.toDouble())
            }
            is Int -> {
                df.format(value.toString().toDouble())
            }
            else -> {
                "0"
            }
        }
    }

    /**
     * Currency.getInstance(Locale("es","US")) resolves to US dollars, and the amount always has
     * two decimals. The formatted text then goes through replace for the DOP label. Unsupported
     * types format zero, and a non-numeric String throws NumberFormatException.
     */
    fun changeCurrencyFormat(value: Any): String {
        val currencyFormatter = NumberFormat.getCurrencyInstance(Locale.ENGLISH)
        currencyFormatter.maximumFractionDigits = 2
        currencyFormatter.minimumFractionDigits = 2
        currencyFormatter.setCurrency(Currency.getInstance(Locale("es", "US")))
        return when (value) {
            is Float -> {
                replace(currencyFormatter.format(value))
            }
            is Double -> {
                replace(currencyFormatter.format(value))
            }
            is String -> {
                replace(currencyFormatter.format(value.toDouble()))
            }
            is Int -> {
                replace(currencyFormatter.format(value.toString().toDouble()))
            }
            else -> {
                replace(currencyFormatter.format(0.toLong()))
            }
        }
    }

    /**
     * If the formatter emitted a "US" prefix, it becomes "DOP " (e.g. "US$5.00" gives "DOP
     * $5.00"). Otherwise "DOP " is put in front of the whole text.
     */
    private fun replace(value: String): String {
        return if (value.contains("US")){
            value.replace("US", "DOP ")
        }else{
            "DOP ${value}"
        }
    }

    /**
     * Starts the view one full height below its place and moves it up over 500 ms. fillAfter keeps
     * the final position after the animation ends. A view not yet measured has height 0 and so
     * does not move.
     */
    fun slideUp(view: View) {
        view.visibility = View.VISIBLE
        val animate: TranslateAnimation = TranslateAnimation(
                0f,  // fromXDelta
                0f,  // toXDelta
                view.height.toFloat(),  // fromYDelta
                0f
        )
// toYDelta
        animate.duration = 500
        animate.fillAfter = true
        view.startAnimation(animate)
    }

    /**
     * Moves the view down by its own height over 500 ms. Visibility is set to GONE right after the
     * animation starts.
     */
    fun slideDown(view: View) {
        val animate: TranslateAnimation = TranslateAnimation(
                0f,  // fromXDelta
                0f,  // toXDelta
                0f,  // fromYDelta
                view.height.toFloat()
        ) // toYDelta
        animate.duration = 500
        animate.fillAfter = true
        view.startAnimation(animate)
        view.visibility = View.GONE
    }

    fun decodeBase64(base64: String): String {
        // Base64.decode throws IllegalArgumentException on malformed input, and the decoded bytes
        // are read as UTF-8.
        val actualByte = Base64.decode(base64, Base64.DEFAULT)
        return String(actualByte, Charset.forName("UTF-8"))
    }

    /**
     * Checks only length and whitespace, not the character set. For example "abcd" passes, "abc"
     * fails on length, and "ab d" fails on the space.
     */
    fun isBase64(base64String: String): Boolean {
        return (base64String.isNotEmpty()
                && base64String.length % 4 == 0
                && !base64String.contains(" ")
                && !base64String.contains("\t")
                && !base64String.contains("\r")
                && !base64String.contains("\n")
                )
    }

    fun getCurrentDate(): String {
        val calendar = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH)
        return simpleDateFormat.format(calendar.time)
    }

    /**
     * Builds a directions URL from the start and destination coordinates as given, without
     * validating them.
     */
    fun openGoogleMapWithLocation(context: Context, currentLat: String, currentLong: String, desLat: String, desLong: String) {
        val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(
                        "http://ditu.google.cn/maps?f=d&source=s_d&saddr="
                                + currentLat + "," + currentLong
                                + "&daddr=" + desLat + "," + desLong
                                + "&hl=zh&t=m&dirflg=d"
                )
        )
        // NEW_TASK lets this start from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Targets the Maps app's activity explicitly. If that app is missing, startActivity throws
        // ActivityNotFoundException.
        intent.setClassName(
                "com.google.android.apps.maps",
                "com.google.android.maps.MapsActivity"
        )
        context.startActivity(intent)
    }

    /**
     * Location.distanceTo gives meters, so dividing by 1000 returns kilometers, e.g. 2500 m
     * becomes 2.5.
     */
    fun calculateDistance(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Float {
        val startPoint = Location("")
        startPoint.setLatitude(lat1)
        startPoint.setLongitude(lon1)

        val endPoint = Location("")
        endPoint.setLatitude(lat2)
        endPoint.setLongitude(lon2)

        return startPoint.distanceTo(endPoint) / 1000;
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    fun prepareFilePart(partName: String, fileUri: Uri): MultipartBody.Part {
        val file = File(fileUri.path!!)
        val extensions = MimeTypeMap.getFileExtensionFromUrl(fileUri.toString())
        // The MIME type is always "image/" plus the extension taken from the Uri text, e.g.
        // "photo.png" gives "image/png". With no extension it becomes "image/".
        val requestFile: RequestBody = file.asRequestBody("image/$extensions".toMediaTypeOrNull())


        return MultipartBody.Part.createFormData(partName, file.name, requestFile)
    }

    fun prepareDataPart(data: String): RequestBody {
        // Wraps the given text unchanged as a JSON-typed request body.
        return data.toRequestBody("application/json".toMediaTypeOrNull())
    }

    /**
     * Decodes in ARGB_8888. Returns null when the path is null, the file is missing or decoding
     * fails, since every exception is caught.
     */
    fun getBitmap(path: String?): Bitmap? {
        var bm: Bitmap? = null
        try {
            val f = File(path!!)
            val bmOptions = BitmapFactory.Options()
            bmOptions.inPreferredConfig = Bitmap.Config.ARGB_8888
            bm = BitmapFactory.decodeStream(FileInputStream(f), null, bmOptions)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bm
    }


    fun getEditTextFilter(): InputFilter {

        return object : InputFilter {
            /**
             * Returning null tells the EditText to accept the input as typed. Otherwise the
             * returned text, with disallowed characters removed, replaces it. For example, typing
             * or pasting "ab#c" inserts "abc".
             */
            override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {

                val sb = StringBuilder(end - start)
                var onlyLetters = true
                for (i in start until end) {
                    val c = source[i]
                    if (isCharAllowed(c))
                        sb.append(c)
                    else
                        onlyLetters = false
                }

                return if (onlyLetters)
                    null
                else {
                    if (source is Spanned) {
                        val sp = SpannableString(sb)
                        // Keeps spans of styled input such as pasted formatted text on the
                        // filtered copy.
                        TextUtils.copySpansFrom(source, start, sb.length, null, sp, 0)
                        sp
                    } else {
                        sb
                    }
                }
            }

            /**
             * Tests one character against the pattern's set of ASCII letters, digits and the
             * listed symbols. Anything else, including accented letters, is dropped.
             */
            private fun isCharAllowed(c: Char): Boolean {
                val ps: Pattern = Pattern.compile("^[a-zA-Z0-9-_@. ]+$")
                val ms = ps.matcher(c.toString())
                return ms.matches()
            }
        }
    }

    /**
     * Get IP address from first non-localhost interface
     * @return  address or empty string
     */
    fun getLocalIpAddress(): String {
        // Returns the first non-loopback address in enumeration order, which may be IPv4 or IPv6.
        // It returns an empty string if none exists or the interface list cannot be read.
        try {
            val en = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val intf = en.nextElement()
                val enumIpAddr = intf.inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress = enumIpAddr.nextElement()
                    if (!inetAddress.isLoopbackAddress) {
                        val ip = inetAddress.hostAddress ?: ""
                        AppLogger.i("***** IP=$ip")
                        return ip
                    }
                }
            }
        } catch (ex: SocketException) {
            AppLogger.e(ex.toString())
        }

        return ""
    }

    /**
     * Produces the requested number of random lowercase letters followed by the epoch
     * milliseconds, e.g. length 3 gives three letters then the millisecond count. A length of 0
     * gives just the milliseconds, and a negative length throws from the StringBuilder
     * constructor.
     */
    fun createRandomAplha(legnth: Int): String {

        val rand = SecureRandom()
        val sb = StringBuilder(legnth)
        for (i in 0 until legnth)
            sb.append("abcdefghijklmnopqrstuvwxyz"[rand.nextInt(26)])

        return (sb.append(Date().time)).toString() //crate name with timestamp
    }

    fun firstLetterCapital(input: String): String {
        // Uppercases only the first character with the device locale. An empty input throws
        // StringIndexOutOfBoundsException.
        return "${input.substring(0, 1).uppercase(Locale.getDefault())}${input.substring(1)}"
    }

    fun getMNCDetail(context: Context): String {
        var mncCode=""
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // networkOperator holds the MCC (first three digits) followed by the MNC. It is empty when
        // no carrier is registered.
        val my: String = tm.networkOperator
        if (!TextUtils.isEmpty(my)) {
            // Throws NumberFormatException if the first three characters are not digits, before
            // the MNC is taken.
            Integer.parseInt(my.substring(0, 3))
            mncCode = my.substring(3)
        }
        return mncCode
    }

    fun getMCCDetail(context: Context): String {
        var mncCode=""
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val my: String = tm.networkOperator
        if (!TextUtils.isEmpty(my)) {
            // Returns just the three-digit MCC, or an empty string when no operator is reported.
            mncCode = my.substring(0, 3)
        }
        return mncCode
    }

    fun getConnectionType(context: Context): String {
        var result = "0" // Returns connection type. "0": none; "wifi"; "mobile"; "vpn"
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        if (cm != null) {
            // activeNetwork needs API 23 and the network-state permission. A null result means no
            // active network, so "0" is returned.
            val networkCapabilities = cm.getNetworkCapabilities(cm.activeNetwork)
            if (networkCapabilities != null) {
                // The first match wins in the order wifi, cellular, VPN. Any other transport, such
                // as ethernet, also yields "0".
                if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    // connected to wifi
                    result = "wifi"
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    // connected to mobile data
                    result = "mobile"
                } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    // connected to VPN
                    result = "vpn"
                }
            }
        }
        return result
    }

    fun convertTimeFormat(time: String, fromFormat: String, toFormat: String): String {
        return try {
            // Both patterns use the device default locale, so month and day names must match that
            // language. An unparseable time yields an empty string.
            val date = SimpleDateFormat(fromFormat, Locale.getDefault()).parse(time)
            println(date)
            val formatter = SimpleDateFormat(toFormat, Locale.getDefault())
            formatter.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Shortens every word but the last to its initial, e.g. "John Ronald Smith" gives "J R Smith".
     * Text without a space comes back unchanged. Any exception, such as an empty word from two
     * adjacent spaces, gives an empty string.
     */
    fun String.setPlayerName(): String {
        try {
            var playerName = this
            var letters = ArrayList<String>()
            if (playerName.isNotEmpty() && playerName.contains(" ")) {
                letters = playerName.split(" ") as ArrayList<String>
            }

            if (letters.size > 0) {
                val last =  letters[letters.size - 1]
                letters.removeAt(letters.size - 1)
                var shortName = ""
                for (obj in letters){
                    shortName += "" + obj[0] + " "
                }
                shortName += last
                playerName = shortName
            }
            return playerName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Values below 10,000,000 are shown in lakhs (100,000) and larger ones in crores. Whole
     * results drop decimals, e.g. 300000 gives "3 Lakh" and 250000 gives "2.50 Lakh". 15000000
     * gives "1.50 Crores".
     */
    fun noToWord(amount:Double): String {
        if(amount < 10000000){
            val noOfLakhs = amount/100000
            if(noOfLakhs % 1 == 0.0){
                return "${String.format("%.0f",noOfLakhs)} Lakh"
            }else{
                return "${String.format("%.2f",noOfLakhs)} Lakh"
            }
        }else{
            val noOfCrs = amount/10000000
            if(noOfCrs % 1 == 0.0){
                return "${String.format("%.0f",noOfCrs)} Crores"
            }else{
                return "${String.format("%.2f",noOfCrs)} Crores"
            }
        }
    }

    /**
     * Does nothing for a null activity or when no view has focus. HIDE_NOT_ALWAYS leaves a
     * keyboard that the user opened explicitly.
     */
    fun hideKeyBoard(mActivity: Activity?) {

        if (mActivity == null) {
            return
        }

        val imm = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val view = mActivity.currentFocus ?: return
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * Decodes the image, scales it to exactly 600x600 regardless of aspect ratio, and writes a
     * JPEG into the cache directory named by the current millis. Returns the file's Uri, null if
     * decoding fails, or null on IOException. Other exceptions propagate.
     */
    fun compressImageUri(context: Context, imageUri: Uri, quality: Int = 100, targetSizeKB: Int = 500): Uri? {
        return try {
            // Load the image from Uri
            val inputStream: InputStream? = context.contentResolver.openInputStream(imageUri)
            val originalBitmap = BitmapFactory.decodeStream(inputStream)
            inputStream?.close()
            if (originalBitmap == null) return null

            // Resize the Bitmap to desired dimensions (600x600)
            val resizedBitmap: Bitmap = Bitmap.createScaledBitmap(originalBitmap, 600, 600, true)

            // Create file in cache directory to save the compressed image
            val outputFile = File(context.cacheDir, "${System.currentTimeMillis()}.jpg")
            val fileOutputStream = FileOutputStream(outputFile)

            // Initialize compression quality
            var compressionQuality = quality
            var compressedSize: Long

            // Compress the bitmap until the file size is less than targetSizeKB
            do {
                // Closing the already-closed first stream again on later passes has no effect.
                fileOutputStream.close() // Close the initial stream so it is not leaked
                val compressedOutputStream = FileOutputStream(outputFile)
                // Each pass overwrites the same file. The size check compares bytes against
                // targetSizeKB times 1024 (500 KB = 512000 bytes).
                resizedBitmap.compress(Bitmap.CompressFormat.JPEG, compressionQuality, compressedOutputStream)
                compressedOutputStream.flush()
                compressedOutputStream.close()

                // Get the file size after compression
                compressedSize = outputFile.length()

                // Reduce the compression quality for the next iteration
                compressionQuality -= 5
            } while (compressedSize > targetSizeKB * 1024 && compressionQuality > 0)

            // Return the URI of the compressed image file
            Uri.fromFile(outputFile)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Uses the device default locale for both patterns. It returns "Invalid date" when parsing
     * yields null and "Error: Invalid date format" when any exception is thrown, such as a bad
     * pattern or unparseable text.
     */
    fun changeDateFormat(dateString: String, fromFormat: String, toFormat: String): String {
        return try {
            val inputFormat = SimpleDateFormat(fromFormat, Locale.getDefault())
            val outputFormat = SimpleDateFormat(toFormat, Locale.getDefault())

            // Parse the date string into a Date object using the input format
            val date: Date? = inputFormat.parse(dateString)

            // Format the Date object into the desired output format
            date?.let { outputFormat.format(it) } ?: "Invalid date"
        } catch (e: Exception) {
            "Error: Invalid date format"
        }
    }

}
