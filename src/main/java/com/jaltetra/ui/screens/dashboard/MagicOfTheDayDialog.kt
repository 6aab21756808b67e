/*
 * Shows the day's cards in a full-screen dialog with bookmark, close and share buttons. The cards
 * arrive through the mMagicOfTheDay LiveData and are pushed into a QuestionAdapter. The title, id
 * and bookmark state come from constructor arguments, which is why a dialog recreated from saved
 * state dismisses itself. A bookmark tap is forwarded to the hosting DashboardActivity or
 * ActivityBookmark with this dialog as the callback, and the host's answer arrives in
 * onBookmarkUpdated.
 */
package com.jaltetra.ui.screens.dashboard

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import com.jaltetra.R
import com.jaltetra.databinding.PopupMagicLayoutBinding
import com.jaltetra.model.CardModel
import com.jaltetra.ui.adapter.QuestionAdapter
import com.jaltetra.ui.base.BaseViewModel
import com.jaltetra.ui.interfaces.OnBookmarkClickListener
import com.jaltetra.ui.screens.bookmark.ActivityBookmark

class MagicOfTheDayDialog(
    var mMagicOfTheDay: MutableLiveData<List<CardModel>> = MutableLiveData(),
    var magicDayTitle: String = "",
    var isBookmarked: Boolean = false,
    var magicDayId: String = "",
    var mViewModel: BaseViewModel? = null
) : DialogFragment(), OnBookmarkClickListener {

    private var _binding: PopupMagicLayoutBinding? = null
    /**
     * Set only between onCreateView and onDestroyView; the getter throws outside that span.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation or restore, the dialog has no cards or day.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:
        Bundle?
    ): View? {
        // A transparent window background means only the inflated layout's own drawing shows.
        this.dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        _binding = PopupMagicLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed and
        // never touches a cleared binding.
        mMagicOfTheDay.observe(viewLifecycleOwner) { newList ->
            binding.questionRecyclerView.itemAnimator = null
            // The adapter is created only on the first emission; later lists are submitted to the
            // same instance.
            if (binding.questionRecyclerView.adapter == null) {
                binding.questionRecyclerView.adapter = QuestionAdapter()
            }
            (binding.questionRecyclerView.adapter as? QuestionAdapter)?.submitList(newList)
        }

        updateBookmarkIcon(isBookmarked)

        binding.subtitle.setText(magicDayTitle)
        binding.btnBookmark.setOnClickListener {
            // Computed before any toggle, so it names the change being requested: "remove" when
            // currently bookmarked, otherwise "add".
            val newStatus = if (isBookmarked) "remove" else "add"
            // With a DashboardViewModel, the icon waits for onBookmarkUpdated. Otherwise it flips
            // at once, before the host is asked, and if the activity is not an ActivityBookmark
            // the as? cast yields null and no request is sent.
            if (mViewModel is DashboardViewModel) {
                (requireActivity() as? DashboardActivity)?.onBookmarkClicked(
                    "remedy",
                    magicDayId,
                    newStatus,
                    this
                )
            } else {
                updateBookmarkStatus(!isBookmarked)
                (requireActivity() as? ActivityBookmark)?.onBookmarkClicked(
                    "remedy",
                    magicDayId,
                    newStatus,
                    this
                )
            }
        }

        binding.btnClose.setOnClickListener {
            this.dismiss()
        }

        binding.btnShare.setOnClickListener {
            val shareMessage =
                "Been loving #MagicOfTheDay from Star Guide. Super helpful! Thought you might like it too! \uD83D\uDC47\n" + binding.subtitle.text + "https://play.google.com/store/apps/details?id=com.example.starguide"
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
            startActivity(Intent.createChooser(shareIntent, "Share via"))
        }
    }

    /**
     * Public counterpart of updateBookmarkIcon: it stores the flag and picks the selected or plain
     * bookmark drawable.
     */
    fun updateBookmarkStatus(isBookmarked: Boolean) {
        this.isBookmarked = isBookmarked

        val bookmarkIcon =
            if (isBookmarked) R.drawable.ic_selected_bookmark else R.drawable.ic_bookmark_icon
        binding.btnBookmark.setImageResource(bookmarkIcon)
    }

    private fun updateBookmarkIcon(bookmarked: Boolean) {
        this.isBookmarked = bookmarked

        binding.btnBookmark.setImageResource(
            if (bookmarked) {
                R.drawable.ic_selected_bookmark
            } else {
                R.drawable.ic_bookmark_icon
            }
        )
    }

    override fun onStart() {
        super.onStart()
        // Applied on each start so the dialog window fills the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Called back by the host activity; a failed update leaves both the icon and isBookmarked as
     * they were.
     */
    override fun onBookmarkUpdated(success: Boolean, isBookmarked: Boolean) {
        if (success) {
            updateBookmarkIcon(isBookmarked)
        }
    }

}
