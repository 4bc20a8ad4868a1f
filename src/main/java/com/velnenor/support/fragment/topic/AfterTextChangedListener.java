/*
 * Lets an anonymous subclass implement TextWatcher by writing one method, afterTextChanged, which
 * receives the edited Editable after each change has been applied.
 */
package com.velnenor.support.fragment.topic;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher for callers that only react once the text has changed: the other two callbacks do
 * nothing.
 */
public abstract class AfterTextChangedListener implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Not needed
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Not needed
    }

    @Override
    public abstract void afterTextChanged(Editable editable);
}
