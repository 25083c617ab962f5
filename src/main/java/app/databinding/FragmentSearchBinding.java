/*
 * Holds the seven views of the fragment_search layout as public final fields: the results grid,
 * the voice card and its icon, the empty-results text, the search input, a circular progress
 * indicator and an action card. The constructor only stores what it receives and passes the
 * binding component and root up to ViewOnlyBinding. The static inflate creates the layout and
 * returns a SearchBinding built over it, typed as this abstract class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.solsanor.iptv.ui.InspectableVerticalGridView;
import com.studioapp.nextv.ryzeenflix.R;

// The binding of fragment_search, under the names the search screen gives its views
public abstract class FragmentSearchBinding extends ViewOnlyBinding {
    public final InspectableVerticalGridView resultsGrid;
    public final MaterialCardView voiceCard;
    public final AppCompatImageView voiceIcon;
    public final MaterialTextView noResultsText;
    public final TextInputEditText searchInput;
    public final CircularProgressIndicator progress;
    public final MaterialCardView actionButton;

    protected FragmentSearchBinding(Object _bindingComponent, View _root, InspectableVerticalGridView resultsGrid,
            MaterialCardView voiceCard, AppCompatImageView voiceIcon, MaterialTextView noResultsText,
            TextInputEditText searchInput, CircularProgressIndicator progress, MaterialCardView actionButton) {
        super(_bindingComponent, _root);
        this.resultsGrid = resultsGrid;
        this.voiceCard = voiceCard;
        this.voiceIcon = voiceIcon;
        this.noResultsText = noResultsText;
        this.searchInput = searchInput;
        this.progress = progress;
        this.actionButton = actionButton;
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflating with attach false returns the layout's own root and uses root only for layout
        // params, so the binding wraps that view, not the parent.
        View view = inflater.inflate(R.layout.fragment_search, root, false);
        // Attaching is done here instead, so root must be non-null when attachToRoot is true or
        // addView throws NullPointerException.
        if (attachToRoot) root.addView(view);
        return new SearchBinding(null, view);
    }
}
