/*
 * Tells the game whether the player confirmed the exit or cancelled it.
 */
package com.velvonex.core.callback;

public interface ExitListener {
    void exitSuccess();

    void exitCancel();
}
