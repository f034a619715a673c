/*
 * Keeps the views of one inflated screen in public final fields, each found once by id under the
 * root handed to the constructor.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout activity_advice_information_new.
 */
public class AdviceInformationBinding extends ViewDataBinding {
  public final ImageView backButton;
  public final ImageView closeButton;
  public final FrameLayout nativeAdContainer;
  public final ImageView placeholderView;
  public final TextView roomButton;
  public final FrameLayout templateView;

  /**
   * roomButton must be a TextView and the other views ImageView or FrameLayout, or the assignment
   * throws ClassCastException. Any id absent below root leaves its field null.
   */
  public AdviceInformationBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    backButton = root.findViewById(R.id.backButton);
    closeButton = root.findViewById(R.id.closeButton);
    nativeAdContainer = root.findViewById(R.id.nativeAdContainer);
    placeholderView = root.findViewById(R.id.placeholderView);
    roomButton = root.findViewById(R.id.roomButton);
    templateView = root.findViewById(R.id.templateView);
  }
}
