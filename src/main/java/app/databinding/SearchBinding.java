/*
 * Binds the search screen: a ConstraintLayout root with a result grid, a microphone card and icon,
 * a progress indicator and a password field inside a TextInputLayout. It also holds a no-result
 * label and a settings card. The static table assigns each view id its slot, and the constructor
 * casts those slots and passes seven views to the base. It then registers the binding on the root
 * and queues a rebind, and executeBindings clears the one dirty bit that tracks it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.solsanor.iptv.ui.InspectableVerticalGridView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public final class SearchBinding extends FragmentSearchBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.grid, 1);
        sViewsWithIds.put(R.id.mic, 2);
        sViewsWithIds.put(R.id.micIcon, 3);
        sViewsWithIds.put(R.id.progress, 4);
        sViewsWithIds.put(R.id.password, 5);
        sViewsWithIds.put(R.id.passwordText, 6);
        sViewsWithIds.put(R.id.noResult, 7);
        sViewsWithIds.put(R.id.settings, 8);
    }

    public SearchBinding(DataBindingComponent component, View view) {
        // Size 9 is the root slot plus the eight ids at slots 1 to 8.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, null, sViewsWithIds));
    }

    private SearchBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The order is the base's: grid 1, mic 2, micIcon 3, noResult 7, passwordText 6, progress
        // 4, settings 8. Mic and settings are both MaterialCardView, so swapping them would still
        // compile.
        super(component, view, (InspectableVerticalGridView) bindings[1], (MaterialCardView) bindings[2], (AppCompatImageView) bindings[3], (MaterialTextView) bindings[7], (TextInputEditText) bindings[6], (CircularProgressIndicator) bindings[4], (MaterialCardView) bindings[8]
        );
        TextInputLayout password = (TextInputLayout) bindings[5];
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
