/*
 * Binds a card that holds a scrolling text view to ScrollCardBindingBase. It maps four slots from
 * the view tree, clears the root's tag and stores itself on the root. A dirty flag records a
 * pending rebind until executeBindings resets it.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import com.studioapp.nextv.ryzeenflix.R;

public final class ScrollCardBinding extends ScrollCardBindingBase  {

    /**
     * The card, scroll and text ids take slots 1, 2 and 3 in nesting order.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.scroll, 2);
        sViewsWithIds.put(R.id.text, 3);
    }

    public ScrollCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is three ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ScrollCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // Here the argument order happens to match slot order 1, 2, 3.
        super(bindingComponent, root
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ScrollView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Setting the flag under the lock keeps it consistent with hasPendingBindings and
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
