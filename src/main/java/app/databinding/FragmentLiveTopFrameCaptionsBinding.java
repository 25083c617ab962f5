package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/fragment_live_top_frame_captions: the audio tracks and the subtitle tracks side by side
public final class FragmentLiveTopFrameCaptionsBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final androidx.leanback.widget.VerticalGridView audios;
    public final androidx.leanback.widget.VerticalGridView subtitles;
    public final android.widget.TextView leftLabel;
    public final android.widget.TextView rightLabel;

    private FragmentLiveTopFrameCaptionsBinding(android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        audios = rootView.findViewById(R.id.audios);
        subtitles = rootView.findViewById(R.id.subtitles);
        leftLabel = rootView.findViewById(R.id.leftLabel);
        rightLabel = rootView.findViewById(R.id.rightLabel);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentLiveTopFrameCaptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_live_top_frame_captions, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentLiveTopFrameCaptionsBinding((android.widget.LinearLayout) root);
    }
}
