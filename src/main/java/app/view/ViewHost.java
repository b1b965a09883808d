package app.view;

/** Marker for views that host content (AbstractConstraintView); it declares no members. */
public interface ViewHost {
}
