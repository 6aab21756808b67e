/*
 * Displays one row per recording path in a RecyclerView list adapter, with row changes diffed by
 * the imported callback. Each row asks the view model's audioRecording whether a local file
 * exists, then shows a play button if it does or a download button if it does not, and fills the
 * chronometer with the duration. Playback state is shared in two places:
 * audioRecording.currentAudio holds the path now playing, and the adapter-wide oldId holds the row
 * last tapped. When a different row is tapped, the previous row is rebound so its icons reset.
 */
package com.jaltetra.ui.screens.call_recording

import android.animation.ObjectAnimator
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.jaltetra.R
import com.jaltetra.databinding.ItemRecordingBinding
import com.jaltetra.ui.adapter.AstrologerSingleItemAdapter.SingleItemDiffCallback as OrderHistoryDiffCallback
import com.jaltetra.utils.log
import java.io.File

class RecordingAdapter(
    var mViewModel: CallRecordingViewModel
) : ListAdapter<String, RecordingAdapter.HistoryVH>(
    OrderHistoryDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryVH {
        val binding = ItemRecordingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return HistoryVH(binding)
    }

    override fun onBindViewHolder(holder: HistoryVH, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Position of the row last tapped to play or stop, or -1 before any tap; it lets a new tap
     * refresh the row that was active before.
     */
    private var oldId=-1

    inner class HistoryVH(private val binding: ItemRecordingBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Playback callbacks compare this with the path captured at click time, so a holder that
         * has been recycled to another row ignores them.
         */
        private var boundPath: String? = null

        fun bind(wavPath: String) {
            boundPath = wavPath
            // Resets to the idle look (selected means not playing) and stops the wave, so a
            // recycled holder drops the previous row's playing state.
            binding.btnPlay.isSelected = true
            binding.icWave.cancelAnimation()
            // bindingAdapterPosition is -1 (RecyclerView.NO_POSITION) when the holder is not bound
            // to an adapter position, so the rest of the setup is skipped.
            if (bindingAdapterPosition==-1) return
            val localFileTemp = mViewModel.audioRecording?.getLocalAudioFile(wavPath)
            log("localFileTemp",wavPath+" "+localFileTemp?.absolutePath+" "+localFileTemp?.exists().toString())
            log("localFileTemp1", "Downloaded: ${localFileTemp?.absolutePath}, exists=${localFileTemp?.exists()}, size=${localFileTemp?.length()}")
            // Exactly one of play and download is shown: play when the file exists, download when
            // it is missing or audioRecording is null.
            binding.btnPlay.isVisible = localFileTemp?.exists() == true
            binding.btnNoteDownload.isVisible = localFileTemp?.exists() != true
            // The row looks like it is playing (unselected) only when its path equals
            // currentAudio.
            binding.btnPlay.isSelected = mViewModel.audioRecording?.currentAudio != wavPath
            // The duration arrives through a callback, so the chronometer stays as it was until
            // that callback runs.
            mViewModel.audioRecording?.getAudioDuration(wavPath) {
                binding.chronometer.isVisible = true
                binding.chronometer.text = it
            }



            binding.btnPlay.setOnClickListener {
                binding.btnNoteDownload.cancelAnimation()

                // The position is read at click time because it can change after binding.
                val position = bindingAdapterPosition
                if (position == -1) return@setOnClickListener

                val isCurrentlyPlaying = mViewModel.audioRecording?.currentAudio == wavPath
                val previousPosition = oldId

                // Example: oldId is 2 and the user taps row 5, which is not playing, so row 2 is
                // rebound and shows idle once currentAudio becomes row 5's path; tapping row 2
                // again skips this refresh.
                if (!isCurrentlyPlaying && previousPosition != -1 && previousPosition != position) {
                    notifyItemChanged(previousPosition)
                }
                oldId = position


                // A second tap on the playing row stops it, restores the duration text and clears
                // currentAudio so that no row matches it.
                if (isCurrentlyPlaying) {
                    mViewModel.audioRecording?.stopAudio()
                    mViewModel.audioRecording?.getAudioDuration(wavPath) {
                        binding.chronometer.text = it
                    }
                    mViewModel.audioRecording?.currentAudio = ""
                    binding.btnPlay.isSelected = true
                    binding.icWave.cancelAnimation()
                } else {
                    // Any other playing audio is stopped before currentAudio moves to this path.
                    mViewModel.audioRecording?.stopAudio()
                    mViewModel.audioRecording?.currentAudio = wavPath

                    val localFile = mViewModel.audioRecording?.getLocalAudioFile(wavPath)

                    if (localFile != null && localFile.exists()) {
                        // Each callback receives the text for the chronometer: onStart loops the
                        // wave and marks the row as playing, while onFinish and onStop put it back
                        // to idle.
                        mViewModel.audioRecording?.playAudio(localFile.absolutePath,
                            onStart = {
                                if (boundPath != wavPath) return@playAudio
                                binding.chronometer.isVisible = true
                                binding.icWave.apply {
                                    repeatCount = ObjectAnimator.INFINITE
                                    playAnimation()
                                }
                                binding.btnPlay.isSelected = false

                                binding.chronometer.text = it
                            },
                            onFinish = {
                                if (boundPath != wavPath) return@playAudio
                                binding.btnPlay.isSelected = true
                                binding.chronometer.text = it
                                binding.icWave.cancelAnimation()
                            },
                            onStop = {
                                if (boundPath != wavPath) return@playAudio
                                binding.btnPlay.isSelected = true
                                binding.chronometer.text = it
                                binding.icWave.cancelAnimation()

                            })
                    }
                }
            }

            // Loops the download animation while the file is fetched to its local path.
            binding.btnNoteDownload.setOnClickListener {
                binding.btnNoteDownload.apply {
                    setAnimation(R.raw.note_download)
                    repeatCount = ObjectAnimator.INFINITE
                    playAnimation()
                }
                mViewModel.audioRecording?.downloadAudio(
                    wavPath, mViewModel.audioRecording?.getLocalAudioFile(wavPath) ?: File(""),
                    onComplete = {
                        binding.btnNoteDownload.post {
                            // post queues the swap on the view's UI thread, so the download button
                            // hides and play shows once onComplete fires.
                            binding.btnNoteDownload.isVisible = false
                            binding.btnPlay.isVisible = true
                        }
                    })
            }
        }
    }

}
