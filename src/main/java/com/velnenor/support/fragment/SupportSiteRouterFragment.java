/*
 * Routes an incoming support-site link to an app screen, fetching any missing remote URLs first.
 * Once the fragment is created it reads the link and its launch source from the arguments, then
 * maps the link, or first asks for the Wi-Fi and mobile data grant. App-link starts go through
 * SupportSiteMapping, notification starts go straight to the unhandled-URL view, and all other
 * starts use the legacy path and host rules. When a rule needs a URL not yet cached, a request
 * runs on the IO scheduler, its result lands in the fields on the main thread, and the legacy
 * mapping runs again. The request is tracked in mDisposables so that onDestroy can cancel it.
 */
package com.velnenor.support.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.AnyThread;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.R;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.activities.InDeviceStartupActivity;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.datamodel.UrlItem;
import com.velnenor.support.injection.modules.QueryParams;
import com.velnenor.support.injection.scopes.Article;
import com.velnenor.support.injection.scopes.Contact;
import com.velnenor.support.server.communication.api.ContactUsApi;
import com.velnenor.support.server.communication.api.SupportUrlsApi;
import com.velnenor.support.server.communication.data.SupportUrls;
import com.velnenor.support.server.communication.data.URLHolder;
import com.velnenor.support.util.InDeviceLog;
import com.velnenor.support.util.MappingParameters;
import com.velnenor.support.util.SnackbarFunctionsKt;
import com.velnenor.support.util.SupportSiteMapping;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class SupportSiteRouterFragment extends Fragment{

    public static final String TAG = "SupportSiteRouterFragment";
    public static final String KEY_SUPPORT_SITE_URI = "KEY_SUPPORT_SITE_URI";

    /**
     * Parsed from the arguments, or Uri.EMPTY when there are none; every mapping branch reads it.
     */
    private Uri mSupportSiteUri;
    /**
     * The forum and repair URLs stay null until a contact-us response arrives. They are then set
     * to "" if the response is null, so the next mapping pass routes with them instead of fetching
     * again.
     */
    private String mForumUrl;
    private String mRepairUrl;
    /**
     * The user-guide and recommended URLs stay null until the support-URLs response. They are
     * reset to "" before that response is read, so the same rule applies: once loaded, they are
     * never fetched again.
     */
    private String mUserGuideUrl;
    private String mRecommendedUrl;
    /**
     * Decides which mapping strategy runs, and is passed on to the next screen with every route.
     */
    private String mStartedFromWhere;

    /**
     * Holds the pending request observers, and onDestroy disposes of them all.
     */
    private CompositeDisposable mDisposables;

    @Inject
    SupportUrlsApi mSupportUrlsApi;

    @Inject
    InDeviceSettings mSettings;

    @Inject
    ContactUsApi mContactUsApi;

    @Article
    @Inject
    Map<String, String> mSkipperParams;

    @Contact
    @Inject
    Map<String, String> mContactParams;

    @Override
    @MainThread
    public void onAttach(Context context) {
        // Injection runs here, before onCreate, because onCreate may map right away and needs the
        // injected APIs, settings and parameter maps.
        super.onAttach(context);
        ((InDeviceApplication) getActivity().getApplication())
                .getFragmentInjector()
                .inject(this);
    }

    @Override
    @MainThread
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDisposables = new CompositeDisposable();
        Bundle args = getArguments();
        if (args != null) {
            // A missing key gives "", which parses to a URI with no host and no path segments. The
            // legacy rules then send it to the product-page branch.
            mSupportSiteUri = Uri.parse(args.getString(KEY_SUPPORT_SITE_URI, ""));
            mStartedFromWhere = args.getString("startedFrom", "");
        } else {
            mSupportSiteUri = Uri.EMPTY;
            mStartedFromWhere = "";
        }

        CTA cta = CTA.getInstance(getStartupActivity());
        // With the grant already held, mapping starts at once. Otherwise it waits for the grant
        // callback.
        if (cta.getGrant("ctaUseWifiAndMobileData")) {
            mapSupportSite();
        } else {
            cta.retainRequestUseWifiAndMobileData(getStartupActivity(),
                    (key, grantResults, activity) -> {
                        // The callback can arrive after the fragment has been detached. Mapping
                        // then would call getResources and start activities from a fragment with
                        // no host, so it is skipped.
                        if (!isAdded()) {
                            return;
                        }
                        if (grantResults[0]) { // Index 0 is the Wi-Fi and mobile data grant
                            mapSupportSite();
                        } else {
                            SnackbarFunctionsKt.showCtaSnackbar(
                                    getStartupActivity(), "ctaUseWifiAndMobileData");
                        }
                    }
            );
        }

    }

    @Override
    @MainThread
    public void onDestroy() {
        // Disposing cancels pending requests, so their callbacks never touch a destroyed fragment.
        mDisposables.dispose();
        super.onDestroy();
    }

    private InDeviceStartupActivity getStartupActivity() {
        return (InDeviceStartupActivity) getActivity();
    }

    private boolean hasWebConfiguration() {
        // True once the settings hold a non-empty product start URL, for example after a
        // support-URLs response with a "product" item.
        return !TextUtils.isEmpty(mSettings.getWebSupportStartUrl());
    }

    /**
     * The observer is added to mDisposables before subscribing, so onDestroy can cancel it. The
     * network call runs on an IO thread, while the callbacks run on the main thread, where the
     * fields are read.
     */
    private void loadSupportUrls() {
        SupportUrlsResponseObserver observer = new SupportUrlsResponseObserver();
        mDisposables.add(observer);

        Single<SupportUrls> supportUrlsResponseSingle =
                mSupportUrlsApi.getUrls(QueryParams.getSupportUrlParams())
                               .subscribeOn(Schedulers.io())
                               .observeOn(AndroidSchedulers.mainThread());

        supportUrlsResponseSingle.subscribe(observer);
    }

    private void mapSupportSite() {
        if ("STARTED_FROM_APP_LINK".equals(mStartedFromWhere)) {
            MappingParameters mappingParameters =
                new MappingParameters(getResources(), mSkipperParams);
            SupportSiteMapping mapping = SupportSiteMapping
                .mapSupportSite(mSupportSiteUri, mappingParameters);
            routeTo(mapping);
        } else if ("KEY_STARTED_FROM_NOTIFICATION".equals(mStartedFromWhere)) {
            routeTo("SHOW_UNHANDLED_URL", mSupportSiteUri.toString());
        } else {
            mapSupportSiteLegacy();
        }
    }

    private void mapSupportSiteLegacy() {
        List<String> pathSegments = mSupportSiteUri.getPathSegments();
        String host = mSupportSiteUri.getHost();

        // Only the forum URL is used here, but the contact-us request also fills the repair URL
        // for later.
        if (host != null && host.equalsIgnoreCase("talk.velnenor.com")) {
            if (mForumUrl != null) {
                routeTo("SHOW_FORUM", mForumUrl);
            } else {
                ContactUsUrlsResponseObserver observer = new ContactUsUrlsResponseObserver();
                mDisposables.add(observer);

                Single<URLHolder> contactUsSingle =
                        mContactUsApi.getUrls(mContactParams)
                                     .subscribeOn(Schedulers.io())
                                     .observeOn(AndroidSchedulers.mainThread());

                contactUsSingle.subscribe(observer);
            }
        } else if (pathSegments.size() <= 1) {
            // A configured web start URL takes priority over the user guide. If support URLs were
            // loaded without a product URL, mUserGuideUrl is non-null (possibly "") and the
            // product page opens with an empty URL.
            if (hasWebConfiguration()) {
                routeTo("SHOW_PRODUCT_PAGE",
                        mSettings.getWebSupportStartUrl());
            } else if (mUserGuideUrl != null) {
                routeTo("SHOW_PRODUCT_PAGE", "");
            } else {
                loadSupportUrls();
            }
        } else if (pathSegments.size() == 2 && pathSegments.get(1).contentEquals("contactUs")) {
            routeTo("SHOW_CONTACT_US");
        } else if (pathSegments.size() >= 2 && pathSegments.get(1).contentEquals("repair")) {
            if (mRepairUrl != null) {
                routeTo("SHOW_TROUBLESHOOTING", mRepairUrl);
            } else {
                ContactUsUrlsResponseObserver observer = new ContactUsUrlsResponseObserver();
                mDisposables.add(observer);

                Single<URLHolder> contactUsSingle =
                        mContactUsApi.getUrls(mContactParams)
                                     .subscribeOn(Schedulers.io())
                                     .observeOn(AndroidSchedulers.mainThread());

                contactUsSingle.subscribe(observer);
            }
        } else if (pathSegments.size() == 3) {
            // The third segment selects the view. For example, /a/b/faq shows the get-support
            // view, and /a/b/dm needs the recommended URL.
            switch (pathSegments.get(2)) {
                case "kb":
                case "faq":
                    routeTo("SHOW_GET_SUPPORT");
                    break;
                case "dm":
                    if (mRecommendedUrl != null) {
                        routeTo("SHOW_RECOMMENDED", mRecommendedUrl);
                    } else {
                        loadSupportUrls();
                    }
                    break;
                case "userguide":
                    if (mUserGuideUrl != null) {
                        routeTo("SHOW_USER_GUIDE", mUserGuideUrl);
                    } else {
                        loadSupportUrls();
                    }
                    break;
                default:
                    InDeviceLog.w("Unhandled uri: " + mSupportSiteUri);
                    routeTo("SHOW_UNHANDLED_URL", mSupportSiteUri.toString());
                    break;
            }
        } else if (pathSegments.size() == 4) {
            // For /p/q/se/sv the country is "se" and the language is "sv". The injected article
            // parameters are added as query parameters. The builder keeps the query apart from the
            // path, so the two segments still come before the query in the final URL.
            String country = pathSegments.get(2);
            String language = pathSegments.get(3);

            Uri.Builder builder = Uri.parse(getString(R.string.url_article)).buildUpon();

            for (Map.Entry<String, String> entry : mSkipperParams.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            builder.appendPath(country)
                   .appendPath(language);

            Uri articleUrl = builder.build();

            routeTo("SHOW_ARTICLE", articleUrl.toString());
        } else {
            InDeviceLog.w("Unhandled uri: " + mSupportSiteUri);
            routeTo("SHOW_UNHANDLED_URL", mSupportSiteUri.toString());
        }
    }

    @MainThread
    private void observerComplete(final Disposable disposable) {
        // The null check guards against mDisposables not being set yet. Removing a completed
        // observer keeps the composite from growing with finished requests.
        if (mDisposables != null) {
            mDisposables.remove(disposable);
        }
        // Mapping runs again now that the URL fields are filled. Because they are no longer null,
        // the same branch routes instead of fetching.
        mapSupportSiteLegacy();
    }

    @MainThread
    private void observerError(final Disposable disposable, Throwable e) {
        if (mDisposables != null) {
            mDisposables.remove(disposable);
        }

        // On failure the user sees a toast and the error is logged. The link is not routed.
        Toast.makeText(getActivity(), R.string.toast_action_not_available, Toast.LENGTH_SHORT)
             .show();
        InDeviceLog.e(String.valueOf(e));
    }

    private void routeTo(@NonNull SupportSiteMapping mapping) {
        routeTo(mapping.getTargetView(), mapping.getUrl());
    }

    /**
     * Hands only the view name and launch source to the startup activity, for views that need no
     * URL.
     */
    private void routeTo(@NonNull String viewToShow) {
        getStartupActivity()
                .startActivity(mStartedFromWhere, viewToShow);
    }

    private void routeTo(@NonNull String viewToShow, @NonNull String url) {
        // Builds the intent for InDeviceMainActivity. The view, URL and launch source travel as
        // extras, and the startup activity performs the navigation.
        Intent intent = new Intent(getContext(), InDeviceMainActivity.class);
        intent.putExtra("KEY_VIEW_TO_SHOW", viewToShow);
        intent.putExtra("KEY_URL", url);
        intent.putExtra("startedFrom", mStartedFromWhere);

        getStartupActivity().goToNextActivity(intent);
    }

    @AnyThread
    class SupportUrlsResponseObserver extends DisposableSingleObserver<SupportUrls> {

        @Override
        @MainThread
        public void onSuccess(final SupportUrls response) {
            // Reset before reading, so missing items leave "" rather than null, which stops
            // endless reloading on the next pass.
            mRecommendedUrl = "";
            mUserGuideUrl = "";

            for (UrlItem urlItem : response.getUrls()) {
                String urlType = urlItem.name;

                switch (urlType) {
                    case "product":
                        // The product URL is saved in settings, not in a field, so
                        // hasWebConfiguration reads it. Unknown item names are ignored.
                        mSettings.setWebSupportStartUrl(urlItem.url);
                        break;
                    case "userguide":
                        mUserGuideUrl = urlItem.url;
                        break;
                    case "explain2me":
                        mRecommendedUrl = urlItem.url;
                        break;

                }
            }

           observerComplete(this);
        }

        @Override
        @MainThread
        public void onError(final Throwable e) {
            observerError(this, e);
        }

    }

    @AnyThread
    class ContactUsUrlsResponseObserver extends DisposableSingleObserver<URLHolder> {

        @Override
        @MainThread
        public void onSuccess(URLHolder response) {
            // A null body is treated as "no URLs", so the next mapping pass routes with "" instead
            // of asking again.
            if (response == null) {
                mForumUrl = "";
                mRepairUrl = "";
            } else {
                mForumUrl = response.getForumUrl();
                mRepairUrl = response.getRepairUrl();
            }
            // This observer calls the mapping directly rather than observerComplete, so it stays
            // in mDisposables until onDestroy.
            mapSupportSiteLegacy();
        }

        @Override
        @MainThread
        public void onError(Throwable e) {
            Toast.makeText(getActivity(), R.string.toast_action_not_available, Toast.LENGTH_SHORT)
                 .show();
            InDeviceLog.e(String.valueOf(e));
        }

    }

}
