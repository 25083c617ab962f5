/*
 * Holds the one MaterialCardView that both card bindings build on.
 */
package app.databinding;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

// The card CheckCardBinding and ForegroundCardBinding bind
public abstract class CardBaseBinding extends ViewOnlyBinding {
    public final MaterialCardView card;

    protected CardBaseBinding(Object _bindingComponent, View _root, MaterialCardView card) {
        super(_bindingComponent, _root);
        this.card = card;
    }
}
