/*
 * Binds fragment_groups, whose root view is itself the grid, so the grid doubles as the binding's
 * root and no lookups by id are made.
 */
package com.solsanor.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

// The view binding of layout/fragment_groups: a grid of cards
public final class FragmentGroupsBinding implements ViewBinding {
    public final VerticalGridView grid;

    private FragmentGroupsBinding(VerticalGridView grid) {
        this.grid = grid;
    }

    @Override
    public VerticalGridView getRoot() {
        return grid;
    }

    public static FragmentGroupsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is named by its full R path because this file imports no R.
        View root = inflater.inflate(com.studioapp.nextv.ryzeenflix.R.layout.fragment_groups, parent, false);
        if (attachToParent) parent.addView(root);
        // The cast throws ClassCastException if the layout's root is not a VerticalGridView.
        return new FragmentGroupsBinding((VerticalGridView) root);
    }
}
