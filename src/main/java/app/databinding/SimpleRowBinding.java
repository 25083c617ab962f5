package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.solsanor.iptv.ui.InspectableHorizontalGridView;
import com.google.android.material.textview.MaterialTextView;
import com.studioapp.nextv.ryzeenflix.R;

public abstract class SimpleRowBinding extends ViewDataBinding {
    public final InspectableHorizontalGridView grid;
    public final MaterialTextView title;
  public final ConstraintLayout root;

  public SimpleRowBinding(Object bindingComponent, View view,
              InspectableHorizontalGridView grid, MaterialTextView title,
              ConstraintLayout root) {
    super(bindingComponent, view, 0);
    this.grid = grid;
    this.title = title;
    this.root = root;
  }

  public static SimpleRowBinding inflate(LayoutInflater inflater, RecyclerView root) {
    // Reading the mapper makes sure DataBindingUtil is initialised before inflating.
    final DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return (SimpleRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.viewholder_simple_row, root, false, null);
  }
}
