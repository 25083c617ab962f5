package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

// The views CardTitleBinding bind, as data binding's base class for its layout holds them
public abstract class ViewholderTopFrameOthersourceBinding extends ViewOnlyBinding {
    public final com.google.android.material.card.MaterialCardView card;
    public final com.google.android.material.textview.MaterialTextView subtitle;
    public final com.google.android.material.textview.MaterialTextView title;

    /**
     * After component and root come card, subtitle, title; subtitle and title are both
     * MaterialTextView, so swapping them still compiles.
     */
    protected ViewholderTopFrameOthersourceBinding(Object _bindingComponent, View _root, com.google.android.material.card.MaterialCardView card, com.google.android.material.textview.MaterialTextView subtitle, com.google.android.material.textview.MaterialTextView title) {
        super(_bindingComponent, _root);
        this.card = card;
        this.subtitle = subtitle;
        this.title = title;
    }

    // As data binding's base classes do: the mapper gives the layout's binding
    public static ViewholderTopFrameOthersourceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, com.studioapp.nextv.ryzeenflix.R.layout.viewholder_top_frame_othersource, parent, attachToParent);
    }
}
