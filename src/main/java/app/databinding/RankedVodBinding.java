/*
 * Holds a trending row's card: a card view, the cover image, an outlined text and a title. Its
 * layout is inflated through DataBindingUtil, whose mapper picks the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.studioapp.nextv.ryzeenflix.R;

// The views CoverCardBinding bind, as data binding's base class for its layout holds them
public abstract class RankedVodBinding extends ViewOnlyBinding {
    /**
     * The name is kept as it stands, because subclasses and callers refer to it.
     */
    public final com.google.android.material.card.MaterialCardView cardZer;
    public final androidx.appcompat.widget.AppCompatImageView cover;
    /**
     * An OutlineTextView, unlike the MaterialTextView title, so the two are not interchangeable.
     */
    public final com.solsanor.iptv.ui.OutlineTextView text2;
    public final com.google.android.material.textview.MaterialTextView title;

    protected RankedVodBinding(Object _bindingComponent, View _root, com.google.android.material.card.MaterialCardView cardZer, androidx.appcompat.widget.AppCompatImageView cover, com.solsanor.iptv.ui.OutlineTextView text2, com.google.android.material.textview.MaterialTextView title) {
        super(_bindingComponent, _root);
        this.cardZer = cardZer;
        this.cover = cover;
        this.text2 = text2;
        this.title = title;
    }

    // ranked_vod_card, the card of a trending row
    public static RankedVodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.ranked_vod_card, parent, attachToParent);
    }
}
