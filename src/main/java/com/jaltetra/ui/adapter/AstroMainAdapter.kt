/*
 * Builds one scrolling astrologer feed that mixes single astrologer rows with three horizontal
 * carousel sections. buildList sorts the extras into three groups by their special_category tags
 * and slots each group after a fixed astrologer index. It wraps every entry in a UiModel subclass
 * and hands the list to ListAdapter, which diffs it with DiffCallback. getItemViewType,
 * onCreateViewHolder and onBindViewHolder have to map the wrapper kinds to the same view types.
 * AstroVH draws a full row, and ExtraVH draws a section that owns a nested GuideAdapter. Rows read
 * serviceType from AppPreferencesHelper each time they bind, and every click goes out through
 * OnItemActionListener.
 */
package com.jaltetra.ui.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.databinding.DashboardItemExtraLayoutBinding
import com.jaltetra.databinding.ItemChatUserLayoutBinding
import com.jaltetra.databinding.ItemExtraLayoutBinding
import com.jaltetra.local.AppPreferencesHelper
import com.jaltetra.model.AstrologerprofileModel
import com.jaltetra.ui.interfaces.OnItemActionListener
import com.jaltetra.utils.buildImageUrl
import com.jaltetra.utils.checkPermissionsCam
import com.jaltetra.utils.cleanPrice
import com.jaltetra.utils.getCountryCode
import com.jaltetra.utils.getFlagEmoji
import com.jaltetra.utils.requestPermissionsCam
import java.util.Locale

