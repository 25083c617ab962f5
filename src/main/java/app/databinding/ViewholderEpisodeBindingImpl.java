/*
 * Binds an episode row: a card with an image and a progress bar, a title, an info RecyclerView, a
 * subtitle and a description, inside a LinearLayoutCompat root. mapBindings collects eight slots
 * in one walk of the view tree, and the private constructor casts seven of them into the base
 * class's parameter order. No variables are bound, so the dirty flag only records a requested
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public final class ViewholderEpisodeBindingImpl extends ViewholderEpisodeBindingBase {

    public long dirtyFlags = -1L;

    public ViewholderEpisodeBindingImpl(
            DataBindingComponent component,
            View root
    ) {
        // Eight slots: the root at 0, then card 1, img 2, progress 3, title 4, infos 5, subtitle 6
        // and desc 7 from viewIds.
        this(component, root, mapBindings(component, root, 8, null, viewIds));
    }

    private ViewholderEpisodeBindingImpl(
            DataBindingComponent component,
            View root,
            Object[] bindings
    ) {
        // Base order is card, desc, img, infos, progress, subtitle, title, which reads slots 1, 7,
        // 2, 5, 3, 6, 4. Any reordering of the parameters must keep the slots matched.
        super(
                component,
                root,
                ((MaterialCardView) bindings[1]), ((MaterialTextView) bindings[7]), ((AppCompatImageView) bindings[2]), ((RecyclerView) bindings[5]), ((LinearProgressIndicator) bindings[3]), ((MaterialTextView) bindings[6]), ((MaterialTextView) bindings[4])
        );
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        // Stores this binding on the root under R.id.dataBinding.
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

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            var ret = false;
            if (dirtyFlags != 0L)
                ret = true;
            return ret;
        }
    }

    /**
     * Sets the flag to 1 and then requests a rebind. The constructor relies on this to leave a
     * first bind pending.
     */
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
        viewIds.put(R.id.card, 1);
        viewIds.put(R.id.img, 2);
        viewIds.put(R.id.progress, 3);
        viewIds.put(R.id.title, 4);
        viewIds.put(R.id.infos, 5);
        viewIds.put(R.id.subtitle, 6);
        viewIds.put(R.id.desc, 7);
    }
}
