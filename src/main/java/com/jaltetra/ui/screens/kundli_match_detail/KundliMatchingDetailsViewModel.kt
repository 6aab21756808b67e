/*
 * ViewModel for the kundli matching details screen, which requests the match result, fills the
 * toolbar, names and report text, and publishes the point breakdown as LiveData. setVariable must
 * run first, because it assigns mBinding and mActivity, which every other method reads. setIntent
 * then reads a serialized map from the launching Intent, wires both kundali buttons, and passes a
 * non-empty map to setupObservers. The SUCCESS branch there splits the ashtakoot points into the
 * conclusion report, a "total" item posted to totalPoint, and the remaining items posted to
 * astroKootList. The ERROR branch logs, shows a no-internet popup or toasts.
 */
package com.jaltetra.ui.screens.kundli_match_detail

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.jaltetra.apiclient.getKundaliMatching
import com.jaltetra.databinding.ActivityKundliMatchingDetailsBinding
import com.jaltetra.enums.ServerError
import com.jaltetra.enums.Status
import com.jaltetra.model.AshtkootItem
import com.jaltetra.ui.base.BaseRepository
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.screens.kundali_details.KundaliDetailsActivity
import com.jaltetra.utils.AppLogger
import com.jaltetra.utils.checkInternetError
import com.jaltetra.utils.checkInvalidTokenError
import com.jaltetra.utils.isJSONValid
import com.jaltetra.utils.log
import com.jaltetra.utils.toast
import org.json.JSONObject

