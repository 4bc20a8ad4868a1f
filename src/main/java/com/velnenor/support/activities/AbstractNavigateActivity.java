/*
 * Gives the app's screens one shared base. Fragments are looked up by string id and put into the
 * container view, either stacked with a back stack entry or replacing everything for a bottom
 * navigation tab. Back and Up both go through onHandleBackPressed, which asks the registered
 * listeners, newest first, before popping the stack. Web pages first pass the CTA data-use check,
 * then open in a custom tab whose secondary toolbar copies the bottom navigation, or else in
 * WebViewFragment. Support urls may be fetched off the main thread first, and their subscriptions
 * are held until onDestroy.
 */
package com.velnenor.support.activities;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RemoteViews;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velnenor.support.Connectable;
import com.velnenor.support.ConnectableImpl2;
import com.velnenor.support.ConnectivityListener;
import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.R;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.cta.CTAActivity;
import com.velnenor.support.fragment.AbstractTitleFragment;
import com.velnenor.support.fragment.ClickAction;
import com.velnenor.support.fragment.ContactUsFragment;
import com.velnenor.support.fragment.CrashListener;
import com.velnenor.support.fragment.NoNetworkFragment;
import com.velnenor.support.fragment.TestListFragment;
import com.velnenor.support.fragment.WebViewFragment;
import com.velnenor.support.fragment.home.HomeFragment;
import com.velnenor.support.fragment.privacypolicy.DeferredParentFragment;
import com.velnenor.support.injection.modules.QueryParams;
import com.velnenor.support.interfaces.OnBackPressedListener;
import com.velnenor.support.observers.SupportUrlsObserver;
import com.velnenor.support.server.communication.api.SupportUrlsApi;
import com.velnenor.support.server.communication.data.SupportUrls;
import com.velnenor.support.util.ChromiumTabsHelper;
import com.velnenor.support.util.EulaUtils;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.InDeviceLog;
import com.velnenor.support.util.InDeviceUtils;
import com.velnenor.support.util.MenuItemFunctionsKt;
import com.velnenor.support.util.SnackbarFunctionsKt;
import com.velnenor.support.util.abstractnavigateactivity.NavigationFunctionsKt;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Base of the app's activities: fragment navigation by id in R.id.container, back handling through
 * the registered OnBackPressedListeners, the bottom navigation, the options menu, the toolbar and
 * opening web pages in a custom tab.
 */
public abstract class AbstractNavigateActivity extends CTAActivity implements CrashListener {

    /**
     * Told when the activity resumes, for views that show data which may have changed meanwhile.
     */
    public interface ActivityResumeListener {
        void onActivityResume();
    }

    @Inject
    protected InDeviceApplication mApplication;

    /**
     * The connectivity listener methods cast this to ConnectableImpl2, so the injected object must
     * be of that class for them to work.
     */
    @Inject
    protected Connectable mConnectable;

    @Inject
    protected InDeviceSettings mSettings;

    @Inject
    protected SupportUrlsApi mSupportUrlsApi;

    @Inject
    protected SharedPreferences mSharedPrefs;

    /**
     * Set by subclasses that have a bottom navigation in their layout; null otherwise.
     */
    public BottomNavigationView mBottomNavigationView;

    protected OnBackInvokedDispatcher dispatcher;

    protected OnBackInvokedCallback onBackInvokedCallback;

    /**
     * Kept in the order listeners were added; onHandleBackPressed walks it from the end.
     * Duplicates are allowed, and remove takes out only the first occurrence.
     */
    private final List<OnBackPressedListener> mOnBackPressedListeners = new ArrayList<>();

    private final List<ActivityResumeListener> mOnResumeListeners = new ArrayList<>();

    private final ChromiumTabsHelper mChromiumTabsHelper = new ChromiumTabsHelper();

    private final CompositeDisposable mDisposables = new CompositeDisposable();

    /**
     * True from launching a custom tab until the next onResume. It is also set when the page falls
     * back to WebViewFragment, and that resume still calls unbindService.
     */
    private boolean mCustomTabOpened;

