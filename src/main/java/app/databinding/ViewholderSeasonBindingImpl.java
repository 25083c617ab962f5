/*
 * Binds a season item whose root is a MaterialCardView containing a text and a trailing text.
 * mapBindings collects three slots, and the root card goes to the base class together with both
 * texts. No variables are bound, so the dirty flag only tracks whether executeBindings still has
 * to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public final class ViewholderSeasonBindingImpl extends ViewholderSeasonBindingBase {

    public long dirtyFlags = -1L;

    public ViewholderSeasonBindingImpl(
            DataBindingComponent component,
            View root
    ) {
        // Three slots: the card root at 0, then text 1 and trailing 2 from viewIds.
        this(component, root, mapBindings(component, root, 3, null, viewIds));
    }

    private ViewholderSeasonBindingImpl(
            DataBindingComponent component,
            View root,
            Object[] bindings
    ) {
        // The root card from slot 0 is the first base argument, so the same view serves as the
        // card field and as the root.
        super(
                component,
                root,
                ((MaterialCardView) bindings[0]), ((MaterialTextView) bindings[1]), ((MaterialTextView) bindings[2])
        );
        ((MaterialCardView) bindings[0]).setTag(null);
        // Lets the library find this binding from the root card.
        root
                .setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    /**
     * True from construction until the first executeBindings, and again after each invalidateAll.
     */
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

    public static final SparseIntArray viewIds = new SparseIntArray();
    ;
    static {
        viewIds.put(R.id.text, 1);
        viewIds.put(R.id.trailing, 2);
    }
}
