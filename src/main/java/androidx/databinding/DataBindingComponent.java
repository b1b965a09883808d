package androidx.databinding;

/** Generated per app by the data-binding compiler (empty: no @BindingAdapter has instance methods). */
public interface DataBindingComponent {
}
