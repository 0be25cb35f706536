package androidx.databinding;

/**
 * What the data binding compiler generates for an app without binding adapters: an empty
 * component interface that the runtime only references.
 */
public interface DataBindingComponent {
}
