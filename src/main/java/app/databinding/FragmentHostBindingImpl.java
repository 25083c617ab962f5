/*
 * Binds a layout whose root is a fragment container and gives that container to the base class; no
 * expressions are bound, so the dirty flag only records whether a rebind is queued.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

import com.studioapp.nextv.ryzeenflix.R;

public final class FragmentHostBindingImpl extends FragmentHostBinding {

    public FragmentHostBindingImpl(DataBindingComponent bindingComponent, View root) {
        // With no id map, the one-slot array is filled from the root's binding tag, which puts the
        // container in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private FragmentHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.fragment.app.FragmentContainerView) bindings[0]
            );
        // The tag was needed only to find the view during mapping, so it is cleared once the field
        // is set.
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
