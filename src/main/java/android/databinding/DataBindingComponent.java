package android.databinding;

/**
 * Written by hand in place of the data binding plug-in: this app binds no adapters of its own.
 */
public interface DataBindingComponent {
}
