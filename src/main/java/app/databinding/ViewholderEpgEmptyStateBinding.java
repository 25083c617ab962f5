package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/viewholder_epg_empty_state: a list's "no programme" state (title, subtitle, action button)
public final class ViewholderEpgEmptyStateBinding implements ViewBinding {
    private final View rootView;
    public final TextView title;
    public final TextView subtitle;
    public final Button action;

    private ViewholderEpgEmptyStateBinding(View rootView) {
        this.rootView = rootView;
        title = rootView.findViewById(R.id.title);
        subtitle = rootView.findViewById(R.id.subtitle);
        action = rootView.findViewById(R.id.action);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewholderEpgEmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_epg_empty_state, parent, false);
        if (attachToParent) parent.addView(root);
        return new ViewholderEpgEmptyStateBinding(root);
    }
}
