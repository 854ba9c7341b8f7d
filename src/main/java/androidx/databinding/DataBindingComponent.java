package androidx.databinding;

/**
 * The component that binding adapters are reached through. This app defines no instance adapters,
 * so it has no methods.
 */
public interface DataBindingComponent {
}
