/*
 * Binds a screen with two RecyclerViews and two header texts, a preview LinearLayout, a top
 * LinearLayout, back, intro, left and right images and a start text, all found by id under the
 * root.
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
 * Binding for layout skip_activity_animation.
 */
public class SkipActivityAnimationBinding extends ViewDataBinding {
  public final ImageView backButton;
  public final TextView fullHeader;
  public final RecyclerView fullRecycler;
  public final ImageView introButton;
  public final ImageView leftButton;
  public final TextView previewHeader;
  public final LinearLayout previewLayout;
  public final RecyclerView previewRecycler;
  public final ImageView rightButton;
  public final TextView startButton;
  public final LinearLayout topLayout;

  /**
   * Eleven lookups, all scoped to root and run once; the preview and full fields use distinct ids,
   * and any id missing from the layout leaves its field null.
   */
  public SkipActivityAnimationBinding(BindingComponent bindingComponent, View root) {
    super(bindingComponent, root);
    backButton = root.findViewById(R.id.backButton);
    fullHeader = root.findViewById(R.id.fullHeader);
    fullRecycler = root.findViewById(R.id.fullRecycler);
    introButton = root.findViewById(R.id.introButton);
    leftButton = root.findViewById(R.id.leftButton);
    previewHeader = root.findViewById(R.id.previewHeader);
    previewLayout = root.findViewById(R.id.previewLayout);
    previewRecycler = root.findViewById(R.id.previewRecycler);
    rightButton = root.findViewById(R.id.rightButton);
    startButton = root.findViewById(R.id.startButton);
    topLayout = root.findViewById(R.id.topLayout);
  }
}
