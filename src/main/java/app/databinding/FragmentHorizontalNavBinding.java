/*
 * Gives the horizontal navigation panel's three rows by name: profiles, categories and channels,
 * each an InspectableHorizontalGridView. They come either from an inflated layout, found once by
 * id, or from a data-binding subclass that has found them; both paths set the same final fields
 * and the same root, so panel code reads the rows the same way whichever built the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.solsanor.iptv.ui.InspectableHorizontalGridView;
import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/fragment_horizontal_nav: the horizontal navigation panel's rows (profiles, categories, channels)
public class FragmentHorizontalNavBinding extends ViewOnlyBinding {
    private final View rootView;
    public final InspectableHorizontalGridView profiles;
    public final InspectableHorizontalGridView categories;
    public final InspectableHorizontalGridView channels;

    /**
     * Used only by inflate; the three ids are searched for once in the root's subtree.
     */
    private FragmentHorizontalNavBinding(View rootView) {
        super(null, rootView);
        this.rootView = rootView;
        profiles = rootView.findViewById(R.id.profiles);
        categories = rootView.findViewById(R.id.categories);
        channels = rootView.findViewById(R.id.channels);
    }

    // The layout's data binding (ChannelsBackgroundBinding) hands its views over here
    protected FragmentHorizontalNavBinding(Object bindingComponent, View root, InspectableHorizontalGridView categories, InspectableHorizontalGridView channels, InspectableHorizontalGridView profiles) {
        // Arguments arrive alphabetically (categories, channels, profiles), so each row is
        // assigned by name, not in field order.
        super(bindingComponent, root);
        this.rootView = root;
        this.profiles = profiles;
        this.categories = categories;
        this.channels = channels;
    }

    @Override
    public View getRoot() {
        // The same root given to the superclass on both paths.
        return rootView;
    }

    /**
     * Inflating without attaching returns the panel's own root rather than the parent; addView
     * attaches it only when attachToParent asks for it.
     */
    public static FragmentHorizontalNavBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_horizontal_nav, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentHorizontalNavBinding(root);
    }
}
