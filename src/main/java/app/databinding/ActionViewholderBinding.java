package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/viewholder_action: a button card (a category or group of the navigation panels)
public class ActionViewholderBinding extends ViewOnlyBinding {
    /**
     * btn and button always point to the same MaterialButton, which is also the root.
     */
    public final MaterialButton btn;
    public final MaterialButton button;

    private ActionViewholderBinding(MaterialButton btn) {
        super(null, btn);
        this.button = btn;
        this.btn = btn;
    }

    // The layout's data binding (ButtonBinding) hands its views over here
    protected ActionViewholderBinding(Object bindingComponent, View root, MaterialButton button) {
        super(bindingComponent, root);
        this.btn = button;
        this.button = button;
    }

    @Override
    public MaterialButton getRoot() {
        return btn;
    }

    public static ActionViewholderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and then added by hand. Inflating it attached would
        // return the parent rather than the button.
        View root = inflater.inflate(R.layout.viewholder_action, parent, false);
        if (attachToParent) parent.addView(root);
        // The layout's root must be a MaterialButton, or this cast throws ClassCastException.
        return new ActionViewholderBinding((MaterialButton) root);
    }
}
