/*
 * Base of the app's Robolectric tests, with a shared server and helpers that act on the screen as
 * a person would. Before each test the server is started on the port of the app's configured base
 * URL. After each test the server is stopped and the static singletons of WorkManager, AppCompat
 * and CTA are cleared, so no test leaks into the next. The helpers run the main looper in real
 * time until a condition holds, search the visible view tree by text, fake a validated network and
 * install packages.
 */
package com.velnenor.support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.work.impl.WorkManagerImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.sonyericsson.credentialmanagerservice.ICredentialManagerIpcService;
import com.velnenor.support.activities.AbstractNavigateActivity;
import com.velnenor.support.cta.CTA;

import server.SupportServer;

/** Base of the app's Robolectric tests: the replacement server runs on the port the app's base URLs name. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static so that every helper and subclass reaches the running server; it is null between
     * tests and set again by startServer.
     */
    protected static SupportServer server;

    @Before
    public void startServer() throws Exception {
        // Null after stopServer, so each test starts one server.
        if (server == null) {
            server = SupportServer.start(Uri.parse(context().getString(R.string.app_config_base_url)).getPort());
        }
    }

    /**
     * Each test is a fresh app process: WorkManager's process-wide instance, bound to this test's application and job
     * scheduler, is dropped, so the next test's app creates its own on first use; AppCompat forgets this test's
     * activities and night mode; the CTA singleton decides anew whether to ask.
     */
    @After
    public void endProcess() {
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDelegatedInstance", null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        // Cleared in place rather than set to null, so AppCompat can still add the next test's
        // activities to it.
        ReflectionHelpers.<java.util.Collection<?>>getStaticField(AppCompatDelegate.class, "sActivityDelegates").clear();
        ReflectionHelpers.setStaticField(AppCompatDelegate.class, "sDefaultNightMode", AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        ReflectionHelpers.setStaticField(CTA.class, "mInstance", null);
    }

    /** Each test meets the server as first started: no uploads, counts or states of an earlier test. */
    @After
    public void stopServer() {
        if (server != null) server.stop();
        server = null;
    }

    /** A phone on validated Wi-Fi, without the credential manager service. */
    protected static void connectedPhone() {
        ConnectivityManager cm = context().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The capabilities are tied to the shadow's active network, so code that asks about the
        // active network sees Wi-Fi, internet and validated.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
        // Binding to the credential manager service then fails, as it does on a phone without that
        // service.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(ICredentialManagerIpcService.class.getName());
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Runs the main looper, its clock moving with real time, until the condition holds (background work posts back
     * to it), at most 10 s.
     */
    protected static void waitFor(BooleanSupplier condition) {
        // The deadline is in wall-clock time, while the looper's clock also moves 20 ms each
        // round, so delayed messages posted by the app come due as real time passes.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Posted work runs first and the condition is checked after, so a condition that is
            // already true after one round returns without sleeping.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 10 s");
            try {
                // The sleep gives background threads time to finish before the next round; with 20
                // ms rounds, the 10 s limit allows about 250 to 500 rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The person leaves the activity for another app's screen and comes back. */
    protected static void leaveAndReturn(Activity activity) {
        // performPause and performResume are hidden Activity methods; calling them through
        // reflection runs the pause and resume callbacks without stopping the activity.
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false), ReflectionHelpers.ClassParameter.from(String.class, "back"));
    }

    protected static Fragment top(AbstractNavigateActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected static View find(AbstractNavigateActivity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) throw new AssertionError("no view shows " + text + " in " + screenTexts(activity));
        return v;
    }

    /**
     * Searches depth-first: a view that is not VISIBLE hides its whole subtree. The first TextView
     * whose text equals the string is returned, so with duplicates the one earlier in layout order
     * wins.
     */
    protected static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts a person sees on the activity's screen, in layout order. */
    protected static List<String> screenTexts(Activity activity) {
        return textsIn(activity.getWindow().getDecorView());
    }

    /** The texts shown inside this view (a dialog's, a list item's), in layout order. */
    protected static List<String> textsIn(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        // Empty texts are left out, and a parent's text comes before its children's, which gives
        // top-down layout order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(textsIn(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** An installed, enabled app with this package name. */
    protected static void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.enabled = true;
        // Registers the package with Robolectric's package manager, so the app's lookups find it
        // installed and enabled.
        shadowOf(context().getPackageManager()).installPackage(info);
    }
}
