/*
 * Runs the add-cash screen. It watches the amount and promo-code fields, loads recommended amounts
 * from the payment-options call, and turns the chosen amount and any offer into an Intent for
 * PaymentMethodsActivity. setVariable must run first: it assigns mBinding and mActivity, which
 * every other method reads, and starts the wallet and payment-options observers. setIntent fills
 * showValue and promoCode, which the payment-options success branch reads when its reply arrives.
 * Offer state sits in shared fields that applyPromoCode, applyPromoCodeApi and updateOfferValue
 * set and onRemoveCoupon resets. The tax dialog, the missed-offer dialog and both payment
 * launchers read these fields.
 */
package com.jaltetra.ui.screens.add_cash

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.jaltetra.R
import com.jaltetra.apiclient.applyPromoCodesApi
import com.jaltetra.apiclient.getPaymentOptionsApi
import com.jaltetra.databinding.ActivityAddCashBinding
import com.jaltetra.databinding.BottomsheetMissOfferDilaogBinding
import com.jaltetra.databinding.BottomsheetTaxInformationLayoutBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.model.CouponDataModel
import com.jaltetra.model.RecommendedOffers
import com.jaltetra.ui.adapter.QuickSelectorAdapter
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.base.Global
import com.jaltetra.ui.screens.payment_options.PaymentMethodsActivity
import com.jaltetra.ui.screens.transactions.TransactionsActivity
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.cleanPrice
import com.jaltetra.utils.gone
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.log
import com.jaltetra.utils.toast
import com.jaltetra.utils.visible

import org.json.JSONObject

/**
 * Holds the screen's binding, its activity and all offer state as mutable fields, so every method
 * works on the same instance after setVariable has run.
 */
