package app.databinding;

import android.view.View;

// The views SwitchItemBinding bind, as data binding's base class for its layout holds them
public abstract class BaseSwitchItemBinding extends ViewOnlyBinding {
    public final com.google.android.material.imageview.ShapeableImageView img;
    public final com.google.android.material.materialswitch.MaterialSwitch materialSwitch;
    public final com.google.android.material.textview.MaterialTextView text;

    protected BaseSwitchItemBinding(Object _bindingComponent, View _root, com.google.android.material.imageview.ShapeableImageView img, com.google.android.material.materialswitch.MaterialSwitch materialSwitch, com.google.android.material.textview.MaterialTextView text) {
        super(_bindingComponent, _root);
        this.img = img;
        this.materialSwitch = materialSwitch;
        this.text = text;
    }
}
