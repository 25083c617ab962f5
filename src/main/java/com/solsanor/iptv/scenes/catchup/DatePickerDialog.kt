/*
 * Lets the user pick a replay day, start hour and duration with the remote's LEFT and RIGHT keys.
 * Three state flows hold the choice. Key listeners set up in bindPickers step them within fixed
 * ranges. Coroutines started in onScopeCreated clamp hour and duration against each other and
 * retitle the dialog, and a combined flow rewrites the three labels. Pressing submit cancels the
 * dialog and forwards the click.
 */
package com.solsanor.iptv.scenes.catchup

import android.content.res.ColorStateList
import androidx.activity.ComponentDialog
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.solsanor.iptv.utils.BindingDialogFragment
import com.studioapp.nextv.ryzeenflix.R
import app.databinding.BasePickerBinding
import di.injection
import fr.nextv.domain.resolvers.ChannelResolver
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.instance
import search.SearchResolver
import listeners.ThemeAttributes

/**
 * A dialog used to choose which day to display.
 */
class DatePickerDialog : BindingDialogFragment<BasePickerBinding>(DatePickerDialogBindingInflater) {

    /**
     * Start of each selectable day as a UTC instant, with index 0 being today; it stays empty
     * until bindPickers fills it.
     */
    val days = MutableStateFlow(emptyList<java.time.Instant>())
    /**
     * Number of days back from today, kept within the indices of days.
     */
    val selectedDayIndex = MutableStateFlow(0)
    /**
     * Start hour of the replay, kept between 0 and 23 whole hours by its picker.
     */
    val hourState = MutableStateFlow(12.hours)
    /**
     * Replay length, stepped by 15 minutes between 15 minutes and 4 hours.
     */
    val durationState = MutableStateFlow(1.hours)

    /**
     * Removes the key listener set in onResume, so keys are not intercepted while the dialog is
     * not resumed.
     */
    override fun onPause() {
        requireDialog().setOnKeyListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Intercepts remote keys while the dialog is shown
        requireDialog().setOnKeyListener { _, _, event ->
            if (event.action == android.view.KeyEvent.ACTION_DOWN) {
                if (event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    dialog?.cancel()
                    return@setOnKeyListener true
                }

                // L2 is consumed and does nothing, so the default handling never sees it.
                if (event.keyCode == android.view.KeyEvent.KEYCODE_BUTTON_L2) {
                    return@setOnKeyListener true
                }
            }
            // Every other key, and every key release, falls through to the dialog's default
            // handling.
            false
        }
    }

    override fun BasePickerBinding.onBindDialog(componentDialog: ComponentDialog) {
        // The focused state comes first because a ColorStateList uses the first state set that
        // matches.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(-android.R.attr.state_focused)
        )
        val colorPrimary = ThemeAttributes.resolveColor(requireContext(), R.attr.colorSurfaceInverse)
        // Both tints are the inverse surface colour with reduced alpha: 25% when the submit button
        // is focused, 12.5% otherwise.
        val colorPrimaryFocused = Color(colorPrimary).copy(alpha = 0.25f).toArgb()
        val colorPrimaryNotFocused = Color(colorPrimary).copy(alpha = 0.125f).toArgb()
        val colors = intArrayOf(
            colorPrimaryFocused, colorPrimaryNotFocused
        )

        val colorStateList = ColorStateList(states, colors)

        submit.backgroundTintList = colorStateList

