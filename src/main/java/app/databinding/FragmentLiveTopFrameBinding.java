/*
 * Gives the live top frame's two parts: a horizontal grid of tabs and the FrameLayout that shows
 * the chosen tab's content. The views come either from an inflated layout, found by id, or from a
 * data-binding subclass; both paths fill the same two final fields and the same root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/fragment_live_top_frame: the top frame's tab row and the tab's content
public class FragmentLiveTopFrameBinding extends ViewOnlyBinding {
    private final View rootView;
    /**
     * Holds the view whose id is topFrameActions; the field name and the id differ, so a search by
     * id finds it under topFrameActions.
     */
    public final androidx.leanback.widget.HorizontalGridView tabGrid;
    public final android.widget.FrameLayout topFrameContent;

    private FragmentLiveTopFrameBinding(View rootView) {
        super(null, rootView);
        this.rootView = rootView;
        // Looked up by the topFrameActions id, as the data-binding constructor's parameter is also
        // named.
        tabGrid = rootView.findViewById(R.id.topFrameActions);
        topFrameContent = rootView.findViewById(R.id.topFrameContent);
    }

    // The layout's data binding (FragmentLiveTopFrameBindingImpl) hands its views over here
    protected FragmentLiveTopFrameBinding(Object bindingComponent, View root, androidx.leanback.widget.HorizontalGridView topFrameActions, android.widget.FrameLayout topFrameContent) {
        super(bindingComponent, root);
        this.rootView = root;
        // The data-binding path maps topFrameActions onto tabGrid, so both paths give the same
        // view under one field.
        this.tabGrid = topFrameActions;
        this.topFrameContent = topFrameContent;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the frame's own root, not the parent, because inflation does not attach; addView
     * adds it only when attachToParent is true.
     */
    public static FragmentLiveTopFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_live_top_frame, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentLiveTopFrameBinding(root);
    }
}
