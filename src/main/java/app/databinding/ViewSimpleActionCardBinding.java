/*
 * Holds a card's image, letter, two texts and the card that frames the text. Nothing is bound
 * here. The subclass passes every view through the constructor.
 */
package app.databinding;

import android.view.View;

// The views LetterCardBinding bind, as data binding's base class for its layout holds them
public abstract class ViewSimpleActionCardBinding extends ViewOnlyBinding {
    public final com.google.android.material.imageview.ShapeableImageView img;
    public final com.google.android.material.textview.MaterialTextView letter;
    public final com.google.android.material.textview.MaterialTextView text;
    public final com.google.android.material.textview.MaterialTextView text2;
    public final com.google.android.material.card.MaterialCardView textCard;

    /**
     * letter, text and text2 are all MaterialTextViews in that order. Swapping them compiles but
     * puts the letter into a text slot.
     */
    protected ViewSimpleActionCardBinding(Object _bindingComponent, View _root, com.google.android.material.imageview.ShapeableImageView img, com.google.android.material.textview.MaterialTextView letter, com.google.android.material.textview.MaterialTextView text, com.google.android.material.textview.MaterialTextView text2, com.google.android.material.card.MaterialCardView textCard) {
        super(_bindingComponent, _root);
        this.img = img;
        this.letter = letter;
        this.text = text;
        this.text2 = text2;
        this.textCard = textCard;
    }
}
