package android.databinding;

/**
 * Every @BindingAdapter in this app is static, so the component carries no adapter instances.
 */
public interface DataBindingComponent {
}
