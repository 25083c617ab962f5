package com.solsanor.iptv.scenes.catchup

import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.DialogDatePickerBinding

object DatePickerDialogBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, DialogDatePickerBinding> {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): DialogDatePickerBinding {
        return DialogDatePickerBinding.inflate(p1, p2, p3)
    }
}
