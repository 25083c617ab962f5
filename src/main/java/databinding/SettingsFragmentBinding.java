package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBinding;

import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/fragment_simple_settings: a settings page, its rows in a vertical list
public final class SettingsFragmentBinding implements ViewBinding {
    private final VerticalGridView rootView;
    public final VerticalGridView settingsList;

    private SettingsFragmentBinding(VerticalGridView rootView) {
        this.rootView = rootView;
        settingsList = rootView;
    }

    @Override
    public VerticalGridView getRoot() {
        return rootView;
    }

    public static SettingsFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_simple_settings, parent, false);
        if (attachToParent) parent.addView(root);
        return new SettingsFragmentBinding((VerticalGridView) root);
    }
}
