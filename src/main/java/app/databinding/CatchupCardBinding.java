package app.databinding;

import android.view.View;

// The views ChannelCardBinding bind, as data binding's base class for its layout holds them
public abstract class CatchupCardBinding extends ViewOnlyBinding {
    public final com.google.android.material.textview.MaterialTextView backgroundName;
    public final androidx.appcompat.widget.AppCompatImageView epgSrc;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    protected CatchupCardBinding(Object _bindingComponent, View _root, com.google.android.material.textview.MaterialTextView backgroundName, androidx.appcompat.widget.AppCompatImageView epgSrc, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(_bindingComponent, _root);
        this.backgroundName = backgroundName;
        this.epgSrc = epgSrc;
        this.rootLayout = rootLayout;
    }
}
