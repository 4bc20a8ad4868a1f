package com.velnenor.support.util;

import android.view.KeyEvent;

/** Interface for dispatchKeyEvent */
public interface OnActivityKeyEventListener  {
    /** Return true if the key belongs to this fragment
     * @param keyCode the keycode for this key event
     * @param event the associated event
     * @return boolean
     */
    boolean onKeyPress(int keyCode, KeyEvent event);
}
