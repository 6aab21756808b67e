/*
 * Hosts the payment options screen and routes payment results to the view model. It builds the
 * view model before the base class's onCreate, then wires in the binding, navigator and launching
 * intent, and hands over an activity-result launcher. That launcher's callback reads a JSON
 * payment_response extra. A "success" status or a "payment_successfull" result fires "Recharge"
 * and charged events, sets result 100 and finishes; any error text is shown as a toast. Razorpay
 * success callbacks send the IDs and signature to the view model for verification.
 */
package com.jaltetra.ui.screens.payment_options

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import com.jaltetra.R
import com.jaltetra.apiclient.RetrofitFactory
import com.jaltetra.databinding.ActivityPaymentMethodsBinding
import com.jaltetra.ui.base.BaseActivity
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.CleverTapEvent
import com.jaltetra.ui.base.ViewModelFactory
import com.jaltetra.utils.RSAUtil
import com.jaltetra.utils.log
import com.jaltetra.utils.setSystemBars
import com.jaltetra.utils.toast
import org.json.JSONObject

class PaymentMethodsActivity : BaseActivity<ActivityPaymentMethodsBinding, PaymentMethodsViewModel>(),
    PaymentResultWithDataListener {
    /**
     * Both stay null until onCreate runs, and later code unwraps them with !!, so they must be
     * assigned before use.
     */
    private var mBinding: ActivityPaymentMethodsBinding? = null
    private var mViewModel: PaymentMethodsViewModel? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_payment_methods
    }

    override fun getBindingVariable(): Int {
        return 22
    }

    override fun getViewModel(): PaymentMethodsViewModel {
        return mViewModel!!
    }


    private fun setViewModel() {
        // ViewModelProvider hands back the model already stored for this activity when one exists,
        // so on recreation the freshly built PaymentMethodsViewModel passed to the factory goes
        // unused.
        mViewModel = ViewModelProvider(
            this,
            ViewModelFactory(PaymentMethodsViewModel(BaseRepository(RetrofitFactory.getInstance(), this))),
        ).get(PaymentMethodsViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs ahead of super.onCreate, so getViewModel no longer throws by the time the base
        // class starts.
        setViewModel()
        super.onCreate(savedInstanceState)
        mBinding = viewDataBinding
        mBinding?.lifecycleOwner = this
        mViewModel?.setActivityNavigator(this)
        mViewModel?.setVariable(mBinding!!)
        mViewModel?.setIntent(intent)
        this.setSystemBars(mBinding!!.root)

        mViewModel?.pweActivityResultLauncher = (
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult()
            ) { result: ActivityResult ->
                val data: Intent? = result.data
                // A null result intent skips all handling: no events, no toast, and the activity
                // stays open.
                if (data != null) {
                    val paymentStatus: String? = data.getStringExtra("result")
                    var pweErrorMsg: String?
                    var successHandled = false
                    val payUResponseString: String? = data.getStringExtra("payment_response")
                    log("payment_log", Gson().toJson(payUResponseString).toString())
                    pweErrorMsg = ""
                    try {
                        // A null or empty response becomes an empty object, so every optString
                        // below yields "".
                        val payu = if (payUResponseString.isNullOrEmpty()) {
                            JSONObject()
                        } else JSONObject(payUResponseString)
                        val status = payu.optString("status", "")
                        val error = payu.optString("error", "")
                        // The error text comes from "error", falling back to "message". For
                        // example, {"status":"failure","message":"Declined"} gives pweErrorMsg
                        // "Declined".
                        pweErrorMsg = error

                        if (error.isNullOrEmpty()) {
                            pweErrorMsg = payu.optString("message", "")
                        }

                        if (status == "success") {
                            // Marks success so the payment_successfull branch below does not fire
                            // the events and finish a second time when both signals arrive.
                            successHandled = true
                            try {
                                val mMap = HashMap<String, Any?>()
                                // The intent's data Uri is turned into a Gson tree. A JSON object
                                // becomes map entries (an empty map if asMapData returns null),
                                // any other element is stored as text under "value", and a null
                                // Uri adds nothing.
                                mMap.putAll(data.data?.let {
                                    val element = Gson().toJsonTree(it)
                                    if (element.isJsonObject) {
                                        // Object ko Map mein convert karein
                                        RSAUtil.asMapData(element.asJsonObject) ?: hashMapOf()
                                    } else {
                                        // Agar object nahi hai toh ise "value" mein wrap karein
                                        hashMapOf("value" to element.toString())
                                    }
                                } ?: hashMapOf())
                                // Unlike the fields below, which fall back to "", this stores the
                                // text "null" when the view model or amountPay is null.
                                mMap["amount"] = mViewModel?.amountPay.toString()
                                mMap["couponId"] = mViewModel?.couponId ?: ""
                                mMap["recommanedId"] = mViewModel?.recommanedId ?: ""
                                mMap["discountAmounts"] = mViewModel?.discountAmounts ?: ""

                                // Exceptions from building or firing the events are caught and
                                // ignored, so setting the result and finishing still happen.
                                CleverTapEvent.fireCleverTapEvent(
                                    "Recharge", mMap as HashMap<String, Any>
                                )
                                CleverTapEvent.fireCleverTapChargedEvent(mMap as HashMap<String, Any>)
                            } catch (e: java.lang.Exception) {
                            }
                            val intent = Intent()
                            // Result code 100 with an empty intent goes back to the caller through
                            // the view model's mActivity.
                            mViewModel!!.mActivity.setResult(100, intent)
                            mViewModel!!.mActivity.finish()
                        }

                    } catch (e: java.lang.Exception) {
                        // If payment_response is not valid JSON, the JSONObject constructor throws
                        // and the callback returns here, skipping the payment_successfull branch
                        // and every toast.
                        return@registerForActivityResult
                    }


                    try {
                        // This second success path uses the "result" extra and builds the same
                        // event map as the path above.
                        if (paymentStatus == "payment_successfull" && !successHandled) {
                            try {
                                var mMap = HashMap<String, Any?>()
                                mMap.putAll(data.data?.let {
                                    val element = Gson().toJsonTree(it)
                                    if (element.isJsonObject) {
                                        // Object ko Map mein convert karein
                                        RSAUtil.asMapData(element.asJsonObject) ?: hashMapOf()
                                    } else {
                                        // Agar object nahi hai toh ise "value" mein wrap karein
                                        hashMapOf("value" to element.toString())
                                    }
                                } ?: hashMapOf())
                                mMap["amount"] = mViewModel?.amountPay.toString()
                                mMap["couponId"] = mViewModel?.couponId ?: ""
                                mMap["recommanedId"] = mViewModel?.recommanedId ?: ""
                                mMap["discountAmounts"] = mViewModel?.discountAmounts ?: ""

                                CleverTapEvent.fireCleverTapEvent(
                                    "Recharge", mMap as HashMap<String, Any>
                                )
                                CleverTapEvent.fireCleverTapChargedEvent(mMap as HashMap<String, Any>)
                            } catch (e: java.lang.Exception) {
                            }

                            val intent = Intent()
                            mViewModel!!.mActivity.setResult(100, intent)
                            mViewModel!!.mActivity.finish()
                        }
                        // An empty message stays silent, "NA" shows a generic failure, and any
                        // other text is shown as is. This step also runs after a success finish,
                        // so a success response carrying a message still shows a toast.
                        if (pweErrorMsg.isNullOrEmpty() || pweErrorMsg == "NA") {
                            if (pweErrorMsg == "NA") {
                                toast("Transaction failed")
                            }
                        } else {
                            toast(pweErrorMsg)
                        }
                    } catch (e: java.lang.Exception) {
                    }
                }
            })
    }


    override fun onPaymentSuccess(paymentId: String?, data: PaymentData?) {
        log(
            "razor payment",
            "Payment ID: ${data?.paymentId} :: Order ID: ${data?.orderId} :: Signature: ${data?.signature}"
        )
        // The paymentId parameter is not used; the IDs come from data instead, and missing values
        // become "". The view model's payUBizzTransectionId goes along as transaction_id for
        // verifyRazorpayPaymentObserver.
        val map = HashMap<String, String>()
        map["transaction_id"] = mViewModel?.payUBizzTransectionId ?: ""
        map["order_id"] = data?.orderId ?: ""
        map["payment_id"] = data?.paymentId ?: ""
        map["signature"] = data?.signature ?: ""
        mViewModel?.verifyRazorpayPaymentObserver(map)
    }

    override fun onPaymentError(errorCode: Int, errorDescription: String?, paymentData: PaymentData?) {
    }


}
