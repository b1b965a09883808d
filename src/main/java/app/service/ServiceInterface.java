package app.service;

import android.os.IInterface;

/**
 * The bound review service.
 */
public interface ServiceInterface extends IInterface {
}
