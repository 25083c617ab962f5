package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.solsanor.iptv.ui.InspectableHorizontalGridView;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public abstract class SimpleRowBinding extends ViewOnlyBinding {
    public final InspectableHorizontalGridView grid;
    public final MaterialTextView title;
  public final ConstraintLayout root;

  public SimpleRowBinding(Object bindingComponent, View view,
              InspectableHorizontalGridView grid, MaterialTextView title,
              ConstraintLayout root) {
    super(bindingComponent, view);
    this.grid = grid;
    this.title = title;
    this.root = root;
  }

  public static SimpleRowBinding inflate(LayoutInflater inflater, RecyclerView root) {
    return new GridRowBinding(null, inflater.inflate(R.layout.viewholder_simple_row, root, false));
  }
}
