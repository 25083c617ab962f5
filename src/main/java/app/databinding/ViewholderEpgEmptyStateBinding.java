package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

// The views ViewholderEpgEmptyStateBindingImpl bind, as data binding's base class for its layout holds them
public abstract class ViewholderEpgEmptyStateBinding extends ViewOnlyBinding {
    public final com.google.android.material.button.MaterialButton action;
    public final com.google.android.material.textview.MaterialTextView subtitle;
    public final com.google.android.material.textview.MaterialTextView title;

    /**
     * The views arrive by position. ViewholderEpgEmptyStateBindingImpl passes bindings 4, 3 and 2
     * to match its index map. subtitle and title share a type, so a swap still compiles.
     */
    protected ViewholderEpgEmptyStateBinding(Object _bindingComponent, View _root, com.google.android.material.button.MaterialButton action, com.google.android.material.textview.MaterialTextView subtitle, com.google.android.material.textview.MaterialTextView title) {
        super(_bindingComponent, _root);
        this.action = action;
        this.subtitle = subtitle;
        this.title = title;
    }

    // As data binding's base classes do: the mapper gives the layout's binding
    public static ViewholderEpgEmptyStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result is cast to this type on return, so a different binding class for
        // viewholder_epg_empty_state throws ClassCastException here.
        return DataBindingUtil.inflate(inflater, com.studioapp.nextv.ryzeenflix.R.layout.viewholder_epg_empty_state, parent, attachToParent);
    }
}
