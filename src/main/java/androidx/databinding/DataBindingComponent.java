package androidx.databinding;

/**
 * The data binding compiler writes this interface into each app, with one getter per binding adapter
 * class that has instance methods. Every binding adapter of this app is static, so it has none.
 */
public interface DataBindingComponent {
}
