/*
 * Wraps the TextView that is the whole viewholder_live_top_frame_action layout.
 */
package com.studioapp.nextv.ryzeenflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/viewholder_live_top_frame_action: a tab of the top frame
public final class ViewholderLiveTopFrameActionBinding implements ViewBinding {
    private final android.widget.TextView rootView;

    private ViewholderLiveTopFrameActionBinding(android.widget.TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public android.widget.TextView getRoot() {
        return rootView;
    }

    public static ViewholderLiveTopFrameActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for its layout params but not attached; it is added only
        // when attachToParent is true, and the root must be a TextView or the cast fails.
        View root = inflater.inflate(R.layout.viewholder_live_top_frame_action, parent, false);
        if (attachToParent) parent.addView(root);
        return new ViewholderLiveTopFrameActionBinding((android.widget.TextView) root);
    }
}
