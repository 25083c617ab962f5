/*
 * Binds a banner layout built from a fading background image, a text block with logo, title and
 * description, and a recycler view, and hands six of the mapped views to the base class. The
 * constructor fills a ten-slot array by id, reorders it into the base's parameters, untags the
 * root, stores itself on the root and queues a rebind. No binding expressions exist, so the rebind
 * only resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class HeroBannerBindingImpl extends HeroBannerBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Nine ids fill slots 1 to 9; maxBottom (3), titleHolder (4) and recyclerWrapper (8) are
        // mapped but handed to no field.
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.background, 1);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.texts,2);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.maxBottom,3);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.titleHolder,4);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.logo,5);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.title,6);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.description,7);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.recyclerWrapper,8);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.fdp,9);
    }

    public HeroBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private HeroBannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The recycler view comes from slot 9 (fdp) and the texts container from slot 2; each cast
        // has to match the view class in the layout, or construction throws ClassCastException.
        super(bindingComponent, root
            , (com.solsanor.iptv.ui.views.FadingImageView) bindings[1]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.google.android.material.textview.MaterialTextView) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.studioapp.nextv.ryzeenflix.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Check if we have any pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
