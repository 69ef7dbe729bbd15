package android.databinding;

/**
 * The component handed to every binding. The app has no binding adapters that need an instance,
 * so it declares nothing.
 */
public interface DataBindingComponent {
}
