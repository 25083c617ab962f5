package presenters

import android.view.ViewGroup
import android.widget.TextView
import androidx.leanback.widget.Presenter

// An option of the player's list (an audio or subtitle track): its name
class OptionPresenter : Presenter() {
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(TextView(parent.context).apply { isFocusable = true })

    override fun onBindViewHolder(viewHolder: ViewHolder, item: Any?) {
        (viewHolder.view as TextView).text = item?.toString()
    }

    override fun onUnbindViewHolder(viewHolder: ViewHolder) {}
}
