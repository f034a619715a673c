// Stand-in for androidx.databinding.ViewDataBinding (the data binding runtime, not served):
// the base of every generated binding, holding the inflated root view.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
  private final View root;

  /**
   * Unlike the runtime, this stub keeps no binding component.
   */
  protected ViewDataBinding(Object bindingComponent, View root) {
    this.root = root;
  }

  public View getRoot() {
    return root;
  }
}
