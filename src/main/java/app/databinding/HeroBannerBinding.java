/*
 * Holds the home header's views: a fading backdrop image, a logo, title and description texts, a
 * ConstraintLayout named texts and a RecyclerView named fdp. The constructor only assigns what the
 * caller passes and forwards the binding component and root to ViewOnlyBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.solsanor.iptv.ui.views.FadingImageView;

// The binding of view_home_header, the hero banner: the featured item's backdrop, title and description
public abstract class HeroBannerBinding extends ViewOnlyBinding {
    public final FadingImageView background;
    public final MaterialTextView description;
    public final RecyclerView fdp;
    public final AppCompatImageView logo;
    public final ConstraintLayout texts;
    public final MaterialTextView title;

    /**
     * description and title are both MaterialTextViews, so the order of those two arguments alone
     * decides which field shows which text.
     */
    protected HeroBannerBinding(Object _bindingComponent, View _root, FadingImageView background,
            MaterialTextView description, RecyclerView fdp, AppCompatImageView logo, ConstraintLayout texts,
            MaterialTextView title) {
        super(_bindingComponent, _root);
        this.background = background;
        this.description = description;
        this.fdp = fdp;
        this.logo = logo;
        this.texts = texts;
        this.title = title;
    }
}
