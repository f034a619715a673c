// Stand-in for androidx.databinding.DataBindingUtil (data binding runtime, not served): inflates
// a layout and makes its binding through ActivityDataBinderMapper, then its dependencies.
package unnamed;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public class BindingUtils {
  private static final BindingMapper mapper = new ActivityDataBinderMapper();

  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(View root, int layoutId) {
    // Only direct dependencies are asked, whereas DataBindingUtil's merged mapper also walks their
    // own dependencies.
    ViewDataBinding binding = mapper.getDataBinder(null, root, layoutId);
    for (BindingMapper dependency : mapper.getDataBinderMappers()) {
      if (binding == null) {
        binding = dependency.getDataBinder(null, root, layoutId);
      }
    }
    return (T) binding;
  }

  public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
      ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(layoutId, parent, attachToParent);
    // A null parent with attachToParent set throws here, whereas DataBindingUtil binds the
    // inflated view.
    return bind(attachToParent ? parent.getChildAt(parent.getChildCount() - 1) : view, layoutId);
  }

  public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
    activity.setContentView(layoutId);
    ViewGroup content = activity.findViewById(android.R.id.content);
    return bind(content.getChildAt(content.getChildCount() - 1), layoutId);
  }

  /** The same as setContentView. */
  public static <T extends ViewDataBinding> T setContentBinding(Activity activity, int layoutId) {
    return setContentView(activity, layoutId);
  }

  /** Inflates the layout and makes it the activity's content. */
  public static <T extends ViewDataBinding> T inflate(Activity activity, int layoutId) {
    return setContentView(activity, layoutId);
  }
}
