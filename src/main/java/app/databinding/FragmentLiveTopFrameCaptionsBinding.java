/*
 * Gives the captions panel's views: a vertical grid of audio tracks and one of subtitle tracks,
 * each with a label. The views come either from an inflated layout, found by id, or from a
 * data-binding subclass that has found them; both paths set the same four final fields and the
 * same root, so the panel code can fill both lists without knowing which path built it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/fragment_live_top_frame_captions: the audio tracks and the subtitle tracks side by side
public class FragmentLiveTopFrameCaptionsBinding extends ViewOnlyBinding {
    private final View rootView;
    public final androidx.leanback.widget.VerticalGridView audios;
    public final androidx.leanback.widget.VerticalGridView subtitles;
    /**
     * Paired with audios as the left column's heading, as rightLabel is with subtitles.
     */
    public final android.widget.TextView leftLabel;
    public final android.widget.TextView rightLabel;

    /**
     * Only inflate calls this; each of the four ids is searched for once in the root's subtree.
     */
    private FragmentLiveTopFrameCaptionsBinding(View rootView) {
        super(null, rootView);
        this.rootView = rootView;
        audios = rootView.findViewById(R.id.audios);
        subtitles = rootView.findViewById(R.id.subtitles);
        leftLabel = rootView.findViewById(R.id.leftLabel);
        rightLabel = rootView.findViewById(R.id.rightLabel);
    }

    // The layout's data binding (FragmentLiveTopFrameCaptionsBindingImpl) hands its views over here
    protected FragmentLiveTopFrameCaptionsBinding(Object bindingComponent, View root, androidx.leanback.widget.VerticalGridView audios, View divider, android.widget.TextView leftLabel, android.widget.TextView rightLabel, androidx.leanback.widget.VerticalGridView subtitles) {
        // Views arrive alphabetically (audios, divider, leftLabel, rightLabel, subtitles), so each
        // field is assigned by name rather than by position.
        super(bindingComponent, root);
        this.rootView = root;
        this.audios = audios;
        this.subtitles = subtitles;
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflation without attaching returns the panel's root instead of the parent while still
     * taking the parent's layout params; addView attaches it only on request.
     */
    public static FragmentLiveTopFrameCaptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_live_top_frame_captions, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentLiveTopFrameCaptionsBinding(root);
    }
}
