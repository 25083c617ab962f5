/*
 * Stores the card, the image and two text views of viewholder_livetv_left_action. Its static
 * inflate returns a CardItemBinding built over that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

// The views CardItemBinding bind, as data binding's base class for its layout holds them
public abstract class ViewholderLiveTvLeftActionBinding extends ViewOnlyBinding {
    public final com.google.android.material.card.MaterialCardView mainCardView;
    public final androidx.appcompat.widget.AppCompatImageView profileImg;
    public final com.google.android.material.textview.MaterialTextView labelTv;
    public final com.google.android.material.textview.MaterialTextView profileLetterTv;

    /**
     * The parameters are stored under different names: card becomes mainCardView, img becomes
     * profileImg, name becomes labelTv and text becomes profileLetterTv.
     */
    protected ViewholderLiveTvLeftActionBinding(Object _bindingComponent, View _root, com.google.android.material.card.MaterialCardView card, androidx.appcompat.widget.AppCompatImageView img, com.google.android.material.textview.MaterialTextView name, com.google.android.material.textview.MaterialTextView text) {
        super(_bindingComponent, _root);
        this.mainCardView = card;
        this.profileImg = img;
        // name and text are both MaterialTextViews, so the third view argument always lands in
        // labelTv and the fourth in profileLetterTv.
        this.labelTv = name;
        this.profileLetterTv = text;
    }

    public static ViewholderLiveTvLeftActionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that the row's own root is returned. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(com.studioapp.nextv.ryzeenflix.R.layout.viewholder_livetv_left_action, parent, false);
        if (attachToParent) parent.addView(root);
        return new CardItemBinding(null, root);
    }
}
