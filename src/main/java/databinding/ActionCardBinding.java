/*
 * Inflates the action card layout straight into a given parent and looks up its icon, initials
 * card and text views by id, so callers reach them as fields while the parent stays the binding's
 * root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/view_simple_action_card (a <merge>): an action card's icon or initials, title and subtitle
public final class ActionCardBinding implements ViewBinding {
    /**
     * The parent the layout was merged into, not a view created by inflation.
     */
    private final ViewGroup rootView;
    public final AppCompatImageView itemIcon;
    public final MaterialCardView textCard;
    public final MaterialTextView channelInitials;
    public final MaterialTextView actionTitle;
    public final MaterialTextView actionSubtitle;

    /**
     * Each lookup searches the parent's whole tree, so it yields the first view there with that
     * id, or null if none.
     */
    private ActionCardBinding(ViewGroup rootView) {
        this.rootView = rootView;
        itemIcon = rootView.findViewById(R.id.itemIcon);
        textCard = rootView.findViewById(R.id.textCard);
        channelInitials = rootView.findViewById(R.id.channelInitials);
        actionTitle = rootView.findViewById(R.id.actionTitle);
        actionSubtitle = rootView.findViewById(R.id.actionSubtitle);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActionCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // A merge layout needs a parent to attach to, so it is always added to parent and
        // attachToParent is never read.
        inflater.inflate(R.layout.view_simple_action_card, parent);
        return new ActionCardBinding(parent);
    }
}
