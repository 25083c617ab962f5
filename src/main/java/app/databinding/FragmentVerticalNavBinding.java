/*
 * Implements ViewBinding by hand for fragment_vertical_nav. The constructor looks up a dimmer view
 * and three vertical grids (categories, profiles, channels) by id on the root it is given. The
 * static inflate is the only way to build one, and getRoot hands back that inflated view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.solsanor.iptv.ui.InspectableVerticalGridView;
import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/fragment_vertical_nav: the vertical navigation panel's columns (categories, channels) over a dimmer
public final class FragmentVerticalNavBinding implements ViewBinding {
    private final View rootView;
    public final View dimmer;
    public final InspectableVerticalGridView categories;
    public final InspectableVerticalGridView profiles;
    public final InspectableVerticalGridView channels;

    private FragmentVerticalNavBinding(View rootView) {
        this.rootView = rootView;
        // None of these lookups is null-checked, so an id missing from the layout leaves its field
        // null without any error.
        dimmer = rootView.findViewById(R.id.dimmer);
        categories = rootView.findViewById(R.id.categories);
        profiles = rootView.findViewById(R.id.profiles);
        channels = rootView.findViewById(R.id.channels);
    }

    @Override
    public View getRoot() {
        // This is the inflated layout itself, even when it was added to a parent, because inflate
        // never lets the inflater attach it.
        return rootView;
    }

    public static FragmentVerticalNavBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_vertical_nav, parent, false);
        // The view is inflated detached and then added here, so parent must be non-null when
        // attachToParent is true.
        if (attachToParent) parent.addView(root);
        return new FragmentVerticalNavBinding(root);
    }
}
