/*
 * Gives the other-source card typed fields for its views and an inflate entry point. The
 * data-binding subclass hands the views in through the protected constructor.
 */
package com.solsanor.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;

import app.databinding.ViewOnlyBinding;

// The views ViewOtherSourceCardBindingImpl binds in layout/view_other_source_card (ids img, line1, line2, source), under
// the names the card reads them by (OtherSourceCard)
public abstract class ViewOtherSourceCardBinding extends ViewOnlyBinding {
    public final com.google.android.material.imageview.ShapeableImageView img;
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    public final com.google.android.material.textview.MaterialTextView bottomBar;

    /**
     * Each view arrives under its layout id and is stored under the card's name: line1 becomes
     * titleText, line2 subtitleText, source bottomBar.
     */
    protected ViewOtherSourceCardBinding(Object _bindingComponent, View _root, com.google.android.material.imageview.ShapeableImageView img, com.google.android.material.textview.MaterialTextView line1, com.google.android.material.textview.MaterialTextView line2, com.google.android.material.textview.MaterialTextView source) {
        super(_bindingComponent, _root);
        this.img = img;
        this.titleText = line1;
        this.subtitleText = line2;
        this.bottomBar = source;
    }

    /**
     * DataBindingUtil looks up the binding class registered for view_other_source_card, and with
     * attachToParent true it also adds the root to parent.
     */
    public static ViewOtherSourceCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, com.studioapp.nextv.ryzeenflix.R.layout.view_other_source_card, parent, attachToParent);
    }
}