class AddCashViewModel(private val baseRepository: BaseRepository) : BaseViewModel(baseRepository) {
    /**
     * Holds only the tax-info dialog, so goPaymentOptionScreen can dismiss it after launching
     * payment. The missed-offer dialog is kept in a local variable instead.
     */
    var dialog: Dialog? = null
    /**
     * Text form of validDiscountAmount, sent as the "discount_amount" extra on the coupon path.
     * onRemoveCoupon resets it to an empty string.
     */
    var discountAmounts = ""
    /**
     * Set only from a successful promo-code reply. When it is non-empty, goPaymentOptionScreen
     * also passes the typed promo code.
     */
    var couponId: String = ""
    /**
     * When true, a typed amount that exactly matches a recommended offer applies that offer's
     * extra locally and pays through setOnQuickSelectListener. A server coupon or a tap on the
     * cross sets it false. onTextChanged sets it true again while couponData is null.
     */
    var quickSelection: Boolean = true
    var isWalletGst = false
    /**
     * Result of updateOfferValue. When it is non-zero, the tax dialog shows the extra-cash row.
     */
    var validDiscountAmount: Double = 0.0
    /**
     * Coupon returned by the server, or null when none is held. Null lets onTextChanged turn
     * quickSelection back on and lets the tax dialog show promoBalance instead.
     */
    var couponData: CouponDataModel? = null
    /**
     * Both are assigned in setVariable. Reading either before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: ActivityAddCashBinding;lateinit var mActivity: Activity
    /**
     * Offers sorted by amount, posted from the payment-options reply. All lookups compare amounts
     * for exact Double equality.
     */
    var recommendedOffers: MutableLiveData<List<RecommendedOffers>> = MutableLiveData()
    /**
     * Amount from the launching Intent, truncated to Int. It is 0 when the extra is absent.
     */
    var showValue: Int = 0
    var promoCode: String = ""
    var backOffer: Boolean = false
    /**
     * The adapter is set before the first onRemoveCoupon because that method casts
     * recQuickSelect.adapter to QuickSelectorAdapter. getActivityNavigator()!! throws if no
     * activity is attached.
     */
    fun setVariable(mBinding: ActivityAddCashBinding) {
        this.mBinding = mBinding;this.mActivity = this.getActivityNavigator()!!
        mBinding.swipeToRefresh.setFitsSystemWindows(true);validateToolbar()
        mBinding.recQuickSelect.adapter = QuickSelectorAdapter(this@AddCashViewModel)
        // Resets the coupon UI before either watcher is attached, so clearing the promo field here
        // fires no promo-code listener.
        onRemoveCoupon()
        // The cross passes true, so removing a coupon by hand also turns quick selection off.
        mBinding.imgCross.setOnClickListener { onRemoveCoupon(true) }
        mBinding.recQuickSelect.layoutManager = object : GridLayoutManager(mActivity, 3) {
            override fun canScrollVertically(): Boolean = false
        }
        mBinding.etAddCash.addTextChangedListener(object : TextWatcher {
            // Fractional input is truncated, e.g. "250.75" gives 250, and non-numeric text gives
            // 0. The offer is then recomputed with the held coupon, or with an empty
            // CouponDataModel.
            override fun afterTextChanged(s: Editable?) {
                val enteredAmount = mBinding.etAddCash.text.toString().trim()
                val amount = enteredAmount.toDoubleOrNull()?.toInt() ?: 0
                updateOfferValue(amount, couponData ?: CouponDataModel())

                // Runs after updateOfferValue, so dropping below the coupon's minAmount resets the
                // value just computed. With no coupon the threshold is 0.0.
                if (amount < (couponData?.minAmount ?: 0.0)) onRemoveCoupon()
                // With quick selection on, the offer lookup needs an exact match. Typing "500"
                // matches an offer of amount 500.0; "500.5" matches none.
                if (enteredAmount.isNotEmpty() && quickSelection) {
                    val value = mBinding.etAddCash.text?.trim().let {
                        if (it.toString().toDoubleOrNull() == null) {
                            "0"
                        } else {
                            it.toString()
                        }
                    }
                    val data =
                        recommendedOffers.value?.find { it.amount == value.toDouble() } ?: RecommendedOffers()

                    (mBinding.recQuickSelect.adapter as QuickSelectorAdapter).updateUi(index)
                    // indexOfFirst gives -1 when no offer matches, and the fallback is 0 when the
                    // list has not been posted yet.
                    index = recommendedOffers.value?.indexOfFirst { it.amount == value.toDouble() } ?: 0
                    (mBinding.recQuickSelect.adapter as QuickSelectorAdapter).updateUi(index)
                    // An extra above zero applies the local offer. Otherwise onRemoveCoupon clears
                    // any applied offer, and that also empties the promo field. Neither path edits
                    // the amount field, so this watcher is not re-entered.
                    data.extra.let {
                        if ((it ?: 0) > 0) {
                            // Shows the quick-pick extra as a code, e.g. extra 50 gives
                            // "JALTETRA_50"; applyPromoCode does not call the server.
                            mBinding.edtPromoCode.setText("JALTETRA_" + data.extra.toString().trim())
                            applyPromoCode(it ?: 0,value.toDouble() ?: 0.0)
                        } else {
                            onRemoveCoupon()
                        }
                    }
                } else {
                    (mBinding.recQuickSelect.adapter as QuickSelectorAdapter).updateUi(index)
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                // Whenever no server coupon is held, editing the amount turns quick selection back
                // on, even after a tap on the cross.
                if (couponData == null) { quickSelection = true }
                // For text with a leading zero such as "05", the cursor moves to the end. "0.5"
                // and a lone "0" are left alone.
                if (s != null && s.startsWith("0") && s.length > 1 && !s.startsWith("0.")) mBinding.etAddCash.setSelection(mBinding.etAddCash.text!!.length)
            }
        })
        mBinding.edtPromoCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                // Null text counts as empty.
                val nonNullCharSequence = s?.toString() ?: ""
                val trimmedText = nonNullCharSequence.trim()
                // If the text has surrounding whitespace, the field is rewritten trimmed and the
                // method returns. The setText call re-enters this watcher with the trimmed text,
                // and that second pass updates the cross and the button.
                if (nonNullCharSequence != trimmedText) {
                    mBinding.edtPromoCode.setText(trimmedText)
                    mBinding.edtPromoCode.setSelection(trimmedText.length)
                    return
                }
                mBinding.imgCross.visibility =
                    if (trimmedText.isNotEmpty()) View.VISIBLE else View.GONE
                // Two or more characters turn the APPLY text black; fewer turn it white.
                if (trimmedText.length > 1) {
                    mBinding.edtPromoCode.isSelected = false
                    mBinding.btnApply.setTextColor(
                        ContextCompat.getColorStateList(
                            mActivity, R.color.black_color
                        )
                    )
                } else {
                    mBinding.btnApply.setTextColor(
                        ContextCompat.getColorStateList(
                            mActivity, R.color.white
                        )
                    )
                }
            }

            override fun afterTextChanged(
                s: Editable?
            ) {
            }
        })
        // Starts the wallet fetch, the wallet observer and the payment-options request. Their
        // results arrive asynchronously through LiveData.
        getWalletBalance(mBinding.lifecycleOwner, mBinding.toolbarLayout.tvWalletBadge)
        observeWallet()
        paymentOptionObservers()
    }

    /*---------------- [ToolBar] -----------------*/
    fun validateToolbar() {
        mBinding.toolbarLayout.txtBack.visible()
        mBinding.toolbarLayout.constMenu.gone()
    }

    /*---------------- [SetIntentData] ----------------*/
    fun setIntent(intent: Intent) {
        // The intent amount passes through cleanPrice and is then truncated to Int, so 150.75
        // becomes 150. A missing extra gives 0.
        showValue = cleanPrice(intent.getDoubleExtra("AMOUNT_TO_ADD", 0.0)).toDouble().toInt()
        promoCode = intent.getStringExtra("promo_code")?.trim()?.toString() ?: ""
        log("setIntent","$showValue $promoCode")
        // Setting the text fires the amount watcher, which may auto-apply a matching offer.
        if (showValue != 0) { mBinding.etAddCash.setText(showValue.toString()) }
    }

    fun observeWallet() {
        // Observes with the activity as lifecycle owner, so the activity must implement
        // LifecycleOwner or the cast throws.
        Global.walletLiveData.observe(mActivity as LifecycleOwner) { data ->
            data?.let {
                // Decides whether the tax dialog shows its GST-offer row.
                isWalletGst = it.is_gst_offer

                // Both balances are shown with two decimals, e.g. 12.5 becomes "₹12.50".
                mBinding.txtViewEnterAmount.text = "₹" + String.format("%.2f", it.deposit_wallet)
                mBinding.txtViewProboAmount.text = "₹" + String.format("%.2f", it.promo_wallet)
            }
        }
    }

    /*---------------- [ClickOnViews] ----------------*/
    fun clickOnView(v: View) {
        when (v.id) {
            R.id.btnAddCash -> {
                // Text that does not parse as a number is replaced by "0" before the offer lookup.
                val amount = mBinding.etAddCash.text?.trim()
                    .let {
                        if (it.toString().toDoubleOrNull() == null) { "0" } else { it.toString() }
                    }
                val recommondFiltered = recommendedOffers.value?.find { it.amount == amount.toDouble() } ?: RecommendedOffers()
                log("log_payment",amount + " -> " + Gson().toJson(recommondFiltered) + " " + amount)
                if (amount.isNotEmpty()) {
                    // The quick route is taken only when the amount equals the found offer's
                    // amount and quick selection is on. When nothing matches, the comparison is
                    // made against a freshly built RecommendedOffers().
                    if (amount.toDouble() == (recommondFiltered.amount) && quickSelection) {
                        setOnQuickSelectListener(recommondFiltered)
                    } else {
                        goPaymentOptionScreen()
                    }
                } else {
                    mActivity.toast(mActivity.getString(R.string.please_enter_amount))
                }
            };R.id.ivWallet -> {
                mActivity.startActivity(
                    Intent(
                        mActivity, TransactionsActivity::class.java
                    )
                )
            };R.id.btnApply -> {
                // Blank codes get a toast. Anything else is sent to the server, trimmed.
                if (mBinding.edtPromoCode.text?.trim().isNullOrEmpty()) {
                    mActivity.toast("Enter the coupon code")
                } else {
                    applyPromoCodeApi(mBinding.edtPromoCode.text.toString().trim())
                }
            }
        }
    }

    /**
     * Launches payment for typed amounts and server coupons with request code 100, then dismisses
     * the tax dialog if one was opened.
     */
    private fun goPaymentOptionScreen() {
        val amountAdd = mBinding.etAddCash.text.toString().trim().ifEmpty { "0" }
        // Anything under 10 is refused, e.g. "9.99"; empty or non-numeric text counts as 0.
        if ((amountAdd.toDoubleOrNull() ?: 0.0) < 10.0) {
            mActivity.toast(
                "Minimum amount is ₹10."
            );return
        }
        Intent(
            mActivity, PaymentMethodsActivity::class.java
        ).apply {
            putExtra("amountAdd", amountAdd)
            putExtra("coupon_id", couponId)
            putExtra("discount_amount", discountAmounts)
            // promo_code is passed only with a server coupon. A locally applied quick-pick extra
            // never sets couponId.
            if (couponId.isNotEmpty()) {
                putExtra("promo_code", mBinding.edtPromoCode.text.toString().trim())
            }
            putExtra("AddType", 1001)
        }.also { mActivity.startActivityForResult(it, 100) }
        dialog?.dismiss()
        backOffer = true
    }

    /*--------- [SetQuickAddCash] ---------*/
    fun setOnQuickSelectListener(item: RecommendedOffers) {
        // Checks the typed text against the ₹10 minimum but sends item.amount. The two agree
        // because callers find the item by equal amount.
        val amountAdd = mBinding.etAddCash.text.toString().trim().ifEmpty { "0" }
        if ((amountAdd.toDoubleOrNull() ?: 0.0) < 10.0) {
            mActivity.toast(
                "Minimum amount is ₹10."
            );return
        }
        Intent(
            mActivity, PaymentMethodsActivity::class.java
        ).apply {
            // Sends the offer's id as "recommond_id", and its extra as the discount, instead of
            // coupon fields.
            putExtra("amountAdd", item.amount.toString())
            putExtra("recommond_id", item._id)
            putExtra("discount_amount", item.extra.toString())
            putExtra("AddType", 1001)
        }.also { mActivity.startActivityForResult(it, 100) }
        backOffer = true
    }

    fun clickOnTaxInfo() {
        // Taps less than 600 ms after the previous accepted tap are ignored.
        if (SystemClock.elapsedRealtime() - reBouncing < 600L) { return };reBouncing = SystemClock.elapsedRealtime()
        val dialog = Dialog(mActivity)
        this.dialog = dialog
        val dialogBinding = BottomsheetTaxInformationLayoutBinding.inflate(LayoutInflater.from(mActivity))
        dialog.setContentView(dialogBinding.root)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Worked case at the default 18%: 100 gives GST "18", so the total is 118.0. 99 gives
        // 17.82 GST and a total of 117.82.
        val depositAmount = mBinding.etAddCash.text.toString().trim().toDoubleOrNull() ?: 0.0
        val gstAmount = getGSTPercent(depositAmount).toDouble()
        // Rounds to two decimals through a formatted string and parses the result back into a
        // Double.
        val totalAmount = String.format("%.2f", depositAmount + gstAmount).toDouble()
        dialogBinding.txGstCharge.text = "GST Charges (${pref.appSetting?.gst_percentage ?: 18}%)"
        // The deposit line and the total line both show the GST-inclusive total.
        dialogBinding.txtDepositAmount.text = "₹" + totalAmount.toString().trim()
        dialogBinding.txtRechargeAmtValue.text = "₹" + depositAmount.toString().trim()
        dialogBinding.txtTotalAmount.text = "₹" + totalAmount.toString().trim()
        dialogBinding.txtGstChargeValue.text = "₹" + gstAmount.toString().trim()
        // The extra-cash row appears for a computed server discount. The block at 295 then
        // overwrites it with promoBalance only when no server coupon is held.
        if (validDiscountAmount != 0.0) {
            dialogBinding.clPromoLayout.isVisible = true
            dialogBinding.txExtraCashAmount.text = "+ ₹" + validDiscountAmount.toString()
        }
        if (isWalletGst) {
            dialogBinding.clPromo.isVisible = isWalletGst
            dialogBinding.tvPromoAmt.text = "+ ₹" + gstAmount.toString().trim()
        }
        if (promoBalance != 0){
            if (couponData == null){
                dialogBinding.clPromoLayout.isVisible = true
                dialogBinding.txExtraCashAmount.text = "+ ₹" + promoBalance.toString()
            }
        }
        // Uses the same routing as the screen's Add Cash button.
        dialogBinding.btnAddCash.setOnClickListener {
            val amount = mBinding.etAddCash.text?.trim()
                .let {
                    if (it.toString().toDoubleOrNull() == null) { "0" } else { it.toString() }
                }
            val recommondFiltered = recommendedOffers.value?.find { it.amount == amount.toDouble() } ?: RecommendedOffers()
            log("log_payment",amount + " -> " + Gson().toJson(recommondFiltered))
            if (amount.isNotEmpty()) {
                if (amount.toDouble() == (recommondFiltered.amount) && quickSelection) {
                    setOnQuickSelectListener(recommondFiltered)
                } else {
                    goPaymentOptionScreen()
                }
            } else {
                mActivity.toast(mActivity.getString(R.string.please_enter_amount))
            }
        }
        // Setting cancelable to false means only this cross or a payment launch closes the dialog.
        dialogBinding.imgCross.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Uses the app setting's percentage, or 18 when it is absent. Whole results come back without
     * decimals, e.g. 250 gives "45". Others get four places, e.g. 33 gives "5.9400".
     */
    fun getGSTPercent(amount: Double): String {
        val percentage: Double = (pref.appSetting?.gst_percentage ?: 18).toDouble()
        val gst = (amount * percentage) / 100
        return if (gst % 1.0 == 0.0) { gst.toInt().toString() } else {
            "%.4f".format(gst)
        }
    }

    /**
     * Applies a quick-pick extra locally, without a server call. promoCode here is the extra in
     * rupees, and 0 changes nothing. For example, amt 500.0 with extra 50 shows "₹500.0 + ₹50
     * Extra =  ₹550.00". Both callers pass a non-null amt.
     */
    fun applyPromoCode(promoCode: Int, amt: Double?) {
        log("extra",promoCode.toString())
        if (promoCode != 0) {
            mBinding.txtPromoApply.isVisible = true
            mBinding.edtPromoCode.isSelected = true
            mBinding.txtTotalDeposit.isVisible = false
            mBinding.edtPromoCode.isEnabled = false
            mBinding.btnApply.isEnabled = false
            mBinding.btnApply.text = "APPLIED"
            // Only promoBalance records the local offer. couponId and couponData are left
            // untouched, so the payment Intent treats this as a quick selection.
            promoBalance = promoCode
            mBinding.imgCross.isVisible = true
            mBinding.btnApply.backgroundTintList = ContextCompat.getColorStateList(
                mActivity, R.color.green
            )
            mBinding.btnApply.setTextColor(ContextCompat.getColorStateList(mActivity, R.color.white))
            mBinding.txtPromoApply.text = "You Get ₹" + promoCode + " Extra!"
            val combinedAmount = amt!! + promoCode
            mBinding.txtTotalDeposit.text = "₹" + amt.toString().trim() + " + ₹" + promoCode + " Extra =  ₹" + "%.2f".format(combinedAmount)
        }
    }

    /**
     * Position of the selected quick amount in the sorted list, passed to the adapter's updateUi
     * to highlight it.
     */
    var index = 0
    /**
     * Extra from the locally applied offer. It is 0 when none is applied, and the tax dialog reads
     * it.
     */
    var promoBalance = 0
    /*-------------- [ApplyPromoCodeApi] ----------*/
    fun applyPromoCodeApi(promoCode: String) {
        // Sends the trimmed text as typed, or "0" when it is empty, without parsing it.
        val amount = mBinding.etAddCash.text?.trim()
            .let {
                if (it.isNullOrEmpty()) { "0" } else { mBinding.etAddCash.text.toString().trim() }
            }
        val paramData = HashMap<String, Any>().apply {
            put("promo_code", promoCode)
            put("amount", amount)
        }
        // Each call attaches a new observer to the LiveData returned for that request.
        applyPromoCodesApi(baseRepository, paramData).observe(mBinding.lifecycleOwner!!) { result ->
            result?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        it.data?.let { data ->
                            quickSelection = false
                            mBinding.txtPromoApply.isVisible = true
                            mBinding.edtPromoCode.isSelected = true

                            mBinding.edtPromoCode.isEnabled = false
                            mBinding.btnApply.isEnabled = false
                            mBinding.btnApply.text = "APPLIED"

                            mBinding.imgCross.isVisible = true
                            mBinding.btnApply.backgroundTintList = ContextCompat.getColorStateList(
                                mActivity,
                                R.color.green
                            )
                            mBinding.btnApply.setTextColor(
                                ContextCompat.getColorStateList(
                                    mActivity,
                                    R.color.white
                                )
                            )
                            couponId = data.data!!.coupon_id ?: ""
                            couponData = data.data
                            // The discount is recomputed from the truncated amount, so the
                            // coupon's percentage and cap apply at once.
                            val depositAmount = mBinding.etAddCash.text.toString().trim().toDoubleOrNull()?.toInt() ?: 0
                            updateOfferValue(
                                depositAmount,
                                data.data ?: CouponDataModel()
                            )

                            (mBinding.recQuickSelect.adapter as QuickSelectorAdapter).updateUi(index)

                        }
                    }
                    Status.LOADING -> {
                    }
                    // A JSON error whose code matches BAD_REQUEST is only logged. Other JSON
                    // errors log the data message. Plain text shows either the no-internet popup
                    // or a toast. If parsing throws, the catch applies the plain-text handling.
                    Status.ERROR -> {
                        try {
                            if (isJSONValid(it.message!!)) {
                                val jObjError = JSONObject(it.message)
                                if (jObjError.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    AppLogger.e("ERROR==> ${jObjError.getString("message")}")
                                } else {
                                    AppLogger.e("ERROR==> " + it.data?.message)
                                }
                            } else {
                                if (checkInternetError(it.message ?: "")) {
                                    noInternetPopUp()
                                } else {
                                    mActivity.toast(checkInvalidTokenError(it.message ?: ""))
                                }
                            }
                        } catch (e: Exception) {
                            if (checkInternetError(it.message ?: "")) {
                                noInternetPopUp()
                            } else {
                                mActivity.toast(checkInvalidTokenError(it.message ?: ""))
                            }
                        }
                    }
                }
            }
        }
    }

    var sortedList: List<RecommendedOffers> = emptyList()

    /*------------ [PaymentOptionApi] ---------------*/
    fun paymentOptionObservers() {
        // Asks for recommended offers. On success it sorts them by ascending amount, shows the
        // grid and preselects an amount.
        getPaymentOptionsApi(baseRepository, mapOf("recommond" to true)).observe(
            mBinding.lifecycleOwner!!
        ) { result ->
            result?.let {
                when (it.status) {
                    Status.SUCCESS -> {
                        it.data?.let { data ->
                            if (data.data != null) {
                                mBinding.recQuickSelect.isVisible = true
                                sortedList = data.data!!.recommendedOffers!!.sortedBy { it.amount }
                                // postValue updates value on a later main-thread pass. For that
                                // reason this callback reads sortedList directly instead of
                                // recommendedOffers.value.
                                recommendedOffers.postValue(sortedList.toMutableList())

                                if (promoCode.isEmpty()) {

                                    quickSelection = true

                                    val firstRechargeAmount =
                                        sortedList.find { it.first_recharge == true }?.amount?.toInt() ?: 0
                                    val recommondAmount =
                                        sortedList.find { it.isRecommended == true }?.amount?.toInt() ?: 0

                                    // Preselect: intent amount, then first-recharge offer, then recommended offer, else 100
                                    val finalAmount =
                                        if (showValue > 0) showValue.toString() else if (firstRechargeAmount.toString().isNotEmpty() && firstRechargeAmount.toString() != "0") firstRechargeAmount.toString() else if (recommondAmount.toString().isNotEmpty() && recommondAmount.toString() != "0") recommondAmount.toString() else "100"
                                    // Example: showValue 0, no first-recharge offer and a
                                    // recommended offer of 500.0 give "500". Amounts are truncated
                                    // first, so an offer of 199.9 yields "199", and the lookup
                                    // below then finds no exact match.
                                    log("finalAmount",finalAmount + " - " + showValue.toString() + " - " + firstRechargeAmount.toString() + " - " + recommondAmount.toString())
                                    val recommondFiltered =
                                        sortedList.find { it.amount == finalAmount.toDouble() }

                                    // Setting the text fires the amount watcher before the offer
                                    // is applied below.
                                    mBinding.etAddCash.setText(finalAmount)
                                    if (recommondFiltered != null && recommondFiltered != RecommendedOffers()) {
                                        // index is set before applyPromoCode so that later
                                        // updateUi calls highlight this offer.
                                        index = sortedList.indexOf(recommondFiltered)
                                        recommondFiltered.extra.let {
                                            if ((it ?: 0) > 0) {
                                                mBinding.edtPromoCode.setText("JALTETRA_" + recommondFiltered.extra)
                                                applyPromoCode(it ?: 0, finalAmount.toDouble() ?: 0.0)
                                            }
                                        }
                                    }
                                } else {
                                    // Intent promo path. The amount field gets showValue, which is
                                    // "0" when none was passed. Then the code is shown and sent to
                                    // the server. Clearing promoCode afterwards keeps it from
                                    // being sent again.
                                    mBinding.etAddCash.setText(showValue.toString())
                                    mBinding.edtPromoCode.setText(promoCode)
                                    applyPromoCodeApi(promoCode)
                                    quickSelection = false
                                    promoCode = ""
                                }
                                (mBinding.recQuickSelect.adapter as QuickSelectorAdapter).submitList(
                                    sortedList
                                )
                            }
                        }
                    }
                    // Handled the same way as promo-code errors.
                    Status.ERROR -> {
                        try {
                            if (isJSONValid(it.message!!)) {
                                val jObjError = JSONObject(it.message)
                                if (jObjError.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    AppLogger.e("ERROR==>" + jObjError.getString("message"))
                                } else {
                                    AppLogger.e("ERROR==>" + it.data!!.message)
                                }
                            } else {
                                if (checkInternetError(it.message!!)) {
                                    noInternetPopUp()
                                } else {
                                    mActivity.toast(
                                        checkInvalidTokenError(it.message)
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            if (checkInternetError(it.message!!)) {
                                noInternetPopUp()
                            } else {
                                mActivity.toast(
                                    checkInvalidTokenError(it.message)
                                )
                            }
                        }
                    }
                    Status.LOADING -> {
                    }
                }
            }
        }
    }

    /**
     * Picks the first offer with a non-zero extra in ascending order, which is the smallest amount
     * carrying an extra. Nothing shows until the offer list has loaded.
     */
    fun offerMissDialog() {
        val recommondOpt = sortedList.filter { it.extra != 0 }
        if (recommondOpt.isNotEmpty()) {
            val item = recommondOpt.first()
            val quickAmount = item.quickAmount
            val extraAmount = item.extraAmount
            val dialog = Dialog(mActivity)
            val dialogBinding = BottomsheetMissOfferDilaogBinding.inflate(LayoutInflater.from(mActivity))
            dialog.setContentView(dialogBinding.root)
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window?.setGravity(Gravity.BOTTOM)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialogBinding.txtOffer.text =
                if (extraAmount.contains("Extra")) "Get $extraAmount Cash by adding $quickAmount now" else "Get $extraAmount Extra Cash by adding $quickAmount now"
            dialogBinding.btnAddCash.text = "Add ${quickAmount}"
            dialogBinding.imgCross.setOnClickListener {
                dialog.dismiss()
            }
            dialogBinding.btnLeaveOffer.setOnClickListener {
                if (dialog.isShowing) dialog.dismiss()
                // Leaving the offer closes the dialog and finishes the whole activity.
                mActivity.finish()
            }
            // Launches payment with the same extras as setOnQuickSelectListener, without the ₹10
            // check.
            dialogBinding.btnAddCash.setOnClickListener {
                Intent(mActivity, PaymentMethodsActivity::class.java).apply {
                    putExtra("amountAdd", item.amount.toString())
                    putExtra("recommond_id", item._id)
                    putExtra("discount_amount", item.extra.toString())
                    putExtra("AddType", 1001)
                }.also { mActivity.startActivityForResult(it, 100) }
                backOffer = true
                if (dialog.isShowing) dialog.dismiss()
            }
            dialog.show()
        }
    }

    /**
     * Clears both the local and the server offer state and restores the APPLY button.
     * quickSelection changes only when true is passed; the default leaves it as it was.
     */
    fun onRemoveCoupon(
        quickSelectionRemove: Boolean? = false
    ) {
        if (quickSelectionRemove == true) { quickSelection = false }
        mBinding.txtPromoApply.isVisible = false
        mBinding.edtPromoCode.isSelected = false
        mBinding.edtPromoCode.isEnabled = true
        mBinding.btnApply.isEnabled = true
        mBinding.txtTotalDeposit.isVisible = false
        couponId = ""
        couponData = null
        discountAmounts = ""
        validDiscountAmount = 0.0
        promoBalance = 0
        // Clearing the field fires the promo watcher, which hides the cross because the text is
        // empty.
        mBinding.edtPromoCode.setText("")
        mBinding.btnApply.text = "APPLY"
        mBinding.btnApply.backgroundTintList = ContextCompat.getColorStateList(
            mActivity, R.color.blue_300
        )
        (mBinding.recQuickSelect.adapter as QuickSelectorAdapter).updateUi(index)
    }

    /**
     * Percentage coupons take amount × discountAmount / 100, capped at maxDiscountAmount. For
     * example, 1000 at 10% with a cap of 50 gives 50. Flat coupons take the smaller of
     * discountAmount and the cap, e.g. 30 against 50 gives 30.
     */
    fun updateOfferValue(amount: Int, couponData: CouponDataModel) {
        validDiscountAmount = if (couponData.percentage) {
            val discount = (amount * couponData.discountAmount) / 100.0
            if (discount < couponData.maxDiscountAmount) discount else couponData.maxDiscountAmount
        } else {
            if (couponData.discountAmount < couponData.maxDiscountAmount) couponData.discountAmount else couponData.maxDiscountAmount
        }
        discountAmounts = validDiscountAmount.toString()
        // Always hides the total line and rewrites the promo text. Whether txtPromoApply is
        // visible is left to the apply and remove methods.
        mBinding.txtTotalDeposit.isVisible = false
        mBinding.txtPromoApply.text = "You Get ₹" +  String.format("%.2f", validDiscountAmount) + " Extra!"
        val combinedAmount = amount + validDiscountAmount
        mBinding.txtTotalDeposit.text = "₹" + amount.toString().trim() + " + ₹" + String.format("%.2f", validDiscountAmount) + " Extra =  ₹" + String.format("%.2f", combinedAmount)
    }
}
