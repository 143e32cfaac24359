// Stand-in for the app's DataBindingComponent, which the data-binding compiler generates per app and no registry serves: the app's bindings use no binding adapters that need instances, so it has no getters.
package androidx.databinding;

/** Supplies binding-adapter instances to bindings; this app's bindings call none. */
public interface DataBindingComponent {
}
