/*
 * Binds a dialog layout made of a title, a subtitle, a web view and a cancel button under a
 * ConstraintLayout root. The public constructor collects five slots with mapBindings, and the
 * private one casts and passes four of them to the base class. No variables are bound, so the
 * dirty flag only signals that a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public final class DialogWebViewBinding extends BaseDialogWebViewBinding {

    public long dirtyFlags = -1L;

    public DialogWebViewBinding(
            DataBindingComponent component,
            View root
    ) {
        // Five slots: the root at 0, then title 1, subtitle 2, webViewZer 3 and cancel 4 from
        // viewIds.
        this(component, root, mapBindings(component, root, 5, null, viewIds));
    }

    private DialogWebViewBinding(
            DataBindingComponent component,
            View root,
            Object[] bindings
    ) {
        // Base constructor order: cancel from slot 4, subtitle 2, title 1, then the WebView from
        // slot 3.
        super(
                component,
                root,
                ((MaterialButton) bindings[4]), ((MaterialTextView) bindings[2]), ((MaterialTextView) bindings[1]), ((WebView) bindings[3])
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view under R.id.dataBinding.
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
     * A nonzero flag makes hasPendingBindings return true until the scheduled rebind calls
     * executeBindings.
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
        viewIds.put(R.id.title, 1);
        viewIds.put(R.id.subtitle, 2);
        viewIds.put(R.id.webViewZer, 3);
        viewIds.put(R.id.cancel, 4);
    }
}
