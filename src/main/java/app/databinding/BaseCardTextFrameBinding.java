/*
 * Holds a group card's MaterialCardView, its inner FrameLayout and its title, and builds them from
 * viewholder_vod_list_category through CardTextFrameBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

// The binding of viewholder_vod_list_category, a group's card in a tab's group list
public abstract class BaseCardTextFrameBinding extends ViewOnlyBinding {
    public final MaterialCardView card;
    public final FrameLayout container;
    public final MaterialTextView title;

    /**
     * The order is card, container, title; only the types keep the arguments apart, since each one
     * is stored as it is.
     */
    protected BaseCardTextFrameBinding(Object _bindingComponent, View _root, MaterialCardView card,
            FrameLayout container, MaterialTextView title) {
        super(_bindingComponent, _root);
        this.card = card;
        this.container = container;
        this.title = title;
    }

    /**
     * The view is inflated against root so that its layout params fit root, but it is attached
     * only when attachToRoot is set. A null root with attachToRoot true fails on addView, and the
     * binding always gets a null component.
     */
    public static BaseCardTextFrameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.viewholder_vod_list_category, root, false);
        if (attachToRoot) root.addView(view);
        return new CardTextFrameBinding(null, view);
    }
}
