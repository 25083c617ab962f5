package app.settings.ui

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.solsanor.iptv.scenes.settings.PlaylistSettingsFragment
import com.google.android.material.slider.LabelFormatter
import com.google.android.material.slider.Slider
import com.solsanor.iptv.scenes.settings.updateEpg
import com.studioapp.nextv.ryzeenflix.R
import model.Profile
import kotlin.time.Duration

class PlaylistOffsetDialogListener(
    val dialog: AlertDialog,
    offsets: List<Duration>,
    val profile: Profile,
    val fragment: PlaylistSettingsFragment,
) : DialogInterface.OnShowListener {
    val offsets: List<Duration> = offsets

    /**
     * Runs on show because the slider and the positive button are only available once the dialog
     * is shown.
     */
    override fun onShow(di: DialogInterface) {
        val slider = dialog.findViewById<Slider>(R.id.slider)!!

        slider.apply {
            valueFrom = 0.0f
            // Positions are list indices: 5 offsets give 0..4 in steps of 1. The list must not be
            // empty.
            valueTo = offsets.size - 1.0f
            stepSize = 1.0f
            setLabelFormatter(OffsetLabelFormatter(offsets))
            // Preselect the profile's current offset, or the first entry if it is not in the list
            value = offsets.indexOfFirst { it == profile.epgSettings.timeOffset }.takeIf { it >= 0 }?.toFloat() ?: 0f
        }

        // Set listener to button positive
        dialog.apply {
            // Replacing the button's listener stops the automatic dismiss; the handler dismisses
            // the dialog itself.
            getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                OffsetConfirmClickListener(
                    offsets,
                    slider,
                    fragment,
                    profile,
                    this
                )
            )
        }
    }
}

// The slider's label: the offset at that position
class OffsetLabelFormatter(private val offsets: List<Duration>) : LabelFormatter {
    /**
     * The value is a whole index because stepSize is 1, so toInt() drops no fraction.
     */
    override fun getFormattedValue(value: Float): String = offsets[value.toInt()].toString()
}

// Submit: stores the offset chosen on the slider with the playlist's EPG settings
class OffsetConfirmClickListener(
    private val offsets: List<Duration>,
    private val slider: Slider,
    private val fragment: PlaylistSettingsFragment,
    private val profile: Profile,
    private val dialog: AlertDialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The slider is read at click time, so the latest position is the one saved.
        fragment.updateEpg(profile) { copy(timeOffset = offsets[slider.value.toInt()]) }
        dialog.dismiss()
    }
}
