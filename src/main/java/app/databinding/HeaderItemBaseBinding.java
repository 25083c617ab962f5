/*
 * Stores the description text, the image and the title of a header item's layout as public final
 * fields, and hands the binding component and root to ViewOnlyBinding.
 */
package app.databinding;

import android.view.View;

// The views HeaderItemBinding bind, as data binding's base class for its layout holds them
public abstract class HeaderItemBaseBinding extends ViewOnlyBinding {
    public final com.google.android.material.textview.MaterialTextView desc;
    public final androidx.appcompat.widget.AppCompatImageView img;
    public final com.google.android.material.textview.MaterialTextView title;

    /**
     * desc and title share a type, so passing them in the wrong order compiles and silently swaps
     * the two texts.
     */
    protected HeaderItemBaseBinding(Object _bindingComponent, View _root, com.google.android.material.textview.MaterialTextView desc, androidx.appcompat.widget.AppCompatImageView img, com.google.android.material.textview.MaterialTextView title) {
        super(_bindingComponent, _root);
        this.desc = desc;
        this.img = img;
        this.title = title;
    }
}
