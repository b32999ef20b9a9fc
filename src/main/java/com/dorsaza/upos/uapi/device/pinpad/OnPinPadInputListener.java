package com.dorsaza.upos.uapi.device.pinpad;

import android.os.IInterface;

/**
 * Listener the PIN pad is given for text and online PIN input; it travels to the service as a
 * binder.
 */
public interface OnPinPadInputListener extends IInterface {
}
