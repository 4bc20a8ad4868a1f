/*
 * Callback interface with one method that receives a Bundle of crash information.
 */
package com.velnenor.support.fragment;

import android.os.Bundle;

public interface CrashListener {

    void onCrash(Bundle crashInfo);
}
