/*
 * Holds the home Live TV tab's views for FragmentHomeLiveTvBindingImpl, which is the only class
 * inflate builds. Unlike FragmentCaptionsBinding, it does not look the layout up through
 * DataBindingUtil but creates the Impl directly from the inflated view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsanor.iptv.ui.InspectableVerticalGridView;
import com.studioapp.nextv.ryzeenflix.R;

// The binding of fragment_home_live_tv, the home Live TV tab: the group list and its background, the header,
// the selected group's channel grid and the rows
public abstract class FragmentHomeLiveTvBinding extends ViewOnlyBinding {
    public final InspectableVerticalGridView grid;
    /**
     * A plain ViewGroup, typed only as that, so code can move or hide the channel grid and the
     * rows together.
     */
    public final ViewGroup gridAndRows;
    public final InspectableVerticalGridView groups;
    public final View groupsBackground;
    /**
     * A nested binding rather than a view; the banner's views are reached through its own fields.
     */
    public final HeroBannerBinding header;
    public final InspectableVerticalGridView rows;

    protected FragmentHomeLiveTvBinding(Object _bindingComponent, View _root, InspectableVerticalGridView grid,
            ViewGroup gridAndRows, InspectableVerticalGridView groups, View groupsBackground, HeroBannerBinding header,
            InspectableVerticalGridView rows) {
        super(_bindingComponent, _root);
        this.grid = grid;
        this.gridAndRows = gridAndRows;
        this.groups = groups;
        this.groupsBackground = groupsBackground;
        this.header = header;
        this.rows = rows;
    }

    /**
     * Inflates without attaching so the returned view is the tab itself, then adds it to root only
     * when attachToRoot is true.
     */
    public static FragmentHomeLiveTvBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_home_live_tv, root, false);
        if (attachToRoot) root.addView(view);
        // A null binding component and the inflated view are the only arguments, so the six views
        // reach this class's constructor through the Impl.
        return new FragmentHomeLiveTvBindingImpl(null, view);
    }
}
