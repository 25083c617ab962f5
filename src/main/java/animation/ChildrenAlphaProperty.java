/*
 * Lets an animator drive the alpha of all of a ViewGroup's children as one Float property: set
 * records the value on the group and then copies it to each child, and get reads the recorded
 * value back.
 */
package animation;

import android.util.Property;
import android.view.ViewGroup;

import com.studioapp.nextv.ryzeenflix.R;

// Applies one alpha value to every child of a ViewGroup; the last value is kept in a view tag.
public final class ChildrenAlphaProperty extends Property<ViewGroup, Float> {
   public static final ChildrenAlphaProperty INSTANCE = new ChildrenAlphaProperty();

   public ChildrenAlphaProperty() {
      super(Float.class, "childrenAlpha");
   }

   @Override
   public final Float get(ViewGroup viewGroup) {
      Float currentAlpha = (Float)viewGroup.getTag(R.id.mtrl_internal_children_alpha_tag);
      if (currentAlpha == null) {
         // A group that has never been set reports fully opaque, 1.0.
         currentAlpha = Float.valueOf(1.0F);
      }

      return currentAlpha;
   }

   @Override
   public final void set(ViewGroup viewGroup, Float alpha) {
      float alphaFloat = alpha;
      viewGroup.setTag(R.id.mtrl_internal_children_alpha_tag, Float.valueOf(alphaFloat));
      int i = 0;

      // The child count is read once per call, so a child added later keeps its own alpha until
      // the next set.
      for(int childCount = viewGroup.getChildCount(); i < childCount; ++i) {
         viewGroup.getChildAt(i).setAlpha(alphaFloat);
      }

   }
}
