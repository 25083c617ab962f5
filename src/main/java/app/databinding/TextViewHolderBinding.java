/*
 * Abstract binding base for the viewholder_text layout; it keeps that layout's MaterialTextView as
 * label and offers a static inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public abstract class TextViewHolderBinding extends ViewOnlyBinding {
    public final MaterialTextView label;
    public TextViewHolderBinding(Object _bindingComponent, View _root, MaterialTextView label) {
        super(_bindingComponent, _root);
        this.label = label;
    }
    public static TextViewHolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated layout is added to root. The cast throws
        // ClassCastException if the binding made for viewholder_text is of another type.
        return (TextViewHolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_text, root, attachToRoot, null);
    }
}