    @Override
    protected void onResume() {
        super.onResume();
        // Back from a custom tab: the service binding made for it is released.
        if (mCustomTabOpened) {
            mCustomTabOpened = false;
            mChromiumTabsHelper.unbindService(this);
        }
        // Iterating a copy lets a listener add or remove listeners during its own call without a
        // ConcurrentModificationException.
        for (ActivityResumeListener listener : new ArrayList<>(mOnResumeListeners)) {
            listener.onActivityResume();
        }
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels a support url request still in flight, so its observer cannot navigate
        // on a destroyed activity.
        mDisposables.dispose();
        super.onDestroy();
    }

    /**
     * Every transaction here uses this id, so a subclass that overrides it moves all navigation to
     * another view.
     */
    public int getContainerId() {
        return R.id.container;
    }

    public void navigateToFragment(String fragmentId, Bundle bundle) {
        navigateToFragment(fragmentId, bundle, null, 0);
    }

    /**
     * Shows the fragment on top of the current one; Back returns to the current one. A target
     * fragment receives the new fragment's result under requestCode.
     */
    public void navigateToFragment(String fragmentId, Bundle bundle, Fragment target,
            int requestCode) {
        Fragment fragment = NavigationFunctionsKt.getFragmentById(fragmentId);
        // An unknown id is only logged, and nothing navigates.
        if (fragment == null) {
            InDeviceLog.d("Illegal Fragment ID:" + fragmentId);
            return;
        }
        fragment.setArguments(bundle);
        if (target != null) {
            fragment.setTargetFragment(target, requestCode);
        }
        // The fragment id serves both as the fragment tag and as the back stack entry name.
        // commitAllowingStateLoss lets navigation run after the state is saved, but the
        // transaction is then lost if the activity is recreated.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
                .replace(getContainerId(), fragment, fragmentId)
                .addToBackStack(fragmentId)
                .commitAllowingStateLoss();
    }

