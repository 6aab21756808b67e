/*
 * Shows a bottom sheet with a person's name and image, a star rating and a comment field. On
 * submit it hands the caller a string map with keys rating, comment and room_id. The room id,
 * name, image and callback exist only as constructor values. _binding is set in onCreateView and
 * cleared in onDestroyView, so views are used only in between.
 */
package com.jaltetra.ui.screens

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jaltetra.R
import com.jaltetra.databinding.BottomsheetFeedbackBinding

class FeedbackBottomSheet(
    private val roomId: String = "",
    private val astroName: String = "",
    private val astroImage: String = "",
    private val onFeedbackSubmitted: (HashMap<String, String>) -> Unit = {}
) : BottomSheetDialogFragment() {

    private var _binding: BottomsheetFeedbackBinding? = null
    // Throws NullPointerException if read before onCreateView or after onDestroyView.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation or restore, the sheet has no room or callback.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BottomsheetFeedbackBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hiding the field does not clear its text, so text typed earlier is still read on submit.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, _ ->
            binding.etFeedbackLayout.visibility = if (rating > 0) View.VISIBLE else View.GONE
        }

        binding.tvName.text = astroName

        Glide.with(binding.root.context)
            .load(astroImage)
            .circleCrop()
            .placeholder(R.drawable.ic_profile_placeholder)
            .error(R.drawable.ic_profile_placeholder)
            .into(binding.imgAstro)

        binding.tvSubtitle.text = "Please take a moment to give us your feedback Help us to improve and let other know your experience."

        binding.btnSubmit.setOnClickListener {
            val rating = binding.ratingBar.rating.toInt()
            // For example "a\n\n\n\nb" becomes "a\nb" while "a\n\nb" is kept, and surrounding
            // whitespace is trimmed.
            var comment = binding.etFeedback.text.toString()

            // Collapse runs of three or more line breaks into one
            comment  =   comment.replace(Regex("\\n{3,}"), "\n").trim()

            // Ratings below one whole star, such as 0.5, truncate to 0 and are rejected here.
            if (rating == 0) {
                Toast.makeText(requireContext(), "Please provide a rating", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // room_id is the constructor value and is empty when none was passed.
            val submitMap   =   HashMap<String, String>()

            submitMap.put("rating",rating.toString())
            submitMap.put("comment",comment)
            submitMap.put("room_id",roomId)

            // The callback runs before dismiss, while the sheet is still showing.
            onFeedbackSubmitted(submitMap)
            dismiss()
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Tapping outside closes the sheet without calling onFeedbackSubmitted.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
