/*
 * Binds the check box and the text of view_progress_button, inflated straight into the given
 * parent, which becomes the binding's root.
 */
package com.studioapp.nextv.ryzeenflix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/view_progress_button (a <merge>): a check box and its text, inside their parent
public final class ViewProgressButtonBinding implements ViewBinding {
    private final ViewGroup rootView;
    public final MaterialCheckBox check;
    public final MaterialTextView text;

    private ViewProgressButtonBinding(ViewGroup rootView) {
        this.rootView = rootView;
        check = rootView.findViewById(R.id.check);
        text = rootView.findViewById(R.id.text);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewProgressButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with the parent as its root, so the views are always attached and
        // attachToParent is ignored. parent must not be null, and the lookups search the whole
        // parent.
        inflater.inflate(R.layout.view_progress_button, parent);
        return new ViewProgressButtonBinding(parent);
    }
}
