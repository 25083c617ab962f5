/*
 * Holds the views of a simple row, which is a horizontal grid with a title inside a
 * ConstraintLayout root. It also offers inflate helpers that build the concrete GridRowBinding
 * from viewholder_simple_row. Each helper inflates without attaching, so either the caller or the
 * three-argument overload decides where the row goes.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
    // Passing false means the RecyclerView does not receive the view now; it only supplies the
    // layout parameters.
    return new GridRowBinding(null, inflater.inflate(R.layout.viewholder_simple_row, root, false));
  }

  // The row presenters of the VOD details inflate it in a ViewGroup (CastingRowPresenter, RecommendationRowPresenter)
  public static SimpleRowBinding inflate(LayoutInflater inflater, ViewGroup root) {
    return new GridRowBinding(null, inflater.inflate(R.layout.viewholder_simple_row, root, false));
  }

  public static SimpleRowBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates the row detached first and then adds the root only when asked, so the row is added
    // at most once.
    SimpleRowBinding binding = inflate(inflater, root);
    if (attachToRoot) root.addView(binding.getRoot());
    return binding;
  }

  // The layout's names of the title and the grid (RecommendationRowPresenter)
  public MaterialTextView getRowTitle() { return title; }
  public InspectableHorizontalGridView getRowGrid() { return grid; }
}
