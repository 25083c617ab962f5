/*
 * Inflates fragment_text_page and fills its title and text from two overridable methods; by
 * default the title comes from the title argument and the text is empty, and AboutFragment
 * supplies both itself.
 */
package com.solsanor.iptv.scenes.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.studioapp.nextv.ryzeenflix.R

// The TextPage route: a page showing a title and its text
open class TextPageFragment : Fragment() {

    /**
     * requireArguments throws when the fragment has no arguments; a missing title gives an empty
     * string.
     */
    open fun title(): String = requireArguments().getString("title").orEmpty()

    open fun text(): String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_text_page, container, false)
        // The !! throws if the layout lacks the pageTitle or pageText view.
        root.findViewById<TextView>(R.id.pageTitle)!!.text = title()
        root.findViewById<TextView>(R.id.pageText)!!.text = text()
        return root
    }
}
