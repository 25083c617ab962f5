/*
 * Gives a channel grid card's logo, name and number views by name, built either from a freshly
 * inflated layout, where it looks each view up by id, or from views a data-binding subclass has
 * already found. Both constructors set the same fields, and in both container is the root itself,
 * so handlers set on container act on the whole card.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/viewholder_channel_grid_item: a channel card of the channel grid (logo, name, number)
public class ChannelGridItemBinding extends ViewOnlyBinding {
    private final View rootView;
    public final View container;
    public final ImageView logo;
    public final TextView title;
    public final TextView subtitle;

    /**
     * Reached only through inflate; the three findViewById lookups search the root's subtree once
     * and their results stay in the final fields.
     */
    private ChannelGridItemBinding(View rootView) {
        super(null, rootView);
        this.rootView = rootView;
        container = rootView;
        logo = rootView.findViewById(R.id.logo);
        title = rootView.findViewById(R.id.title);
        subtitle = rootView.findViewById(R.id.subtitle);
    }

    // The layout's data binding (ChannelGridItemBindingImpl) hands its views over here
    protected ChannelGridItemBinding(Object bindingComponent, View root, View card, ImageView image, ImageView logo, View progress, TextView subtitle, TextView title) {
        super(bindingComponent, root);
        this.rootView = root;
        this.container = root;
        this.logo = logo;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        // The same view given to the superclass, so the root of both construction paths is the
        // card's top view.
        return rootView;
    }

    /**
     * Inflates with attach set to false so the call returns the card itself rather than the
     * parent; the parent still supplies layout params, and addView attaches the card afterwards
     * only when asked.
     */
    public static ChannelGridItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_channel_grid_item, parent, false);
        if (attachToParent) parent.addView(root);
        return new ChannelGridItemBinding(root);
    }
}
