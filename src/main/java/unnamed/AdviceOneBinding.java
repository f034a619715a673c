/*
 * Keeps five views of one inflated screen in public final fields, each found once by id under the
 * given root.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout activity_advice_one_new.
 */
public class AdviceOneBinding extends ViewDataBinding {
  public final ImageView backButton;
  public final ImageView imgBannerSix;
  public final FrameLayout nativeAdContainer;
  public final ImageView placeholderView;
  public final FrameLayout templateView;

  /**
   * The fields are set only here. An id missing below root yields null, and a view of a different
   * type at an id throws ClassCastException.
   */
  public AdviceOneBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    backButton = root.findViewById(R.id.backButton);
    imgBannerSix = root.findViewById(R.id.imgBannerSix);
    nativeAdContainer = root.findViewById(R.id.nativeAdContainer);
    placeholderView = root.findViewById(R.id.placeholderView);
    templateView = root.findViewById(R.id.templateView);
  }
}
