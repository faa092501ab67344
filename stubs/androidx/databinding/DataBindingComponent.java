// Stand-in for the data-binding compiler's generated androidx.databinding.DataBindingComponent: the
// project declares no binding adapters, so the interface is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
