/*
 * Shows a bottom sheet listing predefined chat messages taken from a LiveData passed to
 * newInstance. Tapping a message sends its description through the chat activity, scrolls the chat
 * list and closes the sheet. The sheet reuses the profile-selection layout: it hides that layout's
 * two buttons and switches between the list and an empty-state text as the LiveData changes.
 * Create it through newInstance, because onViewCreated dismisses the sheet at once when no view
 * model is set. The sheet's height is fixed once in onStart.
 */
package com.jaltetra.ui.screens_astrologer.chat_astrologer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaltetra.R
import com.jaltetra.callback.OnClickDialogue
import com.jaltetra.databinding.DialogSelectProfileBinding
import com.jaltetra.model.PredefinedMsg
import com.jaltetra.ui.adapter.PredefinedMsgAdapter

@Suppress("UNCHECKED_CAST")
class QuickRepliesBottomSheet : BottomSheetDialogFragment() {

    private lateinit var adapter: PredefinedMsgAdapter
    private var quickreplies: MutableLiveData<List<PredefinedMsg>?>? = null
    private var _binding: DialogSelectProfileBinding? = null
    private var isKundaliSelected: Boolean = false
    private var isKundliAvailable: Boolean = false
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null there.
     */
    private val binding get() = _binding!!
    private var mViewModel: ChatAstrologerViewModel? = null
    private var fromScreenBtnHide = false

    companion object {
        /**
         * The LiveData and view model are kept only in fields, not in the arguments bundle, so an
         * instance created any other way reaches onViewCreated with a null view model.
         */
        fun newInstance(
            item: MutableLiveData<List<PredefinedMsg>?>,
            onConfirm: OnClickDialogue, mViewModel: ChatAstrologerViewModel
        ): QuickRepliesBottomSheet = QuickRepliesBottomSheet().apply {
            this.quickreplies = item
            this.mViewModel = mViewModel
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogSelectProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a view model there is nothing to send through, so the sheet closes before any
        // view setup.
        if (mViewModel == null) {
            dismiss()
            return
        }

        // Outside taps and back presses do nothing, so the sheet closes only through the cancel
        // icon or by picking a reply.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        // Set title
        binding.tvTitle.text = "Quick Replies"

        // Update empty state text
        binding.tvEmptyState.text =
            mViewModel?.mActivity?.getString(R.string.no_pre_message_available_please_add_one)

        setupRecyclerView()

        binding.imgCancel.setOnClickListener {
            dismiss()
        }
    }

    private fun setupRecyclerView() {
        // The click lambda casts mActivity to ActivityChatAstrologer, so it throws
        // ClassCastException under any other activity.
        adapter = PredefinedMsgAdapter(
            mViewModel = mViewModel!!,
            from = "chat",
        ) {
            (mViewModel?.mActivity as ActivityChatAstrologer).emitSendMessage(it.descriptions)
            // The scroll is posted 100 ms later rather than run at once, giving the chat list time
            // to take the sent message before it scrolls past its current last item.
            mViewModel?.mBinding!!.recyclerViewChat.postDelayed({
                mViewModel?.mBinding!!.recyclerViewChat.smoothScrollToPosition(
                    mViewModel!!.adapter.itemCount + 1
                )
            }, 100)
            dismiss()
        }

        // Setup RecyclerView
        binding.rvProfiles.adapter = adapter
        binding.rvProfiles.layoutManager = LinearLayoutManager(requireContext())
        binding.rvProfiles.adapter = adapter

        // Hide unused buttons
        binding.btnAddProfile.visibility = View.GONE
        binding.btnStartChat.visibility = View.GONE

        // Observe data
        quickreplies?.observe(viewLifecycleOwner) { list ->
            if (list != null && list.isNotEmpty()) {
                binding.rvProfiles.visibility = View.VISIBLE
                binding.tvEmptyState.visibility = View.GONE
                adapter.submitList(list.toMutableList())
            } else {
                binding.rvProfiles.visibility = View.GONE
                binding.tvEmptyState.visibility = View.VISIBLE
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            val bottomSheet =
                it.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                val displayMetrics = resources.displayMetrics

                // The height is chosen from the LiveData value at onStart and does not change if
                // data arrives later; on a 2000 px tall screen it is 1600 px with items or 1000 px
                // without.
                val height =
                    if (quickreplies?.value != null && quickreplies?.value!!.isNotEmpty()) {
                        (displayMetrics.heightPixels * 0.80).toInt() // 80% if data present
                    } else {
                        (displayMetrics.heightPixels * 0.50).toInt() // 50% if empty
                    }

                sheet.layoutParams.height = height
                // Expanding the sheet shows its full height without the user dragging it up.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment holds no reference to the destroyed view.
        _binding = null
    }
}
