package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/viewholder_action: a button card (a category or group of the navigation panels)
public final class ActionViewholderBinding implements ViewBinding {
    public final MaterialButton btn;

    private ActionViewholderBinding(MaterialButton btn) {
        this.btn = btn;
    }

    @Override
    public MaterialButton getRoot() {
        return btn;
    }

    public static ActionViewholderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.viewholder_action, parent, false);
        if (attachToParent) parent.addView(root);
        return new ActionViewholderBinding((MaterialButton) root);
    }
}
