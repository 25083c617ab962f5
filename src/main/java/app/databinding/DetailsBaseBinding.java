package app.databinding;

import android.view.View;

// The views DetailsBinding bind, as data binding's base class for its layout holds them
public abstract class DetailsBaseBinding extends ViewOnlyBinding {
    public final com.solsanor.iptv.ui.InspectableVerticalGridView details;

    protected DetailsBaseBinding(Object _bindingComponent, View _root, com.solsanor.iptv.ui.InspectableVerticalGridView details) {
        super(_bindingComponent, _root);
        this.details = details;
    }
}
