/*
 * Holds the one Material button of a VOD action row and builds it from viewholder_vod_action
 * through ActionButtonBindingImpl.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.studioapp.nextv.ryzeenflix.R;

// The binding of viewholder_vod_action, an action button of the VOD details
public abstract class ActionButtonBinding extends ViewOnlyBinding {
    public final MaterialButton button;

    protected ActionButtonBinding(Object _bindingComponent, View _root, MaterialButton button) {
        super(_bindingComponent, _root);
        this.button = button;
    }

    /**
     * The root is passed only so the inflater can build the row's layout params for it; the view
     * is attached by hand when attachToRoot is set, so a null root with attachToRoot true throws a
     * NullPointerException.
     */
    public static ActionButtonBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.viewholder_vod_action, root, false);
        if (attachToRoot) root.addView(view);
        return new ActionButtonBindingImpl(null, view);
    }
}
