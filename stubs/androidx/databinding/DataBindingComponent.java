// Stand-in for the androidx.databinding.DataBindingComponent that the data-binding compiler generates into each app
// (no library ships it, and no binding compiler runs here). The app's binding adapters are all static, so the
// component holds no adapter instances.
package androidx.databinding;

public interface DataBindingComponent {
}
