package app.alarm;

import androidx.lifecycle.ViewModel;

/**
 * Declares no fields or methods beyond ViewModel.
 */
public final class EmptyViewModel extends ViewModel {
}
