/*
 * Binds the settings navigation item layout, whose root is a MaterialCardView holding a loader,
 * left and right texts, and an arrow. mapBindings collects five slots, and all of them, the root
 * card included, go to the abstract parent. The parent's inflate method creates this class. No
 * variables are bound, so the dirty flag only records a requested rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

/**
 * The only concrete subclass of SettingNavItemBinding among these bindings.
 * SettingNavItemBinding.inflate returns an instance of this class.
 */
public final class SettingLoaderItemBinding extends app.databinding.SettingNavItemBinding {

    public long dirtyFlags = -1L;

    public SettingLoaderItemBinding(
            DataBindingComponent component,
            View root
    ) {
        // Five slots: the card root at 0, then loader 1, leftText 2, rightText 3 and arrow 4 from
        // viewIds.
        this(component, root, mapBindings(component, root, 5, null, viewIds));
    }

    private SettingLoaderItemBinding(
            DataBindingComponent component,
            View root,
            Object[] bindings
    ) {
        // Parent order is arrowView (slot 4), leftText (2), loader (1), rightText (3), card (0).
        // The root card therefore both serves as a field and has its tag cleared below.
        super(
                component,
                root,
                ((AppCompatImageView) bindings[4]), ((MaterialTextView) bindings[2]), ((CircularProgressIndicator) bindings[1]), ((MaterialTextView) bindings[3]), ((MaterialCardView) bindings[0])
        );
        ((MaterialCardView) bindings[0]).setTag(null);
        // Lets the library look this binding up from the root card.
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
        viewIds.put(R.id.loader, 1);
        viewIds.put(R.id.leftText, 2);
        viewIds.put(R.id.rightText, 3);
        viewIds.put(R.id.arrow, 4);
    }
}
