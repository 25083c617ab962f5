/*
 * Binds the big channel card: a ConstraintLayout root with a MaterialCardView, a background name
 * label, an EPG source image, a logo, a linear progress bar and a subtitle. Only the root reaches
 * the base class. The constructor casts the other six slots into locals, so a view of the wrong
 * type at any of those ids makes construction fail with ClassCastException. One dirty bit marks a
 * pending rebind, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public final class ViewholderBigChannelBindingImpl extends ProgramCardBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.bigChannelCard, 1);
        sViewsWithIds.put(R.id.backgroundNameText, 2);
        sViewsWithIds.put(R.id.epgSrc, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.subtitle, 6);
    }

    public ViewholderBigChannelBindingImpl(DataBindingComponent component, View view) {
        // Size 7 holds the root at slot 0 and the six ids at slots 1 to 6.
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds));
    }

    private ViewholderBigChannelBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, (ConstraintLayout) bindings[0]
        );
        MaterialTextView backgroundNameText = (MaterialTextView) bindings[2];
        MaterialCardView bigChannelCard = (MaterialCardView) bindings[1];
        AppCompatImageView epgSrc = (AppCompatImageView) bindings[3];
        AppCompatImageView logo = (AppCompatImageView) bindings[4];
        LinearProgressIndicator progress = (LinearProgressIndicator) bindings[5];
        MaterialTextView subtitle = (MaterialTextView) bindings[6];
        // -1 marks every bit dirty, and invalidateAll then sets the value to exactly 0x1.
        this.dirtyFlags = -1;
        ((ConstraintLayout) container).setTag(null);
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
