/*
 * Holds the views of the movies and series tabs and inflates their layout. There are three
 * vertical grids (groups, rows, grid), one horizontal tab strip, a title and a frame. inflate
 * builds the tree itself and wraps it in FragmentVodBindingImpl with no binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.textview.MaterialTextView;
import com.solsanor.iptv.ui.InspectableHorizontalGridView;
import com.solsanor.iptv.ui.InspectableVerticalGridView;
import com.studioapp.nextv.ryzeenflix.R;

// The binding of fragment_vod, the movies and series tabs: the group list, the tab strip, the rows and the grid
public abstract class FragmentVodBinding extends ViewOnlyBinding {
    public final InspectableVerticalGridView grid;
    public final FrameLayout gridAndRows;
    public final InspectableVerticalGridView groups;
    public final MaterialTextView title;
    public final InspectableVerticalGridView rows;
    public final InspectableHorizontalGridView tabs;

    /**
     * Three arguments share the InspectableVerticalGridView type (grid, groups, rows), so passing
     * them in the wrong order still compiles and binds the wrong view.
     */
    protected FragmentVodBinding(Object _bindingComponent, View _root, InspectableVerticalGridView grid,
            FrameLayout gridAndRows, InspectableVerticalGridView groups, MaterialTextView title,
            InspectableVerticalGridView rows, InspectableHorizontalGridView tabs) {
        super(_bindingComponent, _root);
        this.grid = grid;
        this.gridAndRows = gridAndRows;
        this.groups = groups;
        this.title = title;
        this.rows = rows;
        this.tabs = tabs;
    }

    public static FragmentVodBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with false and adds the view by hand, so the binding wraps the layout's root
        // and not the parent.
        View view = inflater.inflate(R.layout.fragment_vod, root, false);
        if (attachToRoot) root.addView(view);
        return new FragmentVodBindingImpl(null, view);
    }
}
