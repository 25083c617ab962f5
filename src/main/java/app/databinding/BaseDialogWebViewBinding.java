/*
 * Holds a web-view dialog's cancel button, title, subtitle and the WebView webViewZer, exactly as
 * the subclass hands them over.
 */
package app.databinding;

import android.view.View;

// The views DialogWebViewBinding bind, as data binding's base class for its layout holds them
public abstract class BaseDialogWebViewBinding extends ViewOnlyBinding {
    public final com.google.android.material.button.MaterialButton cancel;
    public final com.google.android.material.textview.MaterialTextView subtitle;
    public final com.google.android.material.textview.MaterialTextView title;
    public final android.webkit.WebView webViewZer;

    /**
     * subtitle comes before title, and both are MaterialTextView, so passing them the other way
     * round compiles but shows each text in the wrong place.
     */
    protected BaseDialogWebViewBinding(Object _bindingComponent, View _root, com.google.android.material.button.MaterialButton cancel, com.google.android.material.textview.MaterialTextView subtitle, com.google.android.material.textview.MaterialTextView title, android.webkit.WebView webViewZer) {
        super(_bindingComponent, _root);
        this.cancel = cancel;
        this.subtitle = subtitle;
        this.title = title;
        this.webViewZer = webViewZer;
    }
}
