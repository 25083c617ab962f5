/*
 * Binds a layout whose ConstraintLayout root holds a MaterialCardView, an image and a text view,
 * and passes the image and text to the base class. The constructor casts slots of the array that
 * mapBindings fills from the static id table, then marks one pending rebind. executeBindings only
 * clears that flag and sets no view values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public final class CardImageBinding extends CardImageBindingBase {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.text, 3);
    }

    public CardImageBinding(DataBindingComponent component, View view) {
        // Array size 4 is one past the highest slot in sViewsWithIds, which is 3, and slot 0 holds
        // the root.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, sViewsWithIds));
    }

    private CardImageBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(view, (AppCompatImageView) bindings[2], (MaterialTextView) bindings[3], component
        );
        MaterialCardView card = (MaterialCardView) bindings[1];
        // -1 sets every bit until invalidateAll below narrows the flags to 0x1.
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
