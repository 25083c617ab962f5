/*
 * Binds an actor list item to ViewholderActorBinding: a card holding an image, a title and a
 * subtitle. The view tree is mapped into five slots, and four typed views go to the base class.
 * The binding is then stored on the root and marked dirty. Later rebinds only reset the flag.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import com.studioapp.nextv.ryzeenflix.R;

public final class ViewholderActorBindingImpl extends ViewholderActorBinding  {

    /**
     * Card, img, title and subtitle take slots 1 to 4. The root ConstraintLayout holds slot 0.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
    }

    public ViewholderActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is four ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ViewholderActorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // Subtitle (slot 4) is passed before title (slot 3). Both are MaterialTextView, so
        // reordering them would swap the texts without a compile error.
        super(bindingComponent, root
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs executeBindings later, not inside this call.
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
            // Clearing the flag is the whole rebind, since the item has no bound values.
            mDirtyFlags = 0;
        }
    }
}
