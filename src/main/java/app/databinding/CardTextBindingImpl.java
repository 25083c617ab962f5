package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public final class CardTextBindingImpl extends CardTextBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.text, 1);
    }

    public CardTextBindingImpl(androidx.databinding.c_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.q(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private CardTextBindingImpl(androidx.databinding.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.textview.MaterialTextView) bindings[1]
            );
        ((MaterialCardView) bindings[0]).setTag(null);
        root.setTag(com.studioapp.nextv.ryzeenflix.R.id.dataBinding, this);
        o();
    }

    @Override
    public final void h() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean m() {
        synchronized(this) {
            // Check if we have any pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        s();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
