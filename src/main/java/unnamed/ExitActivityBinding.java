/*
 * Holds the views of one inflated screen, including two lists and two linear layouts, each found
 * once by id under the given root and kept in a public final field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatia.livevideocallworld.R;

/**
 * Binding for layout skip_activity_animation1.
 */
public class ExitActivityBinding extends ViewDataBinding {
  /**
   * collapsedPanel and previewLayout must be LinearLayouts and previewList and fullList
   * RecyclerViews, or the assignments in the constructor throw ClassCastException.
   */
  public final LinearLayout collapsedPanel;
  public final ImageView exitButton;
  public final TextView fullExitButton;
  public final TextView fullHeader;
  public final RecyclerView fullList;
  public final ImageView moreButton;
  public final LinearLayout previewLayout;
  public final RecyclerView previewList;
  public final ImageView showAllButton;
  public final ImageView showLessButton;

  /**
   * Each lookup searches only below root. An id that is not there leaves its field null, so
   * callers that touch such a field without a check fail with NullPointerException.
   */
  public ExitActivityBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    collapsedPanel = root.findViewById(R.id.collapsedPanel);
    exitButton = root.findViewById(R.id.exitButton);
    fullExitButton = root.findViewById(R.id.fullExitButton);
    fullHeader = root.findViewById(R.id.fullHeader);
    fullList = root.findViewById(R.id.fullList);
    moreButton = root.findViewById(R.id.moreButton);
    previewLayout = root.findViewById(R.id.previewLayout);
    previewList = root.findViewById(R.id.previewList);
    showAllButton = root.findViewById(R.id.showAllButton);
    showLessButton = root.findViewById(R.id.showLessButton);
  }
}
