package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class TrackSelectionBindingImpl extends FragmentLiveTopFrameCaptionsBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.audios, 1);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.subtitles,2);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.leftLabel,3);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.rightLabel,4);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.divider,5);
    }

    public TrackSelectionBindingImpl(androidx.databinding.c_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.q(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private TrackSelectionBindingImpl(androidx.databinding.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.solsanor.iptv.ui.InspectableVerticalGridView) bindings[1]
            , (android.view.View) bindings[5]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (com.solsanor.iptv.ui.InspectableVerticalGridView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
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