class KundliMatchingDetailsViewModel(var baseRepository: BaseRepository) :
    BaseViewModel(baseRepository) {
    /**
     * Assigned only in setVariable, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mActivity: Activity
    lateinit var mBinding: ActivityKundliMatchingDetailsBinding
    var maleKundaliId = ""
    var femaleKundaliId = ""
    /**
     * Holds every ashtakoot item except the "total" and "conclusion" rows. postValue lets the
     * network callback publish it for observers on the main thread.
     */
    var astroKootList: MutableLiveData<List<AshtkootItem>> = MutableLiveData()
    /**
     * Holds the item titled "total", or an empty AshtkootItem when the response has none.
     */
    var totalPoint: MutableLiveData<AshtkootItem> = MutableLiveData()

    var listContent = listOf(
        "Represents spiritual compatibility is highest when the Varnas are the same.",
        "Indicates the degree of mutual attraction and control in the relationship, identifying who will be more dominant.",
        "Measures health, well-being, and lifespan of the partners, based on the birth star(Nakshatra).",
        "Represents sexual compatibility and the physical relationship between the couple, based on animal symbols.",
        "Assesses mental compatibility and mutual affection between the couple, based on the ruling planets of their Moon signs.",
        "Represents general nature and behavior, categorized into Deva, Manushya, and Rakshasa, indicating temperament match.",
        "Assesses emotional compatibility and harmony, based on the Moon signs and their positions relative to each other.",
        "Represents health and genetic compatibility, based on the three Doshas: Vata, Pitta, and Kapha. Vital for health and progeny."
    )
    fun setVariable(mBinding: ActivityKundliMatchingDetailsBinding) {
        this.mBinding = mBinding
        // Throws NullPointerException if no activity is attached to the navigator at this point.
        mActivity = getActivityNavigator()!!
        mBinding.toolbarLayout.txtBack.text = "Kundli Matching"
        mBinding.toolbarLayout.txtBack.visibility = View.VISIBLE
        mBinding.toolbarLayout.constMenu.visibility = View.GONE
        mBinding.toolbarLayout.ivSearch.visibility = View.GONE
        mBinding.toolbarLayout.tvWalletBadge.visibility = View.GONE
        mBinding.toolbarLayout.ivFilter.visibility = View.GONE
    }
    /**
     * Maps a score onto needle rotation as angle / 36 * 180, so 36 gives 180 degrees, 18 gives 90
     * and 27 gives 135. The five 36-degree segments cover that same 180-degree arc.
     */
    fun speedoMeter(angleValue: Double) {

        // Each of the five chart segments spans 36 degrees
        val visibleSweepAngle = 36
        mBinding.gaugeView.setSweepAngleFirstChart(visibleSweepAngle.toFloat())
        mBinding.gaugeView.setSweepAngleSecondChart(visibleSweepAngle.toFloat())
        mBinding.gaugeView.setSweepAngleThirdChart(visibleSweepAngle.toFloat())
        mBinding.gaugeView.setSweepAngleForthChart(visibleSweepAngle.toFloat())
        mBinding.gaugeView.setSweepAngleFifthChart(visibleSweepAngle.toFloat())

        // Animation from left to right
        val angle = angleValue.toFloat()

        // Calculate new target angle
        val targetAngle = (angle / 36) * 180

        // Always starts from 0, so each call sweeps the needle up from the left over one second
        // rather than moving it from its previous position.
        val animator = ValueAnimator.ofFloat(0f, targetAngle).apply {
            duration = 1000 // Animation duration in milliseconds
            addUpdateListener {
                val value = it.animatedValue as Float
                mBinding.gaugeView.setRotateDegree(value)
            }
        }
        animator.start() // Start animation

    }

    /**
     * Must be called after setVariable, since the listeners and name fields go through mBinding
     * and mActivity.
     */
    fun setIntent(intent: Intent) {
        val kundaliMatchingData =
            intent.getSerializableExtra("KundaliMatching") as? HashMap<String, String>
        intent.getStringExtra("kundaliId").toString()
        // When the extra is absent, toString turns the null into the text "null", and that text is
        // forwarded as kundliId.
        val boyKundaliId = intent.getStringExtra("savedBoyKundliId").toString()
        val girlKundaliId = intent.getStringExtra("savedGirlKundliId").toString()

        // Each button opens KundaliDetailsActivity with its own id and type and with the same
        // matching map, so the details screen can refer back to this match.
        mBinding.btnMaleKundali.setOnClickListener {
            mActivity.startActivity(Intent(mActivity, KundaliDetailsActivity::class.java).apply {
                putExtra("kundliId", boyKundaliId)
                putExtra("type", "male")
                putExtra("fromChat", true)
                putExtra("KundaliMatching", kundaliMatchingData)
            })
        }

        mBinding.btnFemaleKundali.setOnClickListener {
            mActivity.startActivity(Intent(mActivity, KundaliDetailsActivity::class.java).apply {
                putExtra("kundliId", girlKundaliId)
                putExtra("type", "female")
                putExtra("fromChat", true)
                putExtra("KundaliMatching", kundaliMatchingData)
            })
        }
        // A null or empty map leaves the names unchanged and sends no request.
        kundaliMatchingData?.let {
            if (it.isNotEmpty()) {
                mBinding.txtBoyName.text = it["m_name"]
                mBinding.txtGirlName.text = it["f_name"]
                setupObservers(it)
            }
        }
    }

    /**
     * Throws on a null map or on a binding with no lifecycle owner. The observation lasts as long
     * as that owner's lifecycle.
     */
    fun setupObservers(kundaliMatch: HashMap<String, String>?) {
        getKundaliMatching(baseRepository, kundaliMatch!!).observe(mBinding.lifecycleOwner!!) {
            it?.let { resource ->
                when (resource.status) {
                    Status.SUCCESS -> {
                        resource.data?.let { it1 ->
                            val data = it1.data
                            // The title match ignores case and takes the first hit. Without one,
                            // the empty fallback item has no report, so the details text gets no
                            // content.
                            val conclusion =
                                data?.ashtkootPoints?.find { item -> item.title?.lowercase() == "conclusion" }
                                    ?: AshtkootItem()
                            mBinding.txtMatchingDetails.text = conclusion.report
                            val totalPoints =
                                data?.ashtkootPoints?.find { item -> item.title?.lowercase() == "total" }
                                    ?: AshtkootItem()
                            totalPoint.postValue(totalPoints)
                            log("kundali", data?.ashtkootPoints.toString())
                            var astkootList = data?.ashtkootPoints ?: emptyList()
                            // Items with a null title stay in the list, because null.lowercase()
                            // yields null, which is not in the exclusion list.
                            astkootList = astkootList.filter { !listOf("total", "conclusion").contains(it.title?.lowercase()) }
                            astroKootList.postValue(astkootList.toMutableList())
                        }
                    }

                    Status.LOADING -> {

                    }

                    Status.ERROR -> {
                        try {
                            // A null message throws here and is handled by the catch below, which
                            // falls back to an empty string.
                            val errorMsg = resource.message!!
                            if (isJSONValid(errorMsg)) {
                                val jsonObject = JSONObject(errorMsg)
                                // getInt throws if "code" is missing, which also lands in the
                                // catch. A bad-request code logs the server's message, and any
                                // other code logs the message from resource.data.
                                if (jsonObject.getInt("code") == ServerError.BAD_REQUEST.errorCode) {
                                    AppLogger.e("ERROR==> " + jsonObject.getString("message"))
                                } else {
                                    AppLogger.e("ERROR==> " + resource.data?.message)
                                }
                            } else if (checkInternetError(errorMsg)) {
                                noInternetPopUp()
                            } else {
                                mActivity.toast(checkInvalidTokenError(errorMsg))
                            }
                        } catch (e: Exception) {
                            if (checkInternetError(resource.message ?: "")) {
                                noInternetPopUp()
                            } else {
                                mActivity.toast(checkInvalidTokenError(resource.message ?: ""))
                            }
                        }
                    }

                }
            }
        }
    }
}
