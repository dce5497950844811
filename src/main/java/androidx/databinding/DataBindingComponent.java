package androidx.databinding;

/**
 * The app's data-binding component. The data-binding compiler writes one getter here for each
 * class whose instance binding adapters it calls; this app's binding adapters are all static, so
 * it has none.
 */
public interface DataBindingComponent {
}
