/*
 * Binds a layout whose root is a MaterialCardView and exposes no child views, so the base receives
 * only the component and the root. mapBindings with size 1 and no id table yields just the root at
 * slot 0. The constructor clears that root's tag, stores this binding on the view and queues a
 * rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.studioapp.nextv.ryzeenflix.R;

public final class SingleCardBinding extends NoViewFieldsBinding {
    public long dirtyFlags;
    public SingleCardBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 1, null, null));
    }

    private SingleCardBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view);
        // Every bit stays set until invalidateAll below replaces the value with 0x1.
        this.dirtyFlags = -1;
        ((MaterialCardView) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
