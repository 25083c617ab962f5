/*
 * Holds the card of a partly watched video: cover, title, two subtitle lines and a linear progress
 * bar. inflate goes through DataBindingUtil for viewholder_pending_vod. The getters give
 * PendingVodBinder its own names for four of the five views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.studioapp.nextv.ryzeenflix.R;

// The views PendingVodBindingImpl bind, as data binding's base class for its layout holds them
public abstract class PendingVodBinding extends ViewOnlyBinding {
    public final com.google.android.material.imageview.ShapeableImageView cover;
    public final com.google.android.material.progressindicator.LinearProgressIndicator progress;
    public final com.google.android.material.textview.MaterialTextView subtitle1;
    public final com.google.android.material.textview.MaterialTextView subtitle2;
    public final com.google.android.material.textview.MaterialTextView title;

    /**
     * Arguments come in field order, with progress between cover and the subtitles. subtitle1,
     * subtitle2 and title share a type, so swapping them is not caught by the compiler.
     */
    protected PendingVodBinding(Object _bindingComponent, View _root, com.google.android.material.imageview.ShapeableImageView cover, com.google.android.material.progressindicator.LinearProgressIndicator progress, com.google.android.material.textview.MaterialTextView subtitle1, com.google.android.material.textview.MaterialTextView subtitle2, com.google.android.material.textview.MaterialTextView title) {
        super(_bindingComponent, _root);
        this.cover = cover;
        this.progress = progress;
        this.subtitle1 = subtitle1;
        this.subtitle2 = subtitle2;
        this.title = title;
    }

    public static PendingVodBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil casts the mapper's binding to this type, so the layout must map to a
        // subclass of PendingVodBinding.
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_pending_vod, parent, attachToParent);
    }

    // The names PendingVodBinder reads them by: the poster, the name again under it, the progress and the time left
    public com.google.android.material.imageview.ShapeableImageView getPoster() { return cover; }
    /**
     * The pending title is subtitle1, not the title field. title has no getter here and is reached
     * directly.
     */
    public com.google.android.material.textview.MaterialTextView getPendingTitle() { return subtitle1; }
    public com.google.android.material.progressindicator.LinearProgressIndicator getProgressIndicator() { return progress; }
    /**
     * The time left is shown in subtitle2, the second subtitle line.
     */
    public com.google.android.material.textview.MaterialTextView getRemaining() { return subtitle2; }
}
