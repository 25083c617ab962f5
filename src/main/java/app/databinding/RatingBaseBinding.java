package app.databinding;

import android.view.View;

// The views RatingCardBinding bind, as data binding's base class for its layout holds them
public abstract class RatingBaseBinding extends ViewOnlyBinding {
    public final com.google.android.material.textview.MaterialTextView rating;

    protected RatingBaseBinding(Object _bindingComponent, View _root, com.google.android.material.textview.MaterialTextView rating) {
        super(_bindingComponent, _root);
        this.rating = rating;
    }
}
