// Replacement for the androidx data-binding runtime (not served): the component interface that the
// binding classes take. The app declares no instance binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
