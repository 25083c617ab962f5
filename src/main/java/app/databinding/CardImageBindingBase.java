package app.databinding;

import android.view.View;

// The views CardImageBinding bind, as data binding's base class for its layout holds them
public abstract class CardImageBindingBase extends ViewOnlyBinding {
    public final androidx.appcompat.widget.AppCompatImageView img;
    public final com.google.android.material.textview.MaterialTextView text;

    protected CardImageBindingBase(View _root, androidx.appcompat.widget.AppCompatImageView img, com.google.android.material.textview.MaterialTextView text, Object _bindingComponent) {
        super(_bindingComponent, _root);
        this.img = img;
        this.text = text;
    }
}
