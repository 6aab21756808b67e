/*
 * Drives a WebView for a page named by the PAGE_SLUG and URL extras of the launching intent. The
 * activity must call setActivityNavigator, then setVariable, then setIntent: setVariable keeps the
 * binding and activity, and setIntent reads the extras, puts the slug in the toolbar and starts
 * the load. Before loading, the WebView cache, history, cookies and web storage are all wiped, so
 * each visit starts with no saved session. A custom WebViewClient sends tel:, mailto: and
 * non-listed hosts to other apps, and a JavaScript bridge named HtmlViewer lets the page hand text
 * back to the caller and close the screen.
 */
package com.jaltetra.ui.screens.webPage

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.MailTo
import android.net.Uri
import android.net.http.SslError
import android.text.Html
import android.view.View
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import com.jaltetra.databinding.ActivityWebpagesBinding
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.utils.gone
import com.jaltetra.utils.log
import com.jaltetra.utils.visible

class WebPagesViewModel (
    private val baseRepository: BaseRepository
) : BaseViewModel(baseRepository) {
    private lateinit var mBinding: ActivityWebpagesBinding
    private lateinit var mActivity: Activity

    /**
     * slug is the toolbar text and also the key that picks link handling and script injection in
     * the WebViewClient, compared as exact, case-sensitive strings.
     */
    var slug: String? = ""
    var url: String? = ""


    fun setVariable(mBinding: ActivityWebpagesBinding){
        this.mBinding=mBinding
        mActivity=activityNavigator!!
    }

    fun setIntent(intent: Intent){
        // Both extras are asserted non-null, so launching without PAGE_SLUG or URL throws here.
        slug = intent.extras!!.getString("PAGE_SLUG")!!
        url = intent.extras!!.getString("URL")!!
        log("url", url.toString())
        validateToolbar()

        setWebPage()
    }



    //region Toolbar
    fun validateToolbar(){

        mBinding.toolbarLayout.txtBack.visibility = View.VISIBLE
        mBinding.toolbarLayout.txtBack.text=slug
        mBinding.toolbarLayout.txtBack.visibility = View.VISIBLE


    }
    //endregion

    //region setWebPage
    @SuppressLint("SetJavaScriptEnabled")
    private fun setWebPage() {
        try {
            // The spinner shown here is hidden again by onPageFinished or onReceivedError.
            mBinding.progressBar.visible()

            mBinding.webView.clearCache(true)
            mBinding.webView.clearHistory()
            mBinding.webView.clearFormData()
            mBinding.webView.clearMatches()
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()
            WebStorage.getInstance().deleteAllData()

            mBinding.webView.settings.javaScriptEnabled = true
            mBinding.webView.settings.javaScriptCanOpenWindowsAutomatically = true
            mBinding.webView.settings.loadWithOverviewMode = true
            mBinding.webView.settings.domStorageEnabled = true
            mBinding.webView.settings.databaseEnabled = true
            mBinding.webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            mBinding.webView.settings.mixedContentMode =  WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            mBinding.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);

            mBinding.webView.loadUrl(url!!)
            mBinding.webView.webViewClient = object : WebViewClient() {
                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    // Returning true means the app handled the URL and the WebView does not load
                    // it. Returning false lets the WebView load it itself. The http branches that
                    // call view.loadUrl also reach the final return false.
                    try {
                        System.out.println("url called:::$url")

                        // A link such as tel:123 opens the dialer with the number filled in,
                        // without placing a call.
                        if (url!!.startsWith("tel:")) {
                            val intent = Intent(Intent.ACTION_DIAL, Uri.parse(url))
                            mActivity.startActivity(intent)
                            return true
                        } else if (url!!.startsWith("http:") || url.startsWith("https:")) {
                            val uri = Uri.parse(url)
                            val host = uri.host
                            log("uri.host", uri.host.toString())

                            if (slug=="Add Cash" || slug=="Cards" || slug=="Aadhaar Verification"){
                                view.loadUrl(url)
                            }
                            else{
                                if (host != null && host.contains("webapp.example", ignoreCase = true)) {
                                    view.loadUrl(url)
                                } else if (host != null && host.contains("www.google.com", ignoreCase = true)) {
                                    view.loadUrl(url)
                                } else {
                                    // Open any other host outside the app
                                    val intent = Intent(Intent.ACTION_VIEW, uri)
                                    mActivity.startActivityForResult(intent, 101)
                                    return true
                                }
                            }
                        }
                      else if (url.startsWith("mailto:")) {
                            // Only the parsed recipient is passed on, and send_email leaves the
                            // subject and body empty.
                            val mailTo: MailTo = MailTo.parse(url)
                            send_email(mailTo.to)
                            return true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    return false
                }

                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler,
                    error: SslError
                ) {
                    super.onReceivedSslError(view, handler, error)
                }


                override fun onLoadResource(view: WebView, url: String) {
                    // onLoadResource fires once for every resource, so for this slug the script
                    // runs again on each one. It clicks otherbtn and sets dropdownmenu to Aadhar;
                    // a missing element makes the script fail inside the page, not in the app.
                    if (slug == "Aadhaar Verification") {
                        view.evaluateJavascript(
                            "(function() {\n" +
                                    "    document.getElementById('otherbtn').click();\n" +
                                    "    document.getElementById('dropdownmenu').value = 'Aadhar';\n" +
                                    "})();",
                            null
                        )

                    }
                }

                //Hide loader once the page has loaded
                override fun onPageFinished(view: WebView, url: String) {
                    try {
                        mBinding.progressBar.gone()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                @Deprecated("Deprecated in Java")
                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String
                ) {
                    // A load error only hides the spinner, and the WebView keeps whatever it
                    // rendered.
                    mBinding.progressBar.gone()
                }
            }

            // The page sees this object as window.HtmlViewer, and only methods marked
            // @JavascriptInterface can be called from script.
            mBinding.webView.addJavascriptInterface(MyJavaScriptInterface(mActivity), "HtmlViewer")

        } catch (e: Exception) {
            e.printStackTrace()
        }





    }
//endregion

    class MyJavaScriptInterface(private val ctx: Activity) {
        /**
         * Called from page script. It strips markup from the given HTML, returns the plain text
         * under the extra "result" with result code 201, and finishes the activity that hosts the
         * WebView.
         */
        @JavascriptInterface
        fun showHTML(html: String?) {
            println(html)
            val m = Intent()

            m.putExtra("result", Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString())
            ctx.setResult(201, m)
            ctx.finish()
        }
    }


    /**
     * Builds a send intent that sets only the recipient, and wraps it in a chooser so the user
     * picks the mail app.
     */
    fun send_email(email_add: String) {
        System.out.println("Email address::::$email_add")
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "plain/text"
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>(email_add))
        intent.putExtra(Intent.EXTRA_SUBJECT, "")
        intent.putExtra(Intent.EXTRA_TEXT, "")
        mActivity.startActivity(Intent.createChooser(intent, "Send mail..."))
    }
}
