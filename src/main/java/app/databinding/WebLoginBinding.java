/*
 * Binds a login screen: a ConstraintLayout root with title and subtitle text, a card around a
 * WebView, a loader and a submit button. It also holds an or-separator, a body layout and a code
 * label. The static table assigns nine ids to slots 1 to 9. The constructor passes the code text,
 * submit button and WebView to the base and casts the rest into locals. One dirty bit tracks a
 * pending rebind, and executeBindings clears it without setting views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public final class WebLoginBinding extends FragmentQrCodeBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long dirtyFlags;

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.subtitle, 2);
        sViewsWithIds.put(R.id.webView, 3);
        sViewsWithIds.put(R.id.webviewzer, 4);
        sViewsWithIds.put(R.id.loader, 5);
        sViewsWithIds.put(R.id.submit, 6);
        sViewsWithIds.put(R.id.or, 7);
        sViewsWithIds.put(R.id.body1, 8);
        sViewsWithIds.put(R.id.code, 9);
    }

    public WebLoginBinding(DataBindingComponent component, View view) {
        // Size 10 is the root at slot 0 plus id slots 1 to 9.
        this(component, view, ViewDataBinding.mapBindings(component, view, 10, null, sViewsWithIds));
    }

    private WebLoginBinding(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 4, id webviewzer, holds the WebView, while slot 3, id webView, is cast below to a
        // MaterialCardView. The two similar ids must therefore stay matched to these slots.
        super(component, view, (MaterialTextView) bindings[9], (MaterialButton) bindings[6], (WebView) bindings[4]
        );
        LinearLayoutCompat body = (LinearLayoutCompat) bindings[8];
        CircularProgressIndicator loader = (CircularProgressIndicator) bindings[5];
        LinearLayoutCompat orLayout = (LinearLayoutCompat) bindings[7];
        MaterialTextView subtitle = (MaterialTextView) bindings[2];
        MaterialTextView title = (MaterialTextView) bindings[1];
        MaterialCardView webViewCard = (MaterialCardView) bindings[3];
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
