/*
 * Binds the live TV header: a ConstraintLayout root with a logo, title, subtitle, category and
 * date text, and a stream info list. It also holds a LiveTvSlider with its begin and end hour
 * labels, an arrow image and a FrameLayout. The constructor reads eleven id slots from the array
 * that mapBindings returns and passes ten views to the base in the base's own argument order. A
 * single dirty bit marks pending bindings, and executeBindings only resets it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solsanor.iptv.ui.views.LiveTvSlider;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public final class LiveTvHeaderBindingImpl extends LiveTvHeaderBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.logo, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.antiFocusSteal, 3);
        sViewsWithIds.put(R.id.streamInfos, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.category, 6);
        sViewsWithIds.put(R.id.date, 7);
        sViewsWithIds.put(R.id.sliderBeginHour, 8);
        sViewsWithIds.put(R.id.slider, 9);
        sViewsWithIds.put(R.id.sliderEndHour, 10);
        sViewsWithIds.put(R.id.arrow, 11);
    }

    public LiveTvHeaderBindingImpl(DataBindingComponent component, View view) {
        // Size 12 is the root at slot 0 plus id slots 1 to 11.
        this(component, view, ViewDataBinding.mapBindings(component, view, 12, null, sViewsWithIds));
    }

    private LiveTvHeaderBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Argument order is the base's, not slot order: arrow (11) comes first and title (2) last.
        // Reordering the same-typed text views would bind the wrong ones without a compile error.
        super(component, view, (ShapeableImageView) bindings[11], (MaterialTextView) bindings[6], (MaterialTextView) bindings[7], (AppCompatImageView) bindings[1], (LiveTvSlider) bindings[9], (MaterialTextView) bindings[8], (MaterialTextView) bindings[10], (RecyclerView) bindings[4], (MaterialTextView) bindings[5], (MaterialTextView) bindings[2]
        );
        // Only this cast reads slot 3, so a view of another type under antiFocusSteal throws
        // ClassCastException here.
        FrameLayout antiFocusSteal = (FrameLayout) bindings[3];
        this.dirtyFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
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