class AstroMainAdapter(
    val mActivity: Activity, private val listener: OnItemActionListener
) : ListAdapter<AstroMainAdapter.UiModel, RecyclerView.ViewHolder>(DiffCallback()) {

    /**
     * View-type codes. They must stay distinct because getItemViewType, onCreateViewHolder,
     * ExtraVH.bind and GuideVH.bind all branch on them.
     */
    private var TYPE_ASTRO = 0
    private val TYPE_REGIONAL = 1
    private val TYPE_HIDDEN = 2
    private val TYPE_GLOBAL = 3


    /**
     * Replaces the whole list rather than appending to it. With 8 astrologers and all three groups
     * non-empty, the result is A0 A1 A2 Regional A3 A4 Hidden A5 A6 Global A7, which is 11
     * entries. With fewer than 3 astrologers, no section is inserted. An extra whose
     * special_category matches more than one tag appears in each matching section.
     */
    fun buildList(astrologers: List<AstrologerprofileModel>, extras: List<AstrologerprofileModel>) {

        val list = mutableListOf<UiModel>()

        /**Regional List*/
        val regionalGuides = extras.filter { it.special_category?.contains("is_regional_guides") == true }

        /**Hidden List*/
        val hiddenGems = extras.filter { it.special_category?.contains("is_hidden_gems") == true }

        /**Global List*/
        val globalGuides = extras.filter { it.special_category?.contains("is_global_guides") == true }


        // The checks use the index into astrologers, not the size of list. Sections inserted
        // earlier therefore don't move the later insertion points.
        astrologers.forEachIndexed { index, item ->
            list.add(UiModel.AstroItem(item))

            // Insert after the 3rd astrologer
            if (index == 2) {
                // An empty group adds no wrapper, so no empty carousel is ever shown.
                if (regionalGuides.isNotEmpty()) {
                    list.add(UiModel.RegionalGuides(regionalGuides))
                }
            }
            // Insert after the 5th astrologer
            if (index == 4) {
                if (hiddenGems.isNotEmpty()) {
                    list.add(UiModel.HiddenGems(hiddenGems))
                }
            }

            // Insert after the 7th astrologer
            if (index == 6) {
                if (globalGuides.isNotEmpty()) {
                    list.add(UiModel.GlobalGuides(globalGuides))
                }
            }

        }

        // ListAdapter computes the diff against the previous list before the new items appear.
        submitList(list)
    }

    override fun getItemViewType(position: Int): Int {
        // The when is exhaustive over the sealed UiModel, so adding a wrapper subclass forces a
        // new branch here.
        return when (getItem(position)) {
            is UiModel.AstroItem -> TYPE_ASTRO
            is UiModel.RegionalGuides -> TYPE_REGIONAL
            is UiModel.HiddenGems -> TYPE_HIDDEN
            is UiModel.GlobalGuides -> TYPE_GLOBAL
        }
    }

    // ---------- VIEWHOLDERS ----------

    var reBouncing: Long = 0

    /**
     * All three section types inflate the same layout. ExtraVH.bind then shows the matching
     * sub-layout, and any other code throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return if (viewType == TYPE_ASTRO) {
            val view = ItemChatUserLayoutBinding.inflate(inflater, parent, false)
            AstroVH(view)
        } else {
            if (viewType != TYPE_REGIONAL && viewType != TYPE_HIDDEN && viewType != TYPE_GLOBAL) {
                throw IllegalArgumentException("Invalid viewType")
            }
            val view = DashboardItemExtraLayoutBinding.inflate(inflater, parent, false)
            ExtraVH(view)
        }

    }

    /**
     * The casts are safe only while getItemViewType and onCreateViewHolder pair AstroItem with
     * AstroVH and every section with ExtraVH.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is UiModel.AstroItem -> (holder as AstroVH).bind(item.data)
            is UiModel.RegionalGuides -> (holder as ExtraVH).bind(
                "Regional Guides",
                "Break language barriers and experience astrology in the comfort of your native tongue.",
                item.items, TYPE_REGIONAL
            )

            is UiModel.HiddenGems -> (holder as ExtraVH).bind(
                "Hidden Gems",
                "Uncover the mysteries of your life with the wisdom of our unique astrologers.",
                item.items, TYPE_HIDDEN
            )

            is UiModel.GlobalGuides -> (holder as ExtraVH).bind(
                "Global Guides",
                "Connect with international astrologers for unique insights - guidance knows no limits.",
                item.items, TYPE_GLOBAL
            )
        }
    }

    // ---------------- Astrologer VH
    inner class AstroVH(private val mBinding: ItemChatUserLayoutBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        /**
         * Rows are recycled, so each text, visibility, listener and enabled state is written on
         * every bind and not left over from an earlier astrologer.
         */
        fun bind(item: AstrologerprofileModel) {
            mBinding.txtAstroName.text = item.name
            mBinding.txtAstroType.text = item.getDisplayExperties()
            mBinding.txtAstroLanguage.text = item.languages?.joinToString(", ") ?: ""

            // getUsablePromo returns a pair: first is the promo text, and second decides whether
            // the promo is visible.
            val offerResult = item.getUsablePromo()
            mBinding.tvUsablePromo.text = offerResult.first
            mBinding.tvUsablePromo.visibility =
                if (offerResult.second) View.VISIBLE else View.GONE

            // Only the text half of the rating pair is used.
            mBinding.txtStar.text = item.getDisplayRating().first
            // Get text visibility (0 or 4)
            mBinding.tvUsablePromo.visibility = if (offerResult.second) View.VISIBLE else View.INVISIBLE

            displayExperienceInt(item.experience, mBinding.txtAstroExperience)

            /**Live Status*/
            val status = item.available_status?.lowercase(Locale.ROOT)
            // The status is lowercased with Locale.ROOT, so "ONLINE" and "Online" both match. A
            // null or unknown status falls to the else branch.
            when (status) {
                "online" -> {
                    // A positive wait time replaces the Online badge with a busy badge. For
                    // example, wait_time 5 shows "Wait - 5 min" with no dot icon.
                    if (item.wait_time > 0) {
                        mBinding.tvStatus.text = "Wait - ${item.wait_time} min"
                        mBinding.tvStatus.setBackgroundResource(R.drawable.bg_busy_background)
                        mBinding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                    } else {
                        mBinding.tvStatus.text = "Online"
                        mBinding.tvStatus.setBackgroundResource(R.drawable.bg_green_top_right_bottom_left_corner_background)
                        mBinding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_white_dot, 0, 0, 0
                        )
                    }
                }

                "offline" -> {
                    mBinding.tvStatus.text = "Offline"
                    mBinding.tvStatus.setBackgroundResource(R.drawable.bg_offline_background)
                    mBinding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }

                else -> {
                    mBinding.tvStatus.text = ""
                    mBinding.tvStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }

            // percentageOff is text. "12.5" parses to 12.5 and shows as "12% OFF" because toInt
            // truncates. A blank, unparsable or zero value hides the badge.
            val offerPercent = item.percentageOff.toDoubleOrNull() ?: 0.0
            mBinding.tvOffer.visibility = if (offerPercent > 0.0) View.VISIBLE else View.GONE
            if (mBinding.tvOffer.visibility == View.VISIBLE) {
                val displayOffer = offerPercent.toInt()
                mBinding.tvOffer.text = "$displayOffer% OFF"
            }

            // serviceType is read from the shared preferences singleton at bind time. A change
            // only shows on rows bound afterwards.
            val serviceType = AppPreferencesHelper.instance.serviceType
            mBinding.btnChat.visibility = View.VISIBLE
            mBinding.btnVideoChat.visibility = if (serviceType == "call") View.VISIBLE else View.GONE

            // available_for is matched case-insensitively. A null list makes every flag false.
            val isChatAvailable = item.available_for?.any { it.equals("Chat", ignoreCase = true) } == true
            var isCallAvailable = item.available_for?.any { it.equals("Call", ignoreCase = true) } == true
            var isVideoAvailable = item.available_for?.any { it.equals("Video", ignoreCase = true) } == true


            // Only "chat" and "call" set labels, pricing and button listeners here.
            when (serviceType) {
                "chat" -> {
                    /**Chat Button*/
                    mBinding.btnVideoChat.visibility = View.INVISIBLE
                    mBinding.btnChat.visibility = View.VISIBLE
                    mBinding.btnChat.text = "Chat"
                    mBinding.btnChat.alpha = 1.0f
                    // An unavailable service leaves the button visible but disabled and dimmed to
                    // 20% alpha.
                    mBinding.btnChat.isEnabled = isChatAvailable
                    mBinding.btnChat.alpha = when {
                        !isChatAvailable -> 0.20f
                        else -> 1.0f
                    }
                    // applyPricing runs after the labels above and overwrites btnChat's text with
                    // the offer-specific label.
                    applyPricing(item, mBinding, serviceType, item.chatCharges(), item.offerChatCharges())

                    // bindingAdapterPosition is read when the click happens, so it reflects the
                    // row's current position even if items moved after binding.
                    mBinding.btnChat.setOnClickListener {
                        if (isChatAvailable) listener.onChatClick(bindingAdapterPosition, item, "chat")
                    }
                }

                "call" -> {
                    /**Call and Video Button*/
                    mBinding.btnVideoChat.visibility = View.VISIBLE
                    mBinding.btnChat.visibility = View.VISIBLE
                    mBinding.btnChat.text = "Call"
                    mBinding.btnVideoChat.text = "Video"
                    mBinding.btnChat.alpha = 1.0f
                    mBinding.btnVideoChat.alpha = 1.0f
                    mBinding.btnChat.isEnabled = isCallAvailable
                    mBinding.btnChat.alpha = when {
                        !isCallAvailable -> 0.20f
                        else -> 1.0f
                    }

                    mBinding.btnVideoChat.isEnabled = isVideoAvailable
                    mBinding.btnVideoChat.alpha = when {
                        !isVideoAvailable -> 0.20f
                        else -> 1.0f
                    }
                    applyPricing(item, mBinding, serviceType, item.callCharges(), item.offerCallCharges())

                    /**Call Handling*/
                    mBinding.btnChat.setOnClickListener {
                        // Both audio and video taps need the camera/permission check to pass. When
                        // it fails, permissions are requested and the user has to tap again after
                        // granting.
                        if (checkPermissionsCam(mActivity)) {
                            listener.onChatClick(bindingAdapterPosition, item, "audio")
                        } else {
                            requestPermissionsCam(mActivity)
                        }
                    }

                    /**Video Handling*/
                    mBinding.btnVideoChat.setOnClickListener {
                        if (checkPermissionsCam(mActivity)) {
                            listener.onChatClick(bindingAdapterPosition, item, "video")
                        } else {
                            requestPermissionsCam(mActivity)
                        }
                    }
                }
            }

            // Loads the profile image into imgAstro, with ic_bg_astro as the fallback drawable.
            buildImageUrl(mBinding.imgAstro, item.profile, R.drawable.ic_bg_astro, 20)

            // Tapping anywhere on the row, outside the buttons, reports a plain item click with
            // the current position.
            mBinding.clMain.setOnClickListener {
                listener.onItemClick(bindingAdapterPosition, item)
            }
        }


        /**
         * Offers are checked in a fixed order: first-free, then 1-rupee, then 20-percent, then the
         * plain price. Only the first match applies, and each check must return exactly true. For
         * example, with base 30.0, discount 15.0 and hasDiscount true and no offer, txtAstroFee
         * shows ₹ plus cleanPrice(30.0) without "/min", and txtAstroDiscountFee shows ₹ plus
         * cleanPrice(15.0) followed by "/min".
         */
        private fun applyPricing(
            model: AstrologerprofileModel, binding: ItemChatUserLayoutBinding, serviceType: String, baseCharge: Double, discountCharge: Double
        ) {
            // Normal price (with /min or without if discount exists)
            val normalPrice = if (model.hasDiscount()) cleanPrice(baseCharge) else "${cleanPrice(baseCharge)}/min"

            // Always clean discount price
            val discountPrice = cleanPrice(discountCharge)

            // Default buttons
            binding.btnChat.text = serviceType.replaceFirstChar { it.uppercase() }
            // Default labels are written before the branches, so every branch starts from known
            // text.
            binding.btnVideoChat.text = mActivity.getString(R.string.video)

            // Hide extra views by default
            binding.txtAstroDiscountFee.visibility = View.GONE
            // The extra price views start hidden, so a recycled row can't keep the strike or
            // discount views from a previous astrologer.
            binding.view.visibility = View.GONE
            binding.viewRed.visibility = View.GONE

            when {
                // First-free labels both buttons as free and always shows view. The discounted fee
                // and viewRed appear only when hasDiscount is true.
                model.is_first_chat_free() == true -> {
                    binding.btnChat.text = "Free ${serviceType.replaceFirstChar { it.uppercase() }}"
                    binding.btnVideoChat.text = "Free Video"

                    binding.view.visibility = View.VISIBLE
                    binding.txtAstroDiscountFee.visibility = if (model.hasDiscount()) View.VISIBLE else View.GONE
                    binding.viewRed.visibility = if (model.hasDiscount()) View.VISIBLE else View.GONE
                    binding.txtAstroDiscountFee.text = "₹$discountPrice/min"
                    binding.txtAstroFee.text = "₹$normalPrice"
                }

                // The 1-rupee offer puts is_1_rs_offer_charge() into both button labels. Its fee
                // area follows the same hasDiscount rule as first-free.
                model.is_1_rs_offer() == true -> {
                    binding.btnChat.text =
                        "${serviceType.replaceFirstChar { it.uppercase() }} ₹${model.is_1_rs_offer_charge()}"
                    binding.btnVideoChat.text = "Video ₹${model.is_1_rs_offer_charge()}"

                    binding.view.visibility = View.VISIBLE
                    binding.viewRed.visibility = if (model.hasDiscount()) View.VISIBLE else View.GONE

                    binding.txtAstroDiscountFee.visibility = if (model.hasDiscount()) View.VISIBLE else View.GONE
                    binding.viewRed.visibility = if (model.hasDiscount()) View.VISIBLE else View.GONE
                    binding.txtAstroDiscountFee.text = "₹$discountPrice/min"
                    binding.txtAstroFee.text = "₹$normalPrice"
                }

                // The 20-percent offer builds the fee text inline with the same "/min" rule as
                // normalPrice. Both buttons show offer_20Percent_price.
                model.is_offer_20Percent() == true -> {
                    binding.txtAstroDiscountFee.visibility = if (model.hasDiscount()) View.VISIBLE else View.GONE
                    binding.view.visibility = View.VISIBLE
                    binding.viewRed.visibility = if (model.hasDiscount()) View.VISIBLE else View.GONE
                    binding.txtAstroDiscountFee.text = "₹${cleanPrice(discountCharge)}/min"
                    binding.txtAstroFee.text = if (model.hasDiscount()) "₹${cleanPrice(baseCharge)}" else "₹${cleanPrice(baseCharge)}/min"

                    binding.btnChat.text = "${serviceType.replaceFirstChar { it.uppercase() }} ₹${model.offer_20Percent_price}"
                    binding.btnVideoChat.text = "Video ₹${model.offer_20Percent_price}"
                }

                else -> {
                    // With no offer, view follows hasDiscount and viewRed stays hidden. The
                    // buttons show just the service name and the localized "video" string.
                    binding.txtAstroDiscountFee.visibility = if (model.hasDiscount()) View.VISIBLE else View.GONE
                    binding.view.visibility = if (model.hasDiscount()) View.VISIBLE else View.GONE
                    binding.btnChat.text = serviceType.replaceFirstChar { it.uppercase() }
                    binding.btnVideoChat.text = mActivity.getString(R.string.video)
                    binding.txtAstroDiscountFee.text = "₹$discountPrice/min"
                    binding.txtAstroFee.text = "₹$normalPrice"
                    binding.viewRed.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Extra-astrologer clicks from nested carousels pass through here to the listener.
     */
    private fun handleExtraAstroClick(item: AstrologerprofileModel, chatType: String) {
        listener.onItemClickExtraAstro(item, chatType)
    }

    /**
     * Appends plain astrologer rows after everything already present, including any section
     * wrappers. Each model's chatType is set to type before it is wrapped. Because DiffCallback
     * compares chatType, the same _id with a different type counts as a different item.
     */
    fun addData(newData: List<AstrologerprofileModel>, type: String) {
        /**Append new list to existing list*/
        val newList = currentList.toMutableList()
        for (astrologer in newData) {
            astrologer.chatType = type
            newList.add(UiModel.AstroItem(astrologer))
        }
        submitList(newList)
    }

    // ---------------- Extra VH
    inner class ExtraVH(private val binding: DashboardItemExtraLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Exactly one of the three sub-layouts is made visible, and the background color matches
         * the section. The view-all tap sends the type code, the category tag used by buildList,
         * the resolved color int, and the title and subtitle.
         */
        fun bind(
            titleText: String, subText: String, items: List<AstrologerprofileModel>, type: Int
        ) {
            // Title and subtitle based on type
            if (type == TYPE_REGIONAL) {
                // The color is resolved once and used both for the background and for the view-all
                // callback, so the opened screen can reuse it.
                val colorCodeRegional = ContextCompat.getColor(binding.root.context, R.color.color_yellow)
                binding.mainLayout.setBackgroundColor(colorCodeRegional)
                binding.tvTitleRegional.text = titleText
                binding.tvSubtitleRegional.text = subText
                binding.clLayoutRegional.visibility = View.VISIBLE
                binding.clLayoutGlobal.visibility = View.GONE
                binding.clLayoutHiddenGems.visibility = View.GONE

                binding.tvViewAllRegional.setOnClickListener {
                    listener.onViewAllClick(type, "is_regional_guides", colorCodeRegional, titleText, subText)
                }
            } else if (type == TYPE_HIDDEN) {
                val colorCodeHidden = ContextCompat.getColor(binding.root.context, R.color.green_300)
                binding.mainLayout.setBackgroundColor(colorCodeHidden)
                binding.tvTitleHiddenGems.text = titleText
                binding.tvSubtitleHiddenGems.text = subText
                binding.clLayoutRegional.visibility = View.GONE
                binding.clLayoutGlobal.visibility = View.GONE
                binding.clLayoutHiddenGems.visibility = View.VISIBLE

                binding.tvViewAllHiddenGems.setOnClickListener {
                    listener.onViewAllClick(type, "is_hidden_gems", colorCodeHidden, titleText, subText)
                }
            } else if (type == TYPE_GLOBAL) {
                val colorCodeGlobal = ContextCompat.getColor(binding.root.context, R.color.blue_color_600)
                binding.mainLayout.setBackgroundColor(colorCodeGlobal)
                binding.tvTitleGlobal.text = titleText
                binding.tvSubtitleGlobal.text = subText
                binding.clLayoutRegional.visibility = View.GONE
                binding.clLayoutGlobal.visibility = View.VISIBLE
                binding.clLayoutHiddenGems.visibility = View.GONE

                binding.tvViewAllGlobal.setOnClickListener {
                    listener.onViewAllClick(type, "is_global_guides", colorCodeGlobal, titleText, subText)
                }
            }

            // Setup nested RecyclerView
            binding.rvGuides.layoutManager = LinearLayoutManager(binding.root.context, RecyclerView.HORIZONTAL, false)
            // A new GuideAdapter and layout manager are created on every bind. The nested list is
            // rebuilt rather than diffed.
            binding.rvGuides.adapter = GuideAdapter(items, type)
        }
    }

    /**
     * Truncates the experience to whole years. For example, 1.9 shows "1 year of Experience", and
     * 0.5 passes the >0 check and shows "0 years of Experience". Zero or negative values hide the
     * view.
     */
    private fun displayExperienceInt(itemDetail: Double, txtAstroExperience: TextView) {
        if (itemDetail > 0) {
            val years = itemDetail.toInt() // drop decimal
            txtAstroExperience.text = "$years ${if (years == 1) "year of Experience" else "years of Experience"}"
            txtAstroExperience.visibility = View.VISIBLE
        } else {
            txtAstroExperience.visibility = View.GONE
        }
    }

    // ---------------- GuideAdapter inside AstroMainAdapter
    inner class GuideAdapter(
        private val items: List<AstrologerprofileModel>, val type: Int
    ) : RecyclerView.Adapter<GuideAdapter.GuideVH>() {

        inner class GuideVH(private val binding: ItemExtraLayoutBinding) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * Fills one carousel card. The fee layout follows the current serviceType, and the
             * caption follows the section type the GuideAdapter was created with.
             */
            fun bind(item: AstrologerprofileModel) {
                buildImageUrl(binding.ivGuide, item.profile, R.drawable.astro_placeholder, 20)

                val serviceType = AppPreferencesHelper.instance.serviceType
                if (serviceType == "chat") {
                    binding.tvChat.text = "Chat"
                    binding.ivChatIcon.setImageResource(R.drawable.ic_chat_unselected)
                    val baseCharge = item.chatCharges()
                    val discountCharge = item.offerChatCharges()

                    // An exact 0.0 offer charge means no discount. For chat, a discount also drops
                    // "/min" from the base fee, so only the discounted fee carries the unit.
                    if (discountCharge == 0.0) {
                        binding.txtAstroDiscountFee.visibility = View.GONE
                        binding.view.visibility = View.GONE
                        binding.txtAstroFee.text = "₹${cleanPrice(baseCharge)}/min"
                    } else {
                        binding.txtAstroDiscountFee.visibility = View.VISIBLE
                        binding.view.visibility = View.VISIBLE
                        binding.txtAstroDiscountFee.text = "₹${cleanPrice(discountCharge)}/min"
                        binding.txtAstroFee.text = "₹${cleanPrice(baseCharge)}"
                    }
                } else if (serviceType == "call") {
                    binding.tvChat.text = "Call"
                    binding.ivChatIcon.setImageResource(R.drawable.ic_call_unselected)
                    val baseCharge = item.callCharges()
                    val discountCharge = item.offerCallCharges()

                    // In call mode the base fee always keeps "/min", whether or not a discounted
                    // fee is also shown.
                    binding.txtAstroFee.text = "₹${cleanPrice(baseCharge)}/min"
                    if (discountCharge == 0.0) {
                        binding.txtAstroDiscountFee.visibility = View.GONE
                        binding.view.visibility = View.GONE
                    } else {
                        binding.txtAstroDiscountFee.visibility = View.VISIBLE
                        binding.view.visibility = View.VISIBLE
                        binding.txtAstroDiscountFee.text = "₹${cleanPrice(discountCharge)}/min"
                    }
                }

                // A view keeps only its last click listener. After these assignments, the card,
                // its detail area and the image all call onItemClickExtraAstro, and
                // constConnecting calls onItemClickExtraConnecting.
                val onItemClick = View.OnClickListener { listener.onItemClickExtraAstro(item, serviceType) }
                val onItemConnectingClick =
                    View.OnClickListener { listener.onItemClickExtraConnecting(item, serviceType) }

                binding.constConnecting.setOnClickListener(onItemConnectingClick)
                binding.layoutExtraAdapter.setOnClickListener { handleExtraAstroClick(item, serviceType) }
                binding.ivGuide.setOnClickListener { handleExtraAstroClick(item, serviceType) }

                binding.layoutExtraAdapter.setOnClickListener(onItemClick)
                binding.clAstroDetail.setOnClickListener(onItemClick)
                binding.ivGuide.setOnClickListener(onItemClick)

                // The caption under the name depends on the section: regional language, bio, or
                // country.
                when (type) {
                    TYPE_REGIONAL -> {
                        binding.tvLanguage.text = item.regional_language ?: ""
                        binding.tvName.text = item.name
                        binding.clAstroDetail.setBackgroundColor(
                            ContextCompat.getColor(
                                binding.root.context, R.color.cream_color
                            )
                        )
                    }

                    TYPE_HIDDEN -> {
                        binding.tvLanguage.text = item.bio ?: ""
                        binding.tvName.text = item.name
                        binding.clAstroDetail.setBackgroundColor(
                            ContextCompat.getColor(
                                binding.root.context, R.color.cream_color
                            )
                        )
                    }

                    TYPE_GLOBAL -> {
                        binding.tvLanguage.text = item.country ?: "World"
                        binding.tvName.text = item.name
                        binding.clAstroDetail.setBackgroundColor(
                            ContextCompat.getColor(
                                binding.root.context, R.color.white
                            )
                        )
                        // The country caption is rebuilt with a flag in front. If getCountryCode
                        // returns null, a white flag emoji is used instead.
                        val countryName = item.country
                        val countryCode = getCountryCode(countryName)
                        val countryFlag = countryCode?.let { getFlagEmoji(it) } ?: "🏳️"
                        binding.tvLanguage.text = "$countryFlag  $countryName"
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideVH {
            val binding = ItemExtraLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GuideVH(binding)
        }

        override fun onBindViewHolder(holder: GuideVH, position: Int) {
            holder.bind(items[position])
        }

        /**
         * Item count comes straight from the list captured when the nested adapter was created.
         */
        override fun getItemCount(): Int = items.size
    }


    // ---------- WRAPPER ----------
    sealed class UiModel {
        /**
         * Data classes give structural equals, which areContentsTheSame relies on. Equality of the
         * wrapped models depends on AstrologerprofileModel's own equals.
         */
        data class AstroItem(val data: AstrologerprofileModel) : UiModel()
        data class RegionalGuides(val items: List<AstrologerprofileModel>) : UiModel()
        data class HiddenGems(val items: List<AstrologerprofileModel>) : UiModel()
        data class GlobalGuides(val items: List<AstrologerprofileModel>) : UiModel()
    }

    /**
     * Only two AstroItem entries can be the same item, matched on both _id and chatType. Any
     * section wrapper always compares as a different item, so each submit removes and re-inserts
     * sections rather than updating them in place.
     */
    class DiffCallback : DiffUtil.ItemCallback<UiModel>() {
        override fun areItemsTheSame(oldItem: UiModel, newItem: UiModel): Boolean {
            return if (oldItem is UiModel.AstroItem && newItem is UiModel.AstroItem) {
                oldItem.data._id == newItem.data._id && oldItem.data.chatType == newItem.data.chatType
            } else false
        }

        /**
         * Contents are compared with the wrappers' data-class equality. A section changes whenever
         * its list of models differs.
         */
        override fun areContentsTheSame(oldItem: UiModel, newItem: UiModel): Boolean = oldItem == newItem
    }
}
