package state

import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter

// Presents an item of the Info tab's row of channel information as its text
class InfoPresenter : Presenter() {
    /**
     * The TextView is built in code, with no layout or styling.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(TextView(parent.context))

    /**
     * A null item shows empty text.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        (viewHolder.view as TextView).text = item?.toString()
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
