package com.solsanor.iptv.scenes.catchup

import android.content.res.ColorStateList
import androidx.activity.k_2
import color.ColorUtils
import colormath.ColorMath
import com.solsanor.iptv.utils.BindingDialogFragment
import com.studioapp.nextv.ryzeenflix.R
import databinding.DialogDatePickerBinding
import di.injection
import fr.nextv.domain.resolvers.ChannelResolver
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.time.Duration.Companion.hours
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.kodein.di.instance
import search.SearchResolver
import listeners.ThemeAttributes
import xi.z_2

/**
 * A dialog used to choose which day to display.
 */
class DatePickerDialog : BindingDialogFragment<DialogDatePickerBinding>(DatePickerDialogBindingInflater) {

    val searchQueryState = MutableStateFlow(z_2.a)
    val firstState = MutableStateFlow(0)
    val secondStateStart = MutableStateFlow(12.hours)
    val secondStateEnd = MutableStateFlow(1.hours)

    override fun onPause() {
        requireDialog().setOnKeyListener(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        val minTimeToRewind = 23.hours + 45.minutes
        // Intercepts remote keys while the dialog is shown
        requireDialog().setOnKeyListener { _, _, event ->
            if (event.action == android.view.KeyEvent.ACTION_DOWN) {
                if (event.keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    dialog?.cancel()
                    return@setOnKeyListener true
                }

                if (event.keyCode == android.view.KeyEvent.KEYCODE_BUTTON_L2) {
                    return@setOnKeyListener true
                }
            }
            false
        }
    }

    override fun DialogDatePickerBinding.onBindDialog(item: k_2) {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(-android.R.attr.state_focused)
        )
        val colorPrimary = ThemeAttributes.a(requireContext(), R.attr.colorSurfaceInverse)
        val colorPrimaryFocused = ColorUtils.O(ColorMath.b(ColorUtils.k(colorPrimary), 0.25f))
        val colorPrimarryNoFocused = ColorUtils.O(ColorMath.b(ColorUtils.k(colorPrimary), 0.125f))
        val color = intArrayOf(
            colorPrimaryFocused, colorPrimarryNoFocused
        )

        val colorStateList = ColorStateList(states, color)

        button.backgroundTintList = colorStateList

        button.setOnClickListener(cancel@{
            dialog?.cancel()
        })
    }

    override fun onScopeCreated(scope: CoroutineScope) {
        val resolver: ChannelResolver by injection.di.instance()
        val searchResolver: SearchResolver by injection.di.instance()

        scope.launch(Dispatchers.IO) {
            // Resolve both dependencies off the main thread
            resolver
            searchResolver
        }

        scope.launch(Dispatchers.IO) {
            val formatter = DateTimeFormatter.ofPattern("EEEE dd MMMM")
            combine(
                firstState,
                searchQueryState,
            ) { offset, days -> offset to days }
                .map { (offset, _) -> LocalDate.now().minusDays(offset.toLong()) }
                .collectLatest { date ->
                    withContext(Dispatchers.Main) {
                        dialog?.setTitle(formatter.format(date))
                    }
                }
        }

        scope.launch(Dispatchers.IO) {
            secondStateStart.collectLatest { start ->
                if (secondStateEnd.value > start) secondStateEnd.value = start
            }
        }

        scope.launch(Dispatchers.IO) {
            secondStateEnd.collectLatest { end ->
                if (secondStateStart.value < end) secondStateStart.value = end
            }
        }
    }
}
