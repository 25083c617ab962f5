/*
 * Gives the channel grid panel's three lists by name: the profile and category rows, both
 * horizontal, and the vertical grid of channels. The views come either from an inflated layout,
 * found by id, or from a data-binding subclass that has found them already; the fields are final,
 * so each path sets them once and the panel code reads them directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.solsanor.iptv.ui.InspectableHorizontalGridView;
import com.solsanor.iptv.ui.InspectableVerticalGridView;
import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/fragment_channels_grid: the channel grid panel (categories on a row, the channels in a grid)
public class FragmentChannelsGridBinding extends ViewOnlyBinding {
    private final View rootView;
    public final InspectableHorizontalGridView profiles;
    public final InspectableHorizontalGridView categories;
    public final InspectableVerticalGridView channels;

    /**
     * Only inflate uses this path; each of the three ids is looked up once in the root's subtree.
     */
    private FragmentChannelsGridBinding(View rootView) {
        super(null, rootView);
        this.rootView = rootView;
        profiles = rootView.findViewById(R.id.profiles);
        categories = rootView.findViewById(R.id.categories);
        channels = rootView.findViewById(R.id.channels);
    }

    // The layout's data binding (ChannelsBinding) hands its views over here
    protected FragmentChannelsGridBinding(Object bindingComponent, View root, InspectableHorizontalGridView categories, InspectableVerticalGridView channels, View divider, InspectableHorizontalGridView profiles) {
        // The views arrive alphabetically (categories, channels, profiles), so each is assigned by
        // name rather than in the fields' order.
        super(bindingComponent, root);
        this.rootView = root;
        this.profiles = profiles;
        this.categories = categories;
        this.channels = channels;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Passing the parent but no attach lets the layout take the parent's layout params while the
     * call returns the panel's own root; addView then attaches it only when the caller asks.
     */
    public static FragmentChannelsGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_channels_grid, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentChannelsGridBinding(root);
    }
}
