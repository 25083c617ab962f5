/*
 * Holds a catchup card's background name text, an image named epgSrc and its ConstraintLayout
 * rootLayout. It builds them from catchup_card through DataBindingUtil's mapper.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.studioapp.nextv.ryzeenflix.R;

// The views ChannelCardBinding bind, as data binding's base class for its layout holds them
public abstract class CatchupCardBinding extends ViewOnlyBinding {
    public final com.google.android.material.textview.MaterialTextView backgroundName;
    public final androidx.appcompat.widget.AppCompatImageView epgSrc;
    /**
     * Stored apart from the _root given to ViewOnlyBinding; whether the two are the same view
     * depends on the subclass.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    protected CatchupCardBinding(Object _bindingComponent, View _root, com.google.android.material.textview.MaterialTextView backgroundName, androidx.appcompat.widget.AppCompatImageView epgSrc, androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        super(_bindingComponent, _root);
        this.backgroundName = backgroundName;
        this.epgSrc = epgSrc;
        this.rootLayout = rootLayout;
    }

    // Inflates layout/catchup_card through DataBindingUtil, whose mapper builds ChannelCardBinding
    public static CatchupCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The generic result is cast to CatchupCardBinding when it is returned, so the binding the
        // mapper builds for catchup_card must extend this class, or the cast throws here.
        return DataBindingUtil.inflate(inflater, R.layout.catchup_card, parent, attachToParent);
    }
}
