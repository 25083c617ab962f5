/*
 * Binds viewholder_text, whose root view is the MaterialTextView itself, which the base stores as
 * label. The one-slot array from mapBindings supplies that root. The constructor clears its tag,
 * saves this binding on the view under the dataBinding id and queues a rebind, which
 * executeBindings completes by zeroing the flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public final class TextViewHolderBindingImpl extends TextViewHolderBinding {
    public long dirtyFlags;
    public TextViewHolderBindingImpl(DataBindingComponent component, View view) {
        super(component, view, (MaterialTextView) ViewDataBinding.mapBindings(component, view, 1, null, null)[0]
        );
        this.dirtyFlags = -1;
        this.label.setTag(null);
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
