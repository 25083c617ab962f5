/*
 * Gives typed fields for fragment_download: four DownloadCard views and a MaterialButton under a
 * LinearLayout root, looked up once in the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.solsanor.iptv.ui.views.DownloadCard;
import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/fragment_download: the content cards of a playlist's download and its start button
public final class FragmentDownloadBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final DownloadCard cardDownloadSelected;
    public final DownloadCard cardDownloadRunning;
    public final DownloadCard cardDownloadDone;
    public final DownloadCard cardDownloadFailed;
    public final MaterialButton bottomAction;

    private FragmentDownloadBinding(LinearLayout rootView) {
        // The layout's ids are snake_case, and each maps to a camelCase field; a missing id leaves
        // its field null.
        this.rootView = rootView;
        cardDownloadSelected = rootView.findViewById(R.id.card_download_selected);
        cardDownloadRunning = rootView.findViewById(R.id.card_download_running);
        cardDownloadDone = rootView.findViewById(R.id.card_download_done);
        cardDownloadFailed = rootView.findViewById(R.id.card_download_failed);
        bottomAction = rootView.findViewById(R.id.bottom_action);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentDownloadBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the parent's layout params still apply; the root is added
        // only when attachToParent is true, and it must be a LinearLayout.
        View root = inflater.inflate(R.layout.fragment_download, parent, false);
        if (attachToParent) parent.addView(root);
        return new FragmentDownloadBinding((LinearLayout) root);
    }
}
