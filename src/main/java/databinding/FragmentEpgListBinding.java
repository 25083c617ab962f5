/*
 * Holds the inflated catch-up layout's root and its row list, found once when the binding is
 * built, so callers reach the list through the field and don't search the view tree again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/fragment_epg_list: a channel's catch-up screen (its rows)
public final class FragmentEpgListBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final androidx.recyclerview.widget.RecyclerView rows;

    private FragmentEpgListBinding(android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        rows = rootView.findViewById(R.id.rows);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentEpgListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed without attaching so the root gets layout params from it. The root
        // is added by hand only when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_epg_list, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentEpgListBinding((android.widget.LinearLayout) root);
    }
}
