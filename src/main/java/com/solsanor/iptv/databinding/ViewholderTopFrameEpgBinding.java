/*
 * Holds the three text views of the viewholder_top_frame_epg layout, which TopFrameEpgBinder fills
 * with a programme's hours, title and description. The views are looked up once by id; inflate
 * builds the tree detached, attaches it only on request, and needs a LinearLayout root.
 */
package com.solsanor.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/viewholder_top_frame_epg: a programme of the top frame's rows
public final class ViewholderTopFrameEpgBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    /**
     * Receives the start and end hours as one string.
     */
    public final android.widget.TextView hour;
    public final android.widget.TextView title;
    public final android.widget.TextView subtitle;

    /**
     * Each lookup returns null when the layout lacks that id.
     */
    private ViewholderTopFrameEpgBinding(android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        hour = rootView.findViewById(R.id.hour);
        title = rootView.findViewById(R.id.title);
        subtitle = rootView.findViewById(R.id.subtitle);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ViewholderTopFrameEpgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_top_frame_epg, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new ViewholderTopFrameEpgBinding((android.widget.LinearLayout) root);
    }
}
