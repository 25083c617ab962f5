/*
 * Holds the views of the settings navigation item (arrow, two texts, a progress loader and the
 * card) as public final fields for callers to use directly. Its static inflate method is the entry
 * point. It inflates the item layout for a RecyclerView and wraps it in SettingLoaderItemBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

/**
 * Subclasses must supply every view at construction, because the fields are final and set only in
 * this constructor.
 */
public abstract class SettingNavItemBinding extends ViewOnlyBinding {
    public final AppCompatImageView arrowView;
    public final MaterialTextView leftText;
    public final CircularProgressIndicator loader;
    public final MaterialTextView rightText;
    public final MaterialCardView card;

    public SettingNavItemBinding(
            Object _bindingComponent,
            View root_,
            AppCompatImageView arrowView,
            MaterialTextView leftText,
            CircularProgressIndicator loader,
            MaterialTextView rightText,
            MaterialCardView card
    ) {
        super(
                _bindingComponent,
                root_
        );
        this.arrowView = arrowView;
        this.leftText = leftText;
        this.loader = loader;
        this.rightText = rightText;
        this.card = card;
    }

    /**
     * Inflates with attachToRoot false, so the RecyclerView can attach the item view itself. The
     * parent still supplies layout parameters. The binding component is passed as null.
     */
    public static app.databinding.SettingNavItemBinding inflate(
            LayoutInflater inflater,
            RecyclerView parent
    ) {
        return new SettingLoaderItemBinding(null, inflater.inflate(
                R.layout.viewholder_setting_button_type_nav,
                parent,
                false
        ));
    }
}
