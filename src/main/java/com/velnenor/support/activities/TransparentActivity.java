/*
 * Sets a content view from its binding and nothing else, so subclasses get a window to show
 * prompts in.
 */
package com.velnenor.support.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.velnenor.support.databinding.ActivityTransparentBinding;

/**
 * An activity without visible content of its own, for prompts and dialogs shown over whatever is
 * on screen. The manifest gives its subclasses a translucent theme.
 */
public class TransparentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is not kept, because no view of it is used here.
        setContentView(ActivityTransparentBinding.inflate(getLayoutInflater()).getRoot());
    }
}
