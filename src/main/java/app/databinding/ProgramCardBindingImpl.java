package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.studioapp.nextv.ryzeenflix.R;

public final class ProgramCardBindingImpl extends ProgramCardBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bigChannelCard, 1);
        sViewsWithIds.put(R.id.backgroundName, 2);
        sViewsWithIds.put(R.id.epgSrc,3);
        sViewsWithIds.put(R.id.progress,4);
        sViewsWithIds.put(R.id.subtitle,5);
        sViewsWithIds.put(R.id.replayCard,6);
        sViewsWithIds.put(R.id.hour,7);
    }

    public ProgramCardBindingImpl(androidx.databinding.c_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.q(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ProgramCardBindingImpl(androidx.databinding.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
