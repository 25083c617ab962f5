package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public abstract class ManualUrlBinding extends ViewDataBinding {
    public static final int NONE;
    public final MaterialTextView label;
    public final MaterialButton submitButton;
    public final WebView webView;
    public final MaterialTextView urlText;

    static {
        NONE = 0;
    }

    public ManualUrlBinding(Object _bindingComponent, View _root, MaterialTextView label, MaterialButton submitButton, WebView webView) {
        super(_bindingComponent, _root, 0);
        this.urlText = (MaterialTextView) _root.findViewById(R.id.qr_manual_url);
        this.label = label;
        this.submitButton = submitButton;
        this.webView = webView;
    }
}