    /**
     * Replaces the current fragment without a back stack entry. The transaction runs at once, so
     * the returned fragment is already added.
     */
    public Fragment replaceFragment(String fragmentId, Bundle bundle) {
        // Callers must pass a known id, because there is no null check here; showTab only ever
        // passes its three tab ids.
        Fragment fragment = NavigationFunctionsKt.getFragmentById(fragmentId);
        fragment.setArguments(bundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.beginTransaction()
                .replace(getContainerId(), fragment, fragmentId)
                .commitAllowingStateLoss();
        // Needed before updateActionBar, whose isAdded check would otherwise leave the title
        // unchanged.
        fragmentManager.executePendingTransactions();
        return fragment;
    }

    public void updateActionBar(Fragment f) {
        // Only a title fragment that is already added changes the title; any other fragment leaves
        // the old title in place.
        if (f instanceof AbstractTitleFragment && f.isAdded()) {
            setTitle(((AbstractTitleFragment) f).getTitle());
        }
    }

    public void addOnBackPressedListeners(OnBackPressedListener listener) {
        mOnBackPressedListeners.add(listener);
    }

    public void removeOnBackPressedListeners(OnBackPressedListener listener) {
        mOnBackPressedListeners.remove(listener);
    }

    public void addOnResumeListener(ActivityResumeListener listener) {
        mOnResumeListeners.add(listener);
    }

    public void removeOnResumeListener(ActivityResumeListener listener) {
        mOnResumeListeners.remove(listener);
    }

    public void addConnectivityListener(ConnectivityListener listener) {
        ((ConnectableImpl2) mConnectable).addConnectivityListener(listener);
    }

    public void removeConnectivityListener(ConnectivityListener listener) {
        ((ConnectableImpl2) mConnectable).removeConnectivityListener(listener);
    }

    /**
     * The most recently attached listener that can go back handles Back first. If none consumes
     * it, the back stack is popped, or the activity finishes when it is empty.
     */
    public void onHandleBackPressed() {
        // Example: if A is added and then B, B is asked first. A is asked only if B cannot go back
        // or does not consume the press.
        for (int i = mOnBackPressedListeners.size() - 1; i >= 0; i--) {
            OnBackPressedListener listener = mOnBackPressedListeners.get(i);
            // canGoBack is checked first, so onBackPressed only reaches listeners that say they
            // can go back.
            if (listener.canGoBack() && listener.onBackPressed()) {
                return;
            }
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The first screen set by replaceFragment has no back stack entry, so finishing happens
        // only when no navigateToFragment step is left to undo.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves exactly like Back, so the toolbar arrow also goes through the listeners.
        onHandleBackPressed();
        return true;
    }

    public boolean onNavigationItemSelected(MenuItem item) {
        // A tab the user taps is logged, and the back stack is cleared instead of growing.
        showTab(item.getItemId(), true, false);
        return true;
    }

    /**
     * Selects a bottom navigation item and shows its screen, optionally logging the click and
     * keeping the current screens on the back stack.
     */
    public void setSelectedItemId(int itemId, boolean logClick, boolean addToBackStack) {
        if (mBottomNavigationView != null) {
            // The item is checked directly and its screen shown below; without a navigation view,
            // only the screen changes.
            mBottomNavigationView.getMenu().findItem(itemId).setChecked(true);
        }
        showTab(itemId, logClick, addToBackStack);
    }

    /**
     * Any item other than tests and contact us, R.id.action_main included, shows home. Example:
     * R.id.action_contact_us with addToBackStack false pops every entry, replaces the container
     * with ContactUsFragment and sets its title.
     */
    private void showTab(int itemId, boolean logClick, boolean addToBackStack) {
        String fragmentId;
        String label;
        if (itemId == R.id.action_tests) {
            fragmentId = TestListFragment.getFragmentId();
            label = "Tests";
        } else if (itemId == R.id.action_contact_us) {
            fragmentId = ContactUsFragment.FRAGMENT_ID;
            label = "Contact us";
        } else {
            fragmentId = HomeFragment.getFragmentId();
            label = "Home";
        }
        if (logClick) {
            FirebaseHelper.getInstance().logEvent("Click", label);
        }
        if (addToBackStack) {
            navigateToFragment(fragmentId, null);
        } else {
            // A null name with the inclusive flag pops all entries, so the tab becomes the root
            // and the next unhandled Back finishes the activity.
            getSupportFragmentManager().popBackStackImmediate(null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
            updateActionBar(replaceFragment(fragmentId, null));
        }
    }

    public void hideBottomNavigation() {
        if (mBottomNavigationView != null) {
            mBottomNavigationView.setVisibility(View.GONE);
        }
    }

    public void showBottomNavigation() {
        if (mBottomNavigationView != null) {
            mBottomNavigationView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Full screen hides the action bar; with hideSystemBars the status and navigation bars are
     * hidden too. Leaving full screen shows all of them again.
     */
    public void setFullScreen(boolean fullScreen, boolean hideSystemBars) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (fullScreen) {
                actionBar.hide();
            } else {
                actionBar.show();
            }
        }
        WindowInsetsControllerCompat controller =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
        // With fullScreen true and hideSystemBars false, the system bars are neither hidden nor
        // shown and keep their current state.
        if (fullScreen && hideSystemBars) {
            // Hidden bars come back for a moment on a swipe from the screen edge.
            controller.setSystemBarsBehavior(
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(WindowInsetsCompat.Type.systemBars());
        } else if (!fullScreen) {
            controller.show(WindowInsetsCompat.Type.systemBars());
        }
    }

    public void showToolbar(Toolbar toolbar, boolean show) {
        ActionBar actionBar = getSupportActionBar();
        // Without a support action bar nothing changes, not even the toolbar's visibility.
        if (actionBar == null) {
            return;
        }
        if (show) {
            toolbar.setVisibility(View.VISIBLE);
            actionBar.show();
            // The up arrow appears only when a back stack entry exists for onHandleBackPressed to
            // pop. Hiding leaves the toolbar view's own visibility as it is.
            actionBar.setDisplayHomeAsUpEnabled(
                    getSupportFragmentManager().getBackStackEntryCount() > 0);
        } else {
            actionBar.hide();
        }
    }

    /**
     * The deferred setup screens colour the system bars like the setup wizard; the app's own
     * colours are restored before the toolbar is shown.
     */
    public void showToolbarFromDeferredSetup(Toolbar toolbar, boolean show) {
        getWindow().setStatusBarColor(getColor(R.color.color_primary));
        getWindow().setNavigationBarColor(getColor(R.color.color_primary));
        showToolbar(toolbar, show);
    }

    public boolean isDeferredSetupCompleted() {
        return InDeviceUtils.getDeferred(mSharedPrefs,
                DeferredParentFragment.KEY_SUPPORT_SETUP_COMPLETED);
    }

    public boolean shouldShowEula() {
        return EulaUtils.hasNotAcceptedEula(this, mSharedPrefs);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // The flags are read at runtime, so the debug entries appear only when the installed app
        // is marked debuggable.
        boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        menu.findItem(R.id.overflow_debug_options).setVisible(debuggable);
        menu.findItem(R.id.overflow_strict_mode).setVisible(debuggable);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.search) {
            MenuItemFunctionsKt.searchItemClicked(this);
        } else if (id == R.id.notifications) {
            MenuItemFunctionsKt.notificationIconClicked(this);
        } else if (id == R.id.overflow_send_feedback) {
            MenuItemFunctionsKt.sendFeedBackItemClicked(this);
        } else if (id == R.id.overflow_settings) {
            MenuItemFunctionsKt.settingsItemClicked(this);
        } else if (id == R.id.overflow_debug_options) {
            MenuItemFunctionsKt.debugOptionsClicked(this);
        } else if (id == R.id.overflow_strict_mode) {
            MenuItemFunctionsKt.strictModeItemClicked(this);
        } else {
            // Ids not handled here go to the superclass, which reports whether it consumed them.
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    public void goToUrl(String url, ClickAction againAction) {
        // This activity launches the tab, and no view anchors the data-use snackbar.
        goToUrl(this, null, url, againAction);
    }

    /**
     * Opens the url in a custom tab once data use is granted. Without a url the retry snackbar is
     * shown, offline the no-network snackbar; view, when given, anchors the data-use snackbar.
     */
    public void goToUrl(Activity activity, View view, String url, ClickAction againAction) {
        // TextUtils.isEmpty covers both null and the empty string; the snackbar's retry runs
        // againAction.
        if (TextUtils.isEmpty(url)) {
            SnackbarFunctionsKt.showRetrySnackbar(this, againAction);
        } else if (!mConnectable.isConnected()) {
            Bundle bundle = new Bundle();
            bundle.putString(NoNetworkFragment.EXTRA_DEST_URL, url);
            SnackbarFunctionsKt.showOfflineSnackbar(this, bundle);
        } else {
            // No network use happens before the data-use grant; the tab opens only in the granted
            // branch.
            CTA.getInstance(this).requestPermission(this, CTA.USE_WIFI_AND_MOBILE_DATA,
                    (granted, ctaActivity) -> {
                        if (granted) {
                            openCustomTab(activity, url);
                        } else if (view != null) {
                            SnackbarFunctionsKt.showCtaSnackbar(view, activity,
                                    CTA.USE_WIFI_AND_MOBILE_DATA);
                        } else {
                            SnackbarFunctionsKt.showCtaSnackbar(this, CTA.USE_WIFI_AND_MOBILE_DATA);
                        }
                    });
        }
    }

    /**
     * The tab carries the bottom navigation as its secondary toolbar, with the current item
     * selected; without a custom tabs browser the page opens in WebViewFragment.
     */
    private void openCustomTab(Activity activity, String url) {
        int selected = mBottomNavigationView != null
                ? mBottomNavigationView.getSelectedItemId() : R.id.action_main;
        // Example: with the tests item selected, the tab's toolbar uses
        // remote_bottom_navigation_tests. Any other id, or no navigation view at all, gives the
        // main layout.
        int layout = selected == R.id.action_tests ? R.layout.remote_bottom_navigation_tests
                : selected == R.id.action_contact_us ? R.layout.remote_bottom_navigation_contact_us
                : R.layout.remote_bottom_navigation_main;
        RemoteViews bottomNavigation = new RemoteViews(getPackageName(), layout);
        // Distinct request codes 0, 1 and 2 keep the three PendingIntents apart. Intents that
        // differ only in extras match, so with one code FLAG_UPDATE_CURRENT would make every
        // button open the last screen set.
        bottomNavigation.setOnClickPendingIntent(R.id.action_main, tabIntent("", 0));
        bottomNavigation.setOnClickPendingIntent(R.id.action_tests, tabIntent("SHOW_TESTS", 1));
        bottomNavigation.setOnClickPendingIntent(R.id.action_contact_us,
                tabIntent("SHOW_CONTACT_US", 2));
        CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder()
                .setSecondaryToolbarViews(bottomNavigation, null, null)
                .build();
        // Set before launching, so it is true on the fallback path as well.
        mCustomTabOpened = true;
        mChromiumTabsHelper.openChromiumTab(activity, customTabsIntent, Uri.parse(url),
                (fallbackActivity, uri) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString(WebViewFragment.EXTRA_URL, uri.toString());
                    bundle.putBoolean(WebViewFragment.EXTRA_OPEN_EXTERNAL_LINKS_IN_BROWSER, true);
                    navigateToFragment(WebViewFragment.getFragmentId(), bundle);
                });
    }

    private PendingIntent tabIntent(String viewToShow, int requestCode) {
        // Each tap starts InDeviceMainActivity in a fresh task and clears the current one. The
        // extras name the screen to show and mark the custom tab as where it was started from.
        Intent intent = new Intent(this, InDeviceMainActivity.class)
                .putExtra("KEY_VIEW_TO_SHOW", viewToShow)
                .putExtra("startedFrom", "ChromeCustomTab")
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // From API 31 a PendingIntent must state its mutability. FLAG_UPDATE_CURRENT refreshes the
        // extras of an existing matching intent.
        return PendingIntent.getActivity(this, requestCode, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Opens web support in WebViewFragment after data use is granted. Without a start url the
     * support urls are fetched first.
     */
    public void goToDeviceCardUrl(Bundle extras) {
        // A caller that already holds the grant sets ACCEPTED_WIFI to skip the prompt.
        if (extras.getBoolean("ACCEPTED_WIFI", false)) {
            openDeviceCardUrl(extras);
            return;
        }
        CTA.getInstance(this).requestPermission(this, CTA.USE_WIFI_AND_MOBILE_DATA,
                (granted, ctaActivity) -> {
                    if (granted) {
                        openDeviceCardUrl(extras);
                    } else {
                        SnackbarFunctionsKt.showCtaSnackbar(this, CTA.USE_WIFI_AND_MOBILE_DATA);
                    }
                });
    }

    private void openDeviceCardUrl(Bundle extras) {
        // A url already in extras opens at once, without a request.
        if (extras.getString(WebViewFragment.EXTRA_URL) != null) {
            navigateToFragment(WebViewFragment.getFragmentId(), extras);
            return;
        }
        // The request runs on the io scheduler and is handled on the main thread, where navigation
        // must happen. The disposable is kept so onDestroy can cancel it.
        mDisposables.add(mSupportUrlsApi.getUrls(QueryParams.getSupportUrlParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SupportUrlsObserver(mSettings) {
                    @Override
                    public void onSuccess(SupportUrls supportUrls) {
                        // The start url is read from mSettings after super has handled the
                        // response, not from supportUrls itself.
                        super.onSuccess(supportUrls);
                        String url = mSettings.getWebSupportStartUrl();
                        if (url == null) {
                            // A missing start url takes the error path, so the user gets the same
                            // retry snackbar as for a failed request.
                            onError(new IllegalStateException("No web support url"));
                        } else {
                            extras.putString(WebViewFragment.EXTRA_URL, url);
                            navigateToFragment(WebViewFragment.getFragmentId(), extras);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        InDeviceLog.w("Support urls not available", e);
                        // Retry calls openDeviceCardUrl again with the same extras, skipping the
                        // permission step already passed.
                        SnackbarFunctionsKt.showRetrySnackbar(AbstractNavigateActivity.this,
                                () -> openDeviceCardUrl(extras));
                    }
                }));
    }

    /**
     * Opens the repair page of KEY_REPAIR_URL in WebViewFragment.
     */
    public void launchWebRepair(Bundle extras) {
        // If KEY_REPAIR_URL is absent, EXTRA_URL is set to null.
        extras.putString(WebViewFragment.EXTRA_URL, extras.getString("KEY_REPAIR_URL"));
        navigateToFragment(WebViewFragment.getFragmentId(), extras);
    }

    /**
     * A web page whose renderer crashed is opened again from its arguments.
     */
    @Override
    public void onCrash(Bundle crashInfo) {
        // Popping first makes the reopened page take the crashed page's back stack entry instead
        // of stacking on top of it. Fragment transactions run in order, so the pop comes before
        // the new one.
        getSupportFragmentManager().popBackStack();
        navigateToFragment(WebViewFragment.getFragmentId(), crashInfo);
    }
}
