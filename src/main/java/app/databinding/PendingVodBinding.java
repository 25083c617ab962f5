package app.databinding;

import android.view.View;

// The views ProgressCardBinding2 bind, as data binding's base class for its layout holds them
public abstract class PendingVodBinding extends ViewOnlyBinding {
    public final com.google.android.material.imageview.ShapeableImageView cover;
    public final com.google.android.material.progressindicator.LinearProgressIndicator progress;
    public final com.google.android.material.textview.MaterialTextView subtitle1;
    public final com.google.android.material.textview.MaterialTextView subtitle2;
    public final com.google.android.material.textview.MaterialTextView title;

    protected PendingVodBinding(Object _bindingComponent, View _root, com.google.android.material.imageview.ShapeableImageView cover, com.google.android.material.progressindicator.LinearProgressIndicator progress, com.google.android.material.textview.MaterialTextView subtitle1, com.google.android.material.textview.MaterialTextView subtitle2, com.google.android.material.textview.MaterialTextView title) {
        super(_bindingComponent, _root);
        this.cover = cover;
        this.progress = progress;
        this.subtitle1 = subtitle1;
        this.subtitle2 = subtitle2;
        this.title = title;
    }
}
