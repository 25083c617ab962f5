package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/fragment_live_top_frame_past_epg: the top frame's row of programmes (past or to come)
public final class FragmentLiveTopFramePastEpgBinding implements ViewBinding {
    private final android.widget.FrameLayout rootView;
    public final androidx.leanback.widget.HorizontalGridView grid;

    private FragmentLiveTopFramePastEpgBinding(android.widget.FrameLayout rootView) {
        this.rootView = rootView;
        grid = rootView.findViewById(R.id.grid);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentLiveTopFramePastEpgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_live_top_frame_past_epg, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentLiveTopFramePastEpgBinding((android.widget.FrameLayout) root);
    }
}
