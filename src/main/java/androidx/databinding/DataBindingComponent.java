package androidx.databinding;

/**
 * Written in place of the data binding compiler's output: the component interface the compiler
 * generates for an app. This app's layouts use no binding adapter instances, so it has no methods.
 */
public interface DataBindingComponent {
}
