package androidx.databinding;

/** Normally generated into every app that uses data binding; this app's bindings need no components. */
public interface DataBindingComponent {
}
