/*
 * Holds the views of the fragment_group_details layout: the title, an options area with play,
 * sort, select, edit and delete buttons, an action card, a sort area with its own card, and the
 * list grid. Every view is looked up once by id in the constructor. Unlike the other bindings its
 * root is kept as a plain View, so inflate casts nothing.
 */
package com.solsanor.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.solsanor.iptv.ui.views.SimpleActionCard;
import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/fragment_group_details: a group's or category's name, its actions, the sort card and
// its channels
public final class FragmentGroupDetailsBinding implements ViewBinding {
    private final View rootView;
    public final TextView titleView;
    /**
     * optionsView and sortView are typed only as View, so their children are reached through the
     * fields below.
     */
    public final View optionsView;
    public final Button playButton;
    public final Button sortButton;
    public final Button selectButton;
    public final Button edit;
    public final Button delete;
    /**
     * actionCard and sort are both SimpleActionCard views, told apart only by their ids.
     */
    public final SimpleActionCard actionCard;
    public final View sortView;
    public final SimpleActionCard sort;
    public final VerticalGridView listView;

    /**
     * Each lookup returns null when the layout has no such id.
     */
    private FragmentGroupDetailsBinding(View rootView) {
        this.rootView = rootView;
        titleView = rootView.findViewById(R.id.titleView);
        optionsView = rootView.findViewById(R.id.optionsView);
        playButton = rootView.findViewById(R.id.playButton);
        sortButton = rootView.findViewById(R.id.sortButton);
        selectButton = rootView.findViewById(R.id.selectButton);
        edit = rootView.findViewById(R.id.edit);
        delete = rootView.findViewById(R.id.delete);
        actionCard = rootView.findViewById(R.id.actionCard);
        sortView = rootView.findViewById(R.id.sortView);
        sort = rootView.findViewById(R.id.sort);
        listView = rootView.findViewById(R.id.listView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static FragmentGroupDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the returned view is the layout's own root.
        View root = inflater.inflate(R.layout.fragment_group_details, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return new FragmentGroupDetailsBinding(root);
    }
}
