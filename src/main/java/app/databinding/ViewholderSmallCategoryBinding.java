package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

// The views TextCardBinding bind, as data binding's base class for its layout holds them (the small category card)
public abstract class ViewholderSmallCategoryBinding extends ViewOnlyBinding {
    public final com.google.android.material.card.MaterialCardView rootView;
    public final com.google.android.material.textview.MaterialTextView text;
    // The card again, as SmallCategoryAdapter calls it
    public final com.google.android.material.card.MaterialCardView categoryCard;

    /**
     * The card comes in once and is stored under both rootView and categoryCard.
     */
    protected ViewholderSmallCategoryBinding(Object _bindingComponent, View _root, com.google.android.material.card.MaterialCardView rootView, com.google.android.material.textview.MaterialTextView text) {
        super(_bindingComponent, _root);
        this.rootView = rootView;
        this.text = text;
        // Always the same object as rootView, so both names reach one card.
        this.categoryCard = rootView;
    }

    // As data binding's base classes do: the mapper gives the layout's binding
    public static ViewholderSmallCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the card is added to parent at once, as LayoutInflater does.
        return DataBindingUtil.inflate(inflater, com.studioapp.nextv.ryzeenflix.R.layout.viewholder_small_category, parent, attachToParent);
    }
}
