/*
 * Static window helper, declared abstract and holding only static methods; placement uses Swing's
 * setLocationRelativeTo with no reference component.
 */
package com.cs.ocbc.common.desktop.gui;

import java.awt.Window;

public abstract class GUIUtil {

    /**
     * Centres the window on the screen at its current size, so call it after pack().
     */
    public static void centerToScreen(Window window) {
        window.setLocationRelativeTo(null);
    }
}
