/*
 * Gives the top frame's single horizontal grid of programmes, either found by id in an inflated
 * layout or passed in by a data-binding subclass. Both paths set the same final field and the same
 * root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/fragment_live_top_frame_past_epg: the top frame's row of programmes (past or to come)
public class FragmentLiveTopFramePastEpgBinding extends ViewOnlyBinding {
    private final View rootView;
    /**
     * The only view this binding exposes; the programme cards live inside it.
     */
    public final androidx.leanback.widget.HorizontalGridView grid;

    /**
     * Reached only through inflate; the grid is looked up once by its id.
     */
    private FragmentLiveTopFramePastEpgBinding(View rootView) {
        super(null, rootView);
        this.rootView = rootView;
        grid = rootView.findViewById(R.id.grid);
    }

    // The layout's data binding (HorizontalGridBinding) hands its views over here
    protected FragmentLiveTopFramePastEpgBinding(Object bindingComponent, View root, androidx.leanback.widget.HorizontalGridView grid) {
        super(bindingComponent, root);
        this.rootView = root;
        this.grid = grid;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates without attaching so the grid's layout root comes back rather than the parent;
     * addView attaches it only when attachToParent is true.
     */
    public static FragmentLiveTopFramePastEpgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_live_top_frame_past_epg, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentLiveTopFramePastEpgBinding(root);
    }
}