        submit.setOnClickListener {
            // The dialog is cancelled before the click is passed to listeners.ClickHandler with 1
            // and this dialog.
            dialog?.cancel()
            listeners.ClickHandler(1, this@DatePickerDialog).onClick(it)
        }
        bindPickers()
    }

    override fun onScopeCreated(scope: CoroutineScope) {
        val channelResolver: ChannelResolver by injection.di.instance()
        val searchResolver: SearchResolver by injection.di.instance()

        scope.launch(Dispatchers.IO) {
            // Resolve both dependencies off the main thread
            channelResolver
            searchResolver
        }

        // Retitles the dialog with the chosen day, so index 2 on a Friday shows Wednesday's full
        // date. Days is combined in only so that a new day list re-emits the title.
        scope.launch(Dispatchers.IO) {
            val formatter = DateTimeFormatter.ofPattern("EEEE dd MMMM")
            combine(
                selectedDayIndex,
                days,
            ) { offset, days -> offset to days }
                .map { (offset, _) -> LocalDate.now().minusDays(offset.toLong()) }
                .collectLatest { date ->
                    withContext(Dispatchers.Main) {
                        dialog?.setTitle(formatter.format(date))
                    }
                }
        }

        // The replay ends by the end of the chosen day: a later hour shortens the duration, a longer duration moves
        // the hour back to a whole hour
        scope.launch(Dispatchers.IO) {
            // For example, hour 22 with a 3 hour duration cuts the duration to 2 hours.
            hourState.collectLatest { start ->
                if (durationState.value > 24.hours - start) durationState.value = 24.hours - start
            }
        }

        // Hours are truncated here: a 2h 15m duration allows up to 21h 45m, so hour 22 falls back
        // to 21.
        scope.launch(Dispatchers.IO) {
            durationState.collectLatest { duration ->
                if (hourState.value > 24.hours - duration) hourState.value = (24.hours - duration).inWholeHours.hours
            }
        }
    }

    // The day (of the channel's archive), the hour and the duration, each changed with LEFT and RIGHT
    private fun BasePickerBinding.bindPickers() {
        // The parent must be a CatchupFragment, otherwise the cast throws; a missing program
        // counts as 0 archive days.
        val archiveDays = (requireParentFragment() as CatchupFragment).viewModel.program.value?.archiveDays ?: 0
        // At least one day, today, is always offered, which keeps the coerceIn range below from
        // being empty. For example, 7 archive days give indices 0 to 6.
        days.value = (0 until maxOf(archiveDays, 1)).map { LocalDate.now().minusDays(it.toLong()).atStartOfDay(java.time.ZoneOffset.UTC).toInstant() }
        val pickers = listOf(
            day to { step: Int -> selectedDayIndex.value = (selectedDayIndex.value + step).coerceIn(0, days.value.size - 1) },
            hour to { step: Int -> hourState.value = (hourState.value + step.hours).coerceIn(0.hours, 23.hours) },
            duration to { step: Int -> durationState.value = (durationState.value + (step * 15).minutes).coerceIn(15.minutes, 4.hours) },
        )
        // Only LEFT and RIGHT are consumed, so UP and DOWN can still move focus between pickers.
        // The step is applied on key down only, so each press counts once while a held key keeps
        // repeating.
        for ((view, change) in pickers) {
            view.setOnKeyListener { _, keyCode, event ->
                val step = when (keyCode) {
                    android.view.KeyEvent.KEYCODE_DPAD_RIGHT -> 1
                    android.view.KeyEvent.KEYCODE_DPAD_LEFT -> -1
                    else -> return@setOnKeyListener false
                }
                if (event.action == android.view.KeyEvent.ACTION_DOWN) change(step)
                true
            }
        }
        val formatter = DateTimeFormatter.ofPattern("EEEE dd MMMM")
        // Any change to the three states rewrites all three labels on the main thread. For
        // example, hour 9 shows 09:00 and a 75 minute duration shows 1h 15m.
        lifecycleScope.launch {
            combine(selectedDayIndex, hourState, durationState) { index, hourValue, durationValue ->
                day.binding.leftText.text = formatter.format(LocalDate.now().minusDays(index.toLong()))
                hour.binding.leftText.text = "%02d:00".format(hourValue.inWholeHours)
                duration.binding.leftText.text = durationValue.toString()
            }.collect()
        }
        // Focus starts on the day picker so the remote can use it at once.
        day.requestFocus()
    }
}
