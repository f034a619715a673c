// Stand-in for androidx.databinding.DataBindingComponent (data binding runtime, not served): the
// component handed to bindings; the app's layouts use no binding adapters, so it has no members.
package unnamed;

public interface BindingComponent {
}
