/*
 * Keeps the views of one inflated screen in public final fields, each looked up once by id under
 * the given root.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout activity_details_two_new.
 */
public class DetailsTwoBinding extends ViewDataBinding {
  public final ImageView backButton;
  public final ImageView imgBannerFour;
  public final ImageView imgBannerTwo;
  public final FrameLayout nativeAdContainer;
  public final ImageView placeholderView;
  public final FrameLayout templateView;

  /**
   * The fields are assigned only here. A missing id leaves its field null, and a view of another
   * type than the field's throws ClassCastException.
   */
  public DetailsTwoBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    backButton = root.findViewById(R.id.backButton);
    imgBannerFour = root.findViewById(R.id.imgBannerFour);
    imgBannerTwo = root.findViewById(R.id.imgBannerTwo);
    nativeAdContainer = root.findViewById(R.id.nativeAdContainer);
    placeholderView = root.findViewById(R.id.placeholderView);
    templateView = root.findViewById(R.id.templateView);
  }
}
