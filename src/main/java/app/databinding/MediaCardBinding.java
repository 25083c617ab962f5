/*
 * Holds the cover image, card, container and two text views of the viewholder_vod poster layout.
 * The static inflate creates that layout and returns a MediaCardBindingImpl built over it, typed
 * as this abstract class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

// The binding of viewholder_vod, a movie or series poster card
public abstract class MediaCardBinding extends ViewOnlyBinding {
    public final AppCompatImageView cover;
    public final MaterialCardView card;
    public final ConstraintLayout container;
    public final MaterialTextView text;
    public final MaterialTextView title;

    /**
     * text and title share a type, so the order of those two arguments decides which field holds
     * which text view.
     */
    protected MediaCardBinding(Object _bindingComponent, View _root, AppCompatImageView cover, MaterialCardView card,
            ConstraintLayout container, MaterialTextView text, MaterialTextView title) {
        super(_bindingComponent, _root);
        this.cover = cover;
        this.card = card;
        this.container = container;
        this.text = text;
        this.title = title;
    }

    public static MediaCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating detached returns the card's own root rather than the parent, and uses root
        // only for layout params.
        View view = inflater.inflate(R.layout.viewholder_vod, root, false);
        // The view is attached only after inflation, so root must be non-null whenever
        // attachToRoot is true.
        if (attachToRoot) root.addView(view);
        return new MediaCardBindingImpl(null, view);
    }
}
