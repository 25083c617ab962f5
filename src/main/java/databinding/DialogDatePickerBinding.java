package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.studioapp.nextv.ryzeenflix.R;

// The view binding of layout/dialog_date_picker: the day, the hour, the duration and the button that replays them
public final class DialogDatePickerBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final android.widget.Button day;
    public final android.widget.Button hour;
    public final android.widget.Button duration;
    public final android.widget.Button button;

    private DialogDatePickerBinding(android.widget.LinearLayout rootView) {
        this.rootView = rootView;
        day = rootView.findViewById(R.id.day);
        hour = rootView.findViewById(R.id.hour);
        duration = rootView.findViewById(R.id.duration);
        button = rootView.findViewById(R.id.button);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static DialogDatePickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_date_picker, parent, false);
        if (attachToParent) parent.addView(root);
        return new DialogDatePickerBinding((android.widget.LinearLayout) root);
    }
}
