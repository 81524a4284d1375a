// Stand-in for AndroidX Data Binding's DataBindingComponent (not served): the binding-adapter component interface.
package androidx.databinding;

public interface DataBindingComponent {
}
