package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.solsanor.iptv.ui.FocusOrderConstraintLayout;

public final class HomeGridBindingImpl extends HomeGridBinding {

    public static final ViewDataBinding.c_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.c_2(6);
        // the header layout is included at binding index 1 of the root view
        sIncludes.a[0] = new String[]{ "view_home_header" };
        sIncludes.b[0] = new int[]{ 1 };
        sIncludes.c[0] = new int[]{ com.studioapp.nextv.ryzeenflix.R.layout.view_home_header };
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.groups, 2);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.gridAndRows, 3);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.grid,4);
        sViewsWithIds.put(com.studioapp.nextv.ryzeenflix.R.id.rows,5);
    }

    public HomeGridBindingImpl(androidx.databinding.c_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.q(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private HomeGridBindingImpl(androidx.databinding.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.solsanor.iptv.ui.InspectableVerticalGridView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (com.solsanor.iptv.ui.InspectableVerticalGridView) bindings[2]
            , (app.databinding.HeroBannerBinding) bindings[1]
            , (com.solsanor.iptv.ui.InspectableVerticalGridView) bindings[5]
            );
        // link the included header back to this binding
        ViewDataBinding binding = this.header;
        if (binding != null) {
            binding.K = this;
        }
        ((FocusOrderConstraintLayout) bindings[0]).setTag(null);
        root.setTag(com.studioapp.nextv.ryzeenflix.R.id.dataBinding, this);
        o();
    }

    @Override
    public final void h() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        header.i();
    }

    @Override
    public final boolean m() {
        synchronized(this) {
            // Check if we have any pending bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.m()) {
            return true;
        }
        return false;
    }

    @Override
    public final void o() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        header.o();
        s();
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
