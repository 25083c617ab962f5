/*
 * Writes the card title for one GroupState: the Home category gets a localized string, and content
 * gets its own name when it is NamedContent or a Category. Any other content sets the title to
 * null, which leaves it empty. It sets view text directly, so it must run on the main thread.
 */
package com.solsanor.iptv.scenes.tabs.fragments.series

import com.studioapp.nextv.ryzeenflix.R
import app.databinding.BaseCardTextFrameBinding
import model.Category
import model.NamedContent

class TitleUpdateJob(
    val binding: BaseCardTextFrameBinding,
    val state: GroupState
) : suspend () -> Unit {
    override suspend fun invoke() {
        binding.apply {
            title.text =
                when (state) {
                    is GroupState.CategoryState ->
                        when (state.kind) {
                            GroupState.CategoryState.CategoryKind.Home -> container.context.getString(R.string.home)
                        }

                    is GroupState.ContentState -> {
                        val item = state.content
                        when (item) {
                            is NamedContent -> item.name
                            is Category -> item.name
                            else -> null
                        }
                    }
                }
        }
    }
}
