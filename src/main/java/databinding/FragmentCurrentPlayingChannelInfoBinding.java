/*
 * Gives typed fields for the views of fragment_current_playing_channel_info, all found once in the
 * constructor under a LinearLayout root. They are a horizontal grid, a bottom button, a live
 * label, a progress bar, cover and logo images, and three text views for the title, the
 * description's heading and the description.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/fragment_current_playing_channel_info: the top frame's Info tab, the channel and its programme on now
public final class FragmentCurrentPlayingChannelInfoBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final androidx.leanback.widget.HorizontalGridView rvInfo;
    public final android.widget.Button bottomAction;
    public final android.widget.TextView labelLive;
    public final android.widget.ProgressBar epgProgress;
    public final android.widget.ImageView cover;
    public final android.widget.ImageView logo;
    public final android.widget.TextView tvInfoTitle;
    public final android.widget.TextView tvInfoDescriptionTitle;
    public final android.widget.TextView tvInfoDescription;

    private FragmentCurrentPlayingChannelInfoBinding(android.widget.LinearLayout rootView) {
        // A lookup yields null when the layout has no view with that id, and a view of another
        // type makes the constructor throw a ClassCastException when the field is assigned.
        this.rootView = rootView;
        rvInfo = rootView.findViewById(R.id.rvInfo);
        bottomAction = rootView.findViewById(R.id.bottomAction);
        labelLive = rootView.findViewById(R.id.labelLive);
        epgProgress = rootView.findViewById(R.id.epgProgress);
        cover = rootView.findViewById(R.id.cover);
        logo = rootView.findViewById(R.id.logo);
        tvInfoTitle = rootView.findViewById(R.id.tvInfoTitle);
        tvInfoDescriptionTitle = rootView.findViewById(R.id.tvInfoDescriptionTitle);
        tvInfoDescription = rootView.findViewById(R.id.tvInfoDescription);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentCurrentPlayingChannelInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent's layout params still apply; the root is added
        // to the parent only when attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_current_playing_channel_info, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentCurrentPlayingChannelInfoBinding((android.widget.LinearLayout) root);
    }
}
