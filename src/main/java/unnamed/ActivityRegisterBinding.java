/*
 * Typed, final references to the eleven activity_register views, resolved by id under the given
 * root when the binding is built; a field is null when its id is absent from the inflated layout.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout activity_register.
 */
public class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * Typed ImageView despite its name, so it cannot take child views; nativeAdContainer is the
   * FrameLayout that can.
   */
  public final ImageView adLayout;
  public final TextView btnNext;
  public final ImageView genderSlider;
  public final ImageView img1;
  public final ImageView img2;
  public final ImageView imgBack;
  public final ImageView imgManCircle;
  public final ImageView imgWomanCircle;
  public final FrameLayout nativeAdContainer;
  public final TextView txtMan;
  /**
   * The name txtWoMan must match the layout id R.id.txtWoMan exactly, capital M included.
   */
  public final TextView txtWoMan;

  public ActivityRegisterBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    adLayout = root.findViewById(R.id.adLayout);
    btnNext = root.findViewById(R.id.btnNext);
    genderSlider = root.findViewById(R.id.genderSlider);
    img1 = root.findViewById(R.id.img1);
    img2 = root.findViewById(R.id.img2);
    imgBack = root.findViewById(R.id.imgBack);
    imgManCircle = root.findViewById(R.id.imgManCircle);
    imgWomanCircle = root.findViewById(R.id.imgWomanCircle);
    nativeAdContainer = root.findViewById(R.id.nativeAdContainer);
    txtMan = root.findViewById(R.id.txtMan);
    txtWoMan = root.findViewById(R.id.txtWoMan);
  }
}
