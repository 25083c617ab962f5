package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

// The views CheckableCardBinding bind, as data binding's base class for its layout holds them
public abstract class ViewholderTopFrameCaptionBinding extends ViewOnlyBinding {
    public final androidx.appcompat.widget.AppCompatImageView check;
    public final com.google.android.material.card.MaterialCardView card;
    public final com.google.android.material.textview.MaterialTextView text;

    /**
     * Unlike the other bindings here, the root comes first and the binding component last; callers
     * must pass them in this order.
     */
    protected ViewholderTopFrameCaptionBinding(View _root, androidx.appcompat.widget.AppCompatImageView check, com.google.android.material.card.MaterialCardView card, com.google.android.material.textview.MaterialTextView text, Object _bindingComponent) {
        super(_bindingComponent, _root);
        this.check = check;
        this.card = card;
        this.text = text;
    }

    // As data binding's base classes do: the mapper gives the layout's binding
    public static ViewholderTopFrameCaptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the card is added to parent at once.
        return DataBindingUtil.inflate(inflater, com.studioapp.nextv.ryzeenflix.R.layout.viewholder_top_frame_caption, parent, attachToParent);
    }
}
