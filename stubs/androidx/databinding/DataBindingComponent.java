// Stand-in for androidx.databinding.DataBindingComponent (the data-binding runtime).
package androidx.databinding;

public interface DataBindingComponent {
}
