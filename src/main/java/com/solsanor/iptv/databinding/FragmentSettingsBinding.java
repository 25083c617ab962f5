package com.solsanor.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/fragment_settings: the settings side sheet, its title, the playlist in use, the icon and
// description of the row in focus, the pages' container
public final class FragmentSettingsBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView title;
    public final TextView tvCurrentPlaylist;
    public final ImageView img;
    public final TextView desc;

    private FragmentSettingsBinding(LinearLayout rootView) {
        this.rootView = rootView;
        title = rootView.findViewById(R.id.title);
        tvCurrentPlaylist = rootView.findViewById(R.id.tvCurrentPlaylist);
        img = rootView.findViewById(R.id.img);
        desc = rootView.findViewById(R.id.desc);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentSettingsBinding((LinearLayout) root);
    }
}
