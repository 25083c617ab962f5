/*
 * Holds the selection screen's views: a vertical grid of entries, select-all, deselect-all and
 * submit buttons, a progress indicator and the constraint layout around them. The fields are set
 * only by a data-binding subclass through the constructor, and inflate goes through
 * DataBindingUtil, so the concrete binding class comes from the mapper registered for the layout.
 */
package app.databinding;

import android.view.View;

// The views SelectionBinding bind, as data binding's base class for its layout holds them
public abstract class FragmentFilterBinding extends ViewOnlyBinding {
    /**
     * The list of entries to choose from; the three buttons act on it as a whole.
     */
    public final com.solsanor.iptv.ui.InspectableVerticalGridView body1;
    public final androidx.constraintlayout.widget.ConstraintLayout cl;
    public final com.google.android.material.button.MaterialButton deselectAll;
    /**
     * A circular progress indicator, kept beside the buttons as its own field.
     */
    public final com.google.android.material.progressindicator.CircularProgressIndicator loader;
    public final com.google.android.material.button.MaterialButton selectAll;
    public final com.google.android.material.button.MaterialButton submit;

    protected FragmentFilterBinding(Object _bindingComponent, View _root, com.solsanor.iptv.ui.InspectableVerticalGridView body1, androidx.constraintlayout.widget.ConstraintLayout cl, com.google.android.material.button.MaterialButton deselectAll, com.google.android.material.progressindicator.CircularProgressIndicator loader, com.google.android.material.button.MaterialButton selectAll, com.google.android.material.button.MaterialButton submit) {
        super(_bindingComponent, _root);
        this.body1 = body1;
        this.cl = cl;
        this.deselectAll = deselectAll;
        this.loader = loader;
        this.selectAll = selectAll;
        this.submit = submit;
    }

    // Inflates layout/fragment_filter through DataBindingUtil, whose mapper builds SelectionBinding
    public static FragmentFilterBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil's result type is inferred from this method, so the mapper yields a
        // subclass of this class for fragment_filter or the implicit cast fails; attachToParent
        // goes straight through rather than being handled with addView as the view-binding classes
        // here do.
        return androidx.databinding.DataBindingUtil.inflate(inflater, com.studioapp.nextv.ryzeenflix.R.layout.fragment_filter, parent, attachToParent);
    }
}
