package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/fragment_live_top_frame: the top frame's tab row and the tab's content
public final class FragmentLiveTopFrameBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final androidx.leanback.widget.HorizontalGridView tabGrid;
    public final android.widget.FrameLayout topFrameContent;

    private FragmentLiveTopFrameBinding(android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        tabGrid = rootView.findViewById(R.id.topFrameActions);
        topFrameContent = rootView.findViewById(R.id.topFrameContent);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentLiveTopFrameBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_live_top_frame, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentLiveTopFrameBinding((android.widget.LinearLayout) root);
    }
}
