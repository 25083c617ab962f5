/*
 * Binds a layout made of a single button at its root and offers an inflate helper that goes
 * through DataBindingUtil. Nothing is bound by expression, so the dirty flag is set on
 * construction and cleared by the next rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.studioapp.nextv.ryzeenflix.R;

public final class PlainButtonBindingImpl extends PlainButtonBinding {

    public PlainButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 receives the root button, and the array has one slot because no other view is
        // tracked.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private PlainButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[0]
            );
        this.button.setTag(null);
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

    // As data binding's base classes do: the mapper gives the layout's binding
    public static PlainButtonBindingImpl inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // DataBindingUtil.inflate inflates the given layout and returns whatever binding its
        // mapper creates; that result is cast to this class, so a ClassCastException follows if
        // the mapper produces a different binding type.
        return DataBindingUtil.inflate(inflater, R.layout.viewholder_epg_footer, parent, attachToParent);
    }
}
