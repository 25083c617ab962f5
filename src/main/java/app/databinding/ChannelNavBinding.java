/*
 * Gives a card of the horizontal channel row its logo, name and number views, either found by id
 * in an inflated layout or passed in by a data-binding subclass. Both paths fill the same fields,
 * with container and rootView both set to the root, so code using this class sees one shape
 * whatever built it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/viewholder_channel_horizontal_nav: a channel card of the horizontal navigation row (logo, name, number)
public class ChannelNavBinding extends ViewOnlyBinding {
    private final View rootView;
    public final View container;
    public final ImageView logo;
    public final TextView title;
    public final TextView subtitle;

    /**
     * Only inflate calls this; the lookups by id run once here and are kept in the final fields
     * for each later bind.
     */
    private ChannelNavBinding(View rootView) {
        super(null, rootView);
        this.rootView = rootView;
        container = rootView;
        logo = rootView.findViewById(R.id.logo);
        title = rootView.findViewById(R.id.title);
        subtitle = rootView.findViewById(R.id.subtitle);
    }

    // The layout's data binding (ChannelNavBindingImpl) hands its views over here
    protected ChannelNavBinding(Object bindingComponent, View root, View card, ImageView image, ImageView logo, TextView profileName, View progress, ImageView replayLogo, TextView subtitle, TextView title) {
        super(bindingComponent, root);
        this.rootView = root;
        this.container = root;
        this.logo = logo;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public View getRoot() {
        // Returns the root both constructors received: the inflated card or the data-binding
        // subclass's root.
        return rootView;
    }

    /**
     * Inflation without attaching makes LayoutInflater return the card instead of its parent,
     * while still using the parent for layout params; the card joins the parent through addView
     * only when attachToParent is true.
     */
    public static ChannelNavBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_channel_horizontal_nav, parent, false);
        if (attachToParent) parent.addView(root);
        return new ChannelNavBinding(root);
    }
}
