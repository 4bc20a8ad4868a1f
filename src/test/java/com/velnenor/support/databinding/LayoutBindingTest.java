/*
 * Inflates every generated view binding class inside a Robolectric activity that uses the app
 * theme, and records each failure instead of stopping at the first one. The class names come from
 * listing the binding source directory. Each name is loaded by reflection from this test's
 * package, and its static inflate factory is called on a detached FrameLayout. The test then fails
 * once, with every recorded failure joined by newlines.
 */
package com.velnenor.support.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.velnenor.support.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

/** Every ViewBinding class finds all its views in its layout: each one inflates under the app's theme. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() creates the activity, so views inflated through this
        // context resolve their attributes from AppTheme.
        screen.get().setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(screen.setup().get());
        FrameLayout parent = new FrameLayout(inflater.getContext());
        List<String> failed = new ArrayList<>();
        // The path is relative to the working directory, so the test must run from the module
        // root; File.list returns null when the directory is absent.
        String[] files = new File("src/main/java/com/velnenor/support/databinding").list();
        for (String file : files) {
            // This lookup sits outside the try, so a listed file with no matching class fails the
            // whole test rather than being recorded.
            Class<?> binding = Class.forName(getClass().getPackage().getName() + "." + file.replace(".java", ""));
            try {
                try {
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException e) { // a <merge> layout: inflated into its parent
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                }
            } catch (InvocationTargetException e) {
                // Method.invoke wraps whatever inflate threw, so the cause is the real inflation
                // error.
                failed.add(binding.getSimpleName() + ": " + e.getCause());
            } catch (Exception e) {
                failed.add(binding.getSimpleName() + ": " + e);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
        // Makes sure a listing with few or no classes can't pass with nothing checked.
        assertTrue(files.length > 100);
    }
}
