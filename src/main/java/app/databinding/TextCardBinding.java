/*
 * Binds a card whose root is itself a MaterialCardView, with one text view inside, to
 * ViewholderSmallCategoryBinding. Two slots are mapped, and the root is passed to the base class
 * as its card field.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import com.studioapp.nextv.ryzeenflix.R;

public final class TextCardBinding extends ViewholderSmallCategoryBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the text gets an id slot. The card is reached as the root in slot 0.
        sViewsWithIds.put(R.id.text, 1);
    }

    public TextCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 is the text plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private TextCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // Slot 0 is both the binding's root and the card field.
        super(bindingComponent, root
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        // rootView is the same view as bindings[0], so this clears the card's plain tag.
        this.rootView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules the rebind that clears the flag just set.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
