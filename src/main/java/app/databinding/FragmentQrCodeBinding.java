/*
 * Holds a QR-code login screen's label, submit button and WebView, plus a URL text that it finds
 * itself, and builds them from fragment_qr_code through WebLoginBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;


import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public abstract class FragmentQrCodeBinding extends ViewOnlyBinding {
    public static final int NONE;
    public final MaterialTextView label;
    public final MaterialButton submitButton;
    public final WebView webView;
    public final MaterialTextView urlText;

    static {
        // NONE is a compile-time-free constant set in the static block; its value is 0.
        NONE = 0;
    }

    /**
     * Unlike the other base bindings here, the constructor is public and looks up one view itself.
     * _root must be non-null, or findViewById throws. If the layout has no R.id.qr_manual_url
     * view, urlText is set to null and the cast still succeeds.
     */
    public FragmentQrCodeBinding(Object _bindingComponent, View _root, MaterialTextView label, MaterialButton submitButton, WebView webView) {
        super(_bindingComponent, _root);
        this.urlText = (MaterialTextView) _root.findViewById(R.id.qr_manual_url);
        this.label = label;
        this.submitButton = submitButton;
        this.webView = webView;
    }

    /**
     * The layout is inflated against root for its layout params and attached only when
     * attachToRoot is set, so a null root with attachToRoot true throws on addView.
     * WebLoginBinding receives a null component.
     */
    public static FragmentQrCodeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.fragment_qr_code, root, false);
        if (attachToRoot) root.addView(view);
        return new WebLoginBinding(null, view);
    }
}
