package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

// The views DetailHeaderBinding bind, as data binding's base class for its layout holds them
public abstract class ViewVodHeaderBinding extends ViewOnlyBinding {
    public final com.solsanor.iptv.ui.InspectableHorizontalGridView actions;
    public final com.google.android.material.textview.MaterialTextView description;
    public final com.google.android.material.card.MaterialCardView descriptionCard;
    public final androidx.recyclerview.widget.RecyclerView fdp;
    public final androidx.appcompat.widget.AppCompatImageView logo;
    public final com.google.android.material.textview.MaterialTextView originalName;
    public final com.google.android.material.textview.MaterialTextView title;

    /**
     * description, originalName and title share a type. A caller that passes them in another order
     * compiles and binds the wrong views.
     */
    protected ViewVodHeaderBinding(Object _bindingComponent, View _root, com.solsanor.iptv.ui.InspectableHorizontalGridView actions, com.google.android.material.textview.MaterialTextView description, com.google.android.material.card.MaterialCardView descriptionCard, androidx.recyclerview.widget.RecyclerView fdp, androidx.appcompat.widget.AppCompatImageView logo, com.google.android.material.textview.MaterialTextView originalName, com.google.android.material.textview.MaterialTextView title) {
        super(_bindingComponent, _root);
        this.actions = actions;
        this.description = description;
        this.descriptionCard = descriptionCard;
        this.fdp = fdp;
        this.logo = logo;
        this.originalName = originalName;
        this.title = title;
    }

    public static ViewVodHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result is cast to this type on return, so a different binding class for
        // view_vod_header throws ClassCastException. With attachToParent true the root is added to
        // parent and the binding still wraps it.
        return DataBindingUtil.inflate(inflater, com.studioapp.nextv.ryzeenflix.R.layout.view_vod_header, parent, attachToParent);
    }

    // The names VodHeaderPresenter binds them by: the action buttons, the genre and rating chips, the name under the
    // title, the plot, and the card around the plot that opens the whole of it
    public com.solsanor.iptv.ui.InspectableHorizontalGridView getDetailsList() { return actions; }
    /**
     * Getter and field names differ. Callers of the getter and callers of the field reach the same
     * view, so a field rename must also update these getters.
     */
    public androidx.recyclerview.widget.RecyclerView getTabsList() { return fdp; }
    public com.google.android.material.textview.MaterialTextView getSubtitle() { return originalName; }
    public com.google.android.material.textview.MaterialTextView getPlot() { return description; }
    /**
     * Returns descriptionCard, typed as MaterialCardView.
     */
    public com.google.android.material.card.MaterialCardView getPlayButton() { return descriptionCard; }
}
