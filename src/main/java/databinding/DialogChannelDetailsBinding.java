/*
 * Looks up the logo, the title and the four action buttons of dialog_channel_details once, in the
 * constructor, so callers use the fields instead of searching the views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/dialog_channel_details: a channel's name and logo, and its actions
public final class DialogChannelDetailsBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.ImageView logo;
    public final android.widget.TextView title;
    public final android.widget.Button toggleFav;
    public final android.widget.Button removeFromHistory;
    public final android.widget.Button addGroup;
    public final android.widget.Button epg;

    /**
     * A field is null when the layout has no view with that id; a view of another type makes the
     * constructor throw.
     */
    private DialogChannelDetailsBinding(android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        logo = rootView.findViewById(R.id.logo);
        title = rootView.findViewById(R.id.title);
        toggleFav = rootView.findViewById(R.id.toggleFav);
        removeFromHistory = rootView.findViewById(R.id.removeFromHistory);
        addGroup = rootView.findViewById(R.id.addGroup);
        epg = rootView.findViewById(R.id.epg);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static DialogChannelDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent's layout params but attached only when attachToParent is true,
        // which then needs a non-null parent; the root must be a LinearLayout.
        View root = inflater.inflate(R.layout.dialog_channel_details, parent, false);
        if (attachToParent) parent.addView(root);
        return new DialogChannelDetailsBinding((android.widget.LinearLayout) root);
    }
}
