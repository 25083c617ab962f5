/*
 * Binds a layout whose root is itself a single MaterialTextView and hands that view to the base
 * class as its text field. No variables are bound, so the dirty flag only marks a requested
 * rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public final class SingleTextBinding extends ViewholderVodFooterFlexItemBinding {
    public long dirtyFlags = -1L;

    public SingleTextBinding(
            DataBindingComponent component,
            View root
    ) {
        // One slot and no id table, so only the root is collected, and the root is the text view.
        super(
                component,
                root,
                ((MaterialTextView) mapBindings(component, root, 1, null, null)[0])
        );
        // The root and the text view are the same view, so this clears the root's tag before the
        // binding is stored on it.
        this.text.setTag(null);
        ((View) root)
                .setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            var ret = false;
            if (dirtyFlags != 0L)
                ret = true;
            return ret;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

}
