/*
 * Binds a layout whose root is a single MaterialTextView. Since no inner view has an id, the base
 * class receives no view fields.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;

import com.studioapp.nextv.ryzeenflix.R;

public final class ViewholderFocusableTextBindingImpl extends NoViewFieldsBinding  {

    public long mDirtyFlags = -1L;

    public ViewholderFocusableTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A null id map makes mapBindings collect only the root, so the count is 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }
    private ViewholderFocusableTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // The base class takes no views. The text view is reached only as the root.
        super(bindingComponent, root);
        ((com.google.android.material.textview.MaterialTextView) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding return this binding for the text view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks for a rebind after marking the binding dirty.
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
