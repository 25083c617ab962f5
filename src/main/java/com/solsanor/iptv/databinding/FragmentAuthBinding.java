/*
 * Holds the views of the fragment_auth layout, each looked up once by id in the constructor: two
 * text fields, a sign-in button, Google and Apple buttons, a settings button and a skip button.
 * inflate builds the tree detached, attaches it only on request, and needs a LinearLayout root.
 */
package com.solsanor.iptv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/fragment_auth: the NexTV account sign-in screen (e-mail form, Google, Apple, skip)
public final class FragmentAuthBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText usernameText;
    public final EditText passwordText;
    /**
     * The field signin is bound to the id signIn; the two spellings differ in case.
     */
    public final Button signin;
    public final Button google;
    public final Button apple;
    public final Button setting;
    public final Button skip;

    /**
     * Each lookup returns null when the layout lacks that id, and the public field stays null.
     */
    private FragmentAuthBinding(LinearLayout rootView) {
        this.rootView = rootView;
        usernameText = rootView.findViewById(R.id.usernameText);
        passwordText = rootView.findViewById(R.id.passwordText);
        signin = rootView.findViewById(R.id.signIn);
        google = rootView.findViewById(R.id.google);
        apple = rootView.findViewById(R.id.apple);
        setting = rootView.findViewById(R.id.setting);
        skip = rootView.findViewById(R.id.skip);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The cast to LinearLayout throws ClassCastException if the layout's root is of another type.
     */
    public static FragmentAuthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_auth, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) parent.addView(root);
        return new FragmentAuthBinding((LinearLayout) root);
    }
}
