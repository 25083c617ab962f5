package app.databinding;

import android.view.View;

// The views InfoRowBindingImpl bind, as data binding's base class for its layout holds them
public abstract class InfoRowBinding extends ViewOnlyBinding {
    public final com.google.android.material.imageview.ShapeableImageView img;
    public final com.google.android.material.textview.MaterialTextView line1;
    public final com.google.android.material.textview.MaterialTextView line2;
    public final com.google.android.material.textview.MaterialTextView source;

    protected InfoRowBinding(Object _bindingComponent, View _root, com.google.android.material.imageview.ShapeableImageView img, com.google.android.material.textview.MaterialTextView line1, com.google.android.material.textview.MaterialTextView line2, com.google.android.material.textview.MaterialTextView source) {
        super(_bindingComponent, _root);
        this.img = img;
        this.line1 = line1;
        this.line2 = line2;
        this.source = source;
    }
}
