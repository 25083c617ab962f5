package com.solsanor.iptv.databinding

// The data binding of layout/view_other_source_card, as OtherSourceCard names it
typealias ViewOtherSourceCardBinding = app.databinding.InfoRowBinding
