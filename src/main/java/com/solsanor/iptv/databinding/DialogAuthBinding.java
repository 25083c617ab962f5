/*
 * Holds the views of the dialog_auth layout, looked up once by id when the binding is built.
 * inflate creates the view tree without attaching it, adds it to the parent only when asked, and
 * wraps the root, which has to be a LinearLayout.
 */
package com.solsanor.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/dialog_auth: a sign-in dialog (Google or Apple), its back button, text and web page
public final class DialogAuthBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * Typed as a Button although named toolbar.
     */
    public final Button toolbar;
    public final TextView dialogText;
    public final WebView webView;

    private DialogAuthBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null when the layout has no view with that id, and the field then
        // stays null.
        toolbar = rootView.findViewById(R.id.toolbar);
        dialogText = rootView.findViewById(R.id.dialogText);
        webView = rootView.findViewById(R.id.webView);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogAuthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root; true would return the
        // parent instead.
        View root = inflater.inflate(R.layout.dialog_auth, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return new DialogAuthBinding((LinearLayout) root);
    }
}
