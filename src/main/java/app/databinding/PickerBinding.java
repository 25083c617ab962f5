/*
 * Binds a picker made of day, hour and duration PickerButtons plus a submit button, all under a
 * ConstraintLayout root. mapBindings collects five slots, and the private constructor passes the
 * four buttons to the base class. No variables are bound, so executeBindings only clears the dirty
 * flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.solsanor.iptv.ui.PickerButton;
import com.google.android.material.button.MaterialButton;
import com.studioapp.nextv.ryzeenflix.R;

public final class PickerBinding extends BasePickerBinding {

    public long dirtyFlags = -1L;

    public PickerBinding(
            DataBindingComponent component,
            View root
    ) {
        // Five slots: the root at 0, then day 1, hour 2, duration 3 and submit 4 from viewIds.
        this(component, root, mapBindings(component, root, 5, null, viewIds));
    }

    private PickerBinding(
            DataBindingComponent component,
            View root,
            Object[] bindings
    ) {
        // Base order is day (slot 1), duration (slot 3), hour (slot 2), submit (slot 4). Duration
        // and hour are out of slot order.
        super(
                component,
                root,
                ((PickerButton) bindings[1]), ((PickerButton) bindings[3]), ((PickerButton) bindings[2]), ((MaterialButton) bindings[4])
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on its root view.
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
     * Reads the flag under the lock shared with invalidateAll and executeBindings.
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
        viewIds.put(R.id.day, 1);
        viewIds.put(R.id.hour, 2);
        viewIds.put(R.id.duration, 3);
        viewIds.put(R.id.submit, 4);
    }
}
