package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/viewholder_epg_footer: the button under a list of programmes
public final class ViewholderEpgFooterBinding implements ViewBinding {
    private final View rootView;
    public final MaterialButton action;

    private ViewholderEpgFooterBinding(View rootView) {
        this.rootView = rootView;
        action = rootView.findViewById(R.id.action);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ViewholderEpgFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_epg_footer, parent, false);
        if (attachToParent) parent.addView(root);
        return new ViewholderEpgFooterBinding(root);
    }
}
