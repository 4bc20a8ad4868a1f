/*
 * Loads either one help topic or a table of contents from the support topics API and turns the
 * returned card composition into on-screen cards. onCreate reads the arguments and picks which
 * injected parameter map to send. loadData subscribes to getContent, which goes to getTopic when a
 * topic id is present and to getToc otherwise. getToc can chain into getTopic when the contents
 * hold only a single link. On success, updateView fills the content card, the links card, the
 * stand-alone device cards, the support card and the feedback card. The fragment registers
 * back-press and connectivity listeners with its activity and removes them in onDetach and
 * onDestroyView.
 */
package com.velnenor.support.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.velnenor.cs.indevice.datamodel.card.CardComposition;
import com.velnenor.cs.indevice.datamodel.card.ContentReference;
import com.velnenor.cs.indevice.datamodel.card.DeviceCard;
import com.velnenor.cs.indevice.datamodel.protocol.HelpContentStack;
import com.velnenor.support.ConnectivityListener;
import com.velnenor.support.InDeviceApplication;
import com.velnenor.support.R;
import com.velnenor.support.activities.AbstractNavigateActivity;
import com.velnenor.support.activities.InDeviceMainActivity;
import com.velnenor.support.databinding.FragmentTopicViewBinding;
import com.velnenor.support.fragment.privacypolicy.network.EulaDialog;
import com.velnenor.support.injection.scopes.Toc;
import com.velnenor.support.injection.scopes.TocWithSourceApp;
import com.velnenor.support.interfaces.OnBackPressedListener;
import com.velnenor.support.server.communication.api.SupportTopicsApi;
import com.velnenor.support.util.DeviceCardFunctionsKt;
import com.velnenor.support.util.DeviceCardHandler;
import com.velnenor.support.util.EulaUtils;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.SnackbarFunctionsKt;
import com.velnenor.support.views.InformationHelpfulCard;
import com.velnenor.support.views.card.ActionCardView;
import com.velnenor.support.views.card.ContentCardView;
import com.velnenor.support.views.card.HWTestCardView;
import com.velnenor.support.views.card.LinksCardView;
import com.squareup.picasso.Picasso;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class TopicViewFragment extends AbstractTitleFragment
    implements OnBackPressedListener, ConnectivityListener {

    public static final String FRAGMENT_ID = TopicViewFragment.class.getName();

    public static final String PARAM_SHOW_SUPPORT_CARD = "showSupportCard";

    public static final String PARAM_TITLE = "title";

    public static final String TOPIC_VIEW_ID = "topic_view_id";

    /**
     * Topic id for which updateView never shows the "was this helpful" card. It is compared
     * against mTopicId.
     */
    private static final String TOPIC_ID_NO_CONTENT_AVAILABLE =
        "GUID-06FAADFD-EE3E-4D31-820E-2CE4C6272D41";

    /**
     * Key under which getTopic writes the requested topic id into the outgoing parameters.
     */
    private static final String PARAM_TOPIC_VIEW_ID = "topicViewId";
    /**
     * Source app category that forces the support card off in onCreate, whatever the arguments
     * say.
     */
    private static final String DIAGNOSTICS = "diagnostics";
    /**
     * When monkey testing leaves more than this many back stack entries, loadData clears the whole
     * stack.
     */
    private static final int MONKEY_BACK_STACK_THRESHOLD = 9;

    /**
     * Parameters for the table-of-contents request. setParamsToSend writes the source app entries
     * into this injected map in place.
     */
    @TocWithSourceApp
    @Inject
    Map<String, String> mParamsWithSourceParams;

    /**
     * Parameters used when a topic id was passed in the arguments.
     */
    @Toc
    @Inject
    Map<String, String> mParams;

    /**
     * Holds a reference to one of the two injected maps, not a copy. Both setParamsToSend and
     * getTopic therefore write into that injected map.
     */
    private Map<String, String> mParamsToSend;

    @Inject
    Gson mGson;

    @Inject
    SupportTopicsApi mSupportTopicsApi;

    @Inject
    InDeviceApplication mApplication;

    @Inject
    Picasso mPicasso;

    @Inject
    PackageManager mPackageManager;

    private Context mContext;

    /**
     * An empty string means table-of-contents mode (see isToc). getToc may replace it with the id
     * of the single linked topic.
     */
    private String mTopicId;

    private String mSourceAppCategory;

    private String mSourceAppPackageName;

    private String mSourceAppVersion;

    private String mArticleVersion;

    private String mSourceAppName;

    private InformationHelpfulCard mInfoHelpfulHolder;

    private View mRootView;

    /**
     * Last composition received from the server. updateView, showWTIH and
     * shouldFetchTopicFromServer all read it.
     */
    private CardComposition mCurrentCardComposition;

    /**
     * Set to true only once a topic, not a table of contents, has loaded. It gates the feedback
     * card and is passed on to LinksCardView.
     */
    private boolean mIsTopicView;

    private boolean mShowSupportCard;

    private FragmentTopicViewBinding fragmentBinding;
    /**
     * Throws once onDestroyView has cleared the binding, so any callback that touches views after
     * that point fails here.
     */
    private FragmentTopicViewBinding getBinding() {
        if (fragmentBinding == null) {
            throw new NullPointerException("Binding is accessed after onDestroyView()");
        }
        return fragmentBinding;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here, before onCreate, because setParamsToSend in onCreate reads the
        // injected parameter maps.
        inject(this);
        mContext = context;
        ((AbstractNavigateActivity) context).addOnBackPressedListeners(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        // Defaults to "" so mTopicId is never null. An empty id selects table-of-contents mode.
        mTopicId = getArguments().getString(TOPIC_VIEW_ID, "");

        mSourceAppCategory = args.getString("source_app_view");

        mSourceAppPackageName = args.getString("source_app_name");

        mSourceAppVersion = args.getString("source_app_version");

        // Must run after mTopicId and the source app fields are read, since it branches on and
        // copies them.
        setParamsToSend();

        // For example, category "diagnostics" with showSupportCard=true gives false. Any other
        // category needs the key present and set to true.
        mShowSupportCard = DIAGNOSTICS.equals(mSourceAppCategory) ?
            false : args.containsKey(PARAM_SHOW_SUPPORT_CARD)
            && args.getBoolean(PARAM_SHOW_SUPPORT_CARD);

        mSourceAppName = args.getString(PARAM_TITLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        // The root is not attached here because the fragment manager attaches the returned view
        // itself.
        fragmentBinding = FragmentTopicViewBinding.inflate(inflater, container, false);

        ((InDeviceMainActivity) getActivity()).addConnectivityListener(this);

        return fragmentBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new holder is created for each view; onDestroyView drops it again.
        mInfoHelpfulHolder = new InformationHelpfulCard(
            getBinding().wtihCard.getRoot(), getActivity(), mConnectable,
            mWTIHApi, mGson, mCompositeDisposables);

        hideBottomNavigation();

        // Starts hidden; updateView decides its final visibility from mShowSupportCard.
        getBinding().layoutSupportCardView.supportCardView.setVisibility(View.GONE);

        loadDataCta();

        getBinding().layoutSupportCardView.supportCardView.setOnClickListener(v -> DeviceCardHandler
            .handleDeviceCard(v.getContext(), DeviceCard.LAUNCH_SUPPORT, "Support card"));
    }

    @Override
    public void onDestroyView() {
        ((InDeviceMainActivity) getActivity()).removeConnectivityListener(this);
        mInfoHelpfulHolder = null;
        mRootView = null;
        super.onDestroyView();

        if (fragmentBinding != null) {
            fragmentBinding = null;
        }
    }

    @Override
    public void onDetach() {
        // A null check is needed because the activity may be gone by the time the fragment
        // detaches.
        final AbstractNavigateActivity baseActivity = getBaseActivity();
        if (baseActivity != null) {
            baseActivity.removeOnBackPressedListeners(this);
        }
        super.onDetach();
    }

    /**
     * @return true while the fragment is added.
     */
    @Override
    public boolean canGoBack() {
        return isAdded();
    }

    @Override
    public boolean onBackPressed() {

        FragmentManager fragmentManager = getParentFragmentManager();

        int backStackEntryCount = fragmentManager.getBackStackEntryCount();

        // Pops one entry if the parent back stack has any, otherwise finishes the activity. Either
        // way it reports the press as handled.
        if (backStackEntryCount > 0) {

            fragmentManager.popBackStack();
        } else {
            getActivity().finish();
        }

        return true;
    }

    @Override
    public CharSequence getTitle() {
        // Falls back to the base class title when the title argument is missing or empty.
        return TextUtils.isEmpty(mSourceAppName) ? super.getTitle() : mSourceAppName;
    }

    @Override
    protected void loadData() {

        // keep the back stack short during monkey testing
        if (ActivityManager.isUserAMonkey()) {
            FragmentManager fragmentManager = getParentFragmentManager();
            final int backStackEntryCount = fragmentManager.getBackStackEntryCount();
            // For example, 10 entries is more than 9, so a null name with POP_BACK_STACK_INCLUSIVE
            // pops every entry.
            if (backStackEntryCount > MONKEY_BACK_STACK_THRESHOLD) {
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }

        DisposableObserver<Object> displayDataObserver =
            getLoadingObserver(getBinding().scrollview);

        // Merging with an empty source leaves only the content request's completion or error to
        // reach displayDataObserver.
        Observable.mergeDelayError( getContent().toObservable(), Observable.empty())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe(disposable -> {
                // Both card areas are hidden while the request runs. getTopic or getToc shows them
                // again on success.
                getBinding().contentCard.setVisibility(View.GONE);
                getBinding().cardHolder.setVisibility(View.GONE);
            })
            .subscribe(displayDataObserver);

        // The observer is tracked with the fragment's other subscriptions in
        // mCompositeDisposables.
        mCompositeDisposables.add(displayDataObserver);

        // The EULA check runs right after the request starts and does not wait for its result.
        if (!EulaUtils.hasAcceptedNewEula(mContext, mSharedPrefs)) {

            // getParentFragmentManager throws when the fragment is not added, hence the guard.
            if (isAdded()) {
                EulaDialog
                    .showEulaDialog(getParentFragmentManager(), mSharedPrefs, mConnectable);

            }
        }
   }

    private void addActionView(ViewGroup holder, List<ViewGroup> viewGroups, DeviceCard card) {
        ActionCardView actionCardView = new ActionCardView(getContext());
        actionCardView.initialize(card);
        holder.addView(actionCardView);
        viewGroups.add(actionCardView);
    }

    private void addContentView(ViewGroup holder, List<ViewGroup> viewGroups, DeviceCard card) {
        ContentCardView contentCardView = new ContentCardView(getContext());
        contentCardView.initializeDeviceFact(card);
        holder.addView(contentCardView);
        viewGroups.add(contentCardView);
    }

    private void addViews(ViewGroup holder, List<ViewGroup> viewGroups,
                          ArrayList<DeviceCard> hwTests, DeviceCard card) {
        // Cards are routed by enum name prefix. LAUNCH_ becomes an action view, INFO_ becomes a
        // content view, TEST_ is collected for one combined test card, and any other prefix is
        // ignored. For example, LAUNCH_SUPPORT becomes an ActionCardView.
        if (card.name().startsWith("LAUNCH_")) {
            addActionView(holder, viewGroups, card);
        } else if (card.name().startsWith("INFO_")) {
            addContentView(holder, viewGroups, card);
        } else if (card.name().startsWith("TEST_")) {
            hwTests.add(card);
        }
    }

    private boolean isEmpty(List<?> list) {
        // Both a null list and an empty list count as empty.
        return list == null || list.size() == 0 ?  true : false;
    }

    private Completable getContent() {
        // A non-empty topic id means the table of contents is skipped entirely.
        if (!TextUtils.isEmpty(mTopicId)) {
            return getTopic(mTopicId);

        } else {
            return getToc();
        }
    }

    private Completable getToc() {
        return mSupportTopicsApi.getTocForApp(mParamsToSend)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable(
                tocHolder -> {
                    int responseCode = tocHolder.getResponseCode();

                    // Only code 0 counts as success; any other code fails the stream with the code
                    // in its message.
                    if (responseCode == 0) {
                        HelpContentStack mHelpContentStack = tocHolder.getTopicViews();
                        // The table-of-contents composition is looked up in the returned map by
                        // its own toc id.
                        mCurrentCardComposition = mHelpContentStack.getTopicViews().get(
                            mHelpContentStack.getTocId());

                        // A table of contents that holds nothing but one linked item is skipped,
                        // and that item's topic is loaded instead. Overwriting mTopicId makes
                        // isToc false afterwards.
                        if (shouldFetchTopicFromServer()) {
                            mTopicId = mCurrentCardComposition.getLinkedContent()
                                .get(0).getReferenceId();
                            return getTopic(mTopicId);

                        } else {
                            getBinding().contentCard.setVisibility(View.VISIBLE);
                            getBinding().cardHolder.setVisibility(View.VISIBLE);
                            updateView();
                            return Completable.complete();
                        }
                    } else {
                        throw new Error("Error received from server: " + responseCode);
                    }
                }
            );
    }

    private Completable getTopic(String topicId) {
        // The topic id is put into the shared map, so it replaces any previous value for the key.
        mParamsToSend.put(PARAM_TOPIC_VIEW_ID, topicId);
        return mSupportTopicsApi.getTopic(mParamsToSend)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess(topicViewHolder -> {
                int responseCode = topicViewHolder.getResponseCode();

                // 8: the topic is obsolete
                if (responseCode == 8) {
                    // Only a snackbar is shown here; both card areas stay hidden from
                    // doOnSubscribe.
                    SnackbarFunctionsKt.showSnackbar(getActivity(), R.string.obsolete_topic);

                } else if (responseCode == 0) {
                    getBinding().contentCard.setVisibility(View.VISIBLE);
                    getBinding().cardHolder.setVisibility(View.VISIBLE);
                    CardComposition topicViewComposition = topicViewHolder.getTopic();
                    mIsTopicView = true;
                    mCurrentCardComposition = topicViewComposition;
                    // The article version changes only when authored content exists; otherwise it
                    // keeps its previous value.
                    if (hasAuthoredContent(mCurrentCardComposition)) {
                        mArticleVersion = mCurrentCardComposition.getAuthoredContent().getVersion();
                    }
                    updateView();
                } else {
                    throw new Error("Error received from server: " + responseCode);
                }
            })
            .ignoreElement();
    }

    private boolean hasAuthoredContent(CardComposition cardComposition) {
        return cardComposition != null && cardComposition.getAuthoredContent() != null;
    }

    private boolean hasLinkedContent(List<?> linkedContent) {
        // True only for exactly one linked item, which is the case shouldFetchTopicFromServer
        // needs.
        return linkedContent != null && linkedContent.size() == 1;
    }

    private void renderStandAloneCards(ViewGroup view, List<DeviceCard> deviceCards) {
        List<ViewGroup> viewGroups = new ArrayList<>();
        if (!isEmpty(deviceCards)) {
            // Duplicate tests are removed before any view is created.
            deviceCards = DeviceCardFunctionsKt.removeDuplicateTests(deviceCards);
            renderViews(view, deviceCards, viewGroups);
        }
    }

    private void renderViews(ViewGroup holder, List<DeviceCard> deviceCards,
                             List<ViewGroup> viewGroups) {
        // Collects TEST_ cards across the whole list so they render as a single HWTestCardView
        // placed after all the other cards.
        ArrayList<DeviceCard> hwTests = new ArrayList<>(1);

        for (DeviceCard deviceCard : deviceCards) {
            addViews(holder, viewGroups, hwTests, deviceCard);
        }

        HWTestCardView hwTestCardView = new HWTestCardView(getContext());
        hwTestCardView.initialize(hwTests);
        // The test card is always built but added only when it reports that it contains tests.
        if (hwTestCardView.containsTests()) {
            holder.addView(hwTestCardView);
            viewGroups.add(hwTestCardView);
        }
    }

    private void setParamsToSend() {
        if (TextUtils.isEmpty(mTopicId)) {
            // Source app fields go into the map only when they are non-empty. Empty ones are left
            // out rather than sent blank.
            mParamsToSend = mParamsWithSourceParams;
            // add source app params when they are set
            if (!TextUtils.isEmpty(mSourceAppPackageName)) {
                mParamsToSend.put("sourceAppName", mSourceAppPackageName);
            }
            if (!TextUtils.isEmpty(mSourceAppVersion)) {
                mParamsToSend.put("sourceAppVersion", mSourceAppVersion);
            }
            if (!TextUtils.isEmpty(mSourceAppCategory)) {
                mParamsToSend.put("sourceAppView", mSourceAppCategory);
            }
        } else {
            mParamsToSend = mParams;
        }
    }

    private boolean shouldFetchTopicFromServer() {
        // True only when the composition has no authored content, no calls to action and no
        // stand-alone cards, but has exactly one linked item.
        return mCurrentCardComposition != null
            && mCurrentCardComposition.getAuthoredContent() == null
            && mCurrentCardComposition.getCallToActions() == null
            && isEmpty(mCurrentCardComposition.getStandAloneDeviceCards())
            && hasLinkedContent(mCurrentCardComposition.getLinkedContent());
    }

    private void showWTIH() {
        // The feedback card needs a loaded topic plus at least one of authored content, calls to
        // action or stand-alone cards.
        if (mIsTopicView && mCurrentCardComposition != null &&
            (mCurrentCardComposition.getAuthoredContent() != null
            || mCurrentCardComposition.getCallToActions() != null
            || mCurrentCardComposition.getStandAloneDeviceCards() != null)) {

            getBinding().wtihCard.getRoot().setVisibility(View.VISIBLE);

            mInfoHelpfulHolder.initialize(mTopicId, mSourceAppCategory, mSourceAppPackageName,
                                          mSourceAppVersion, mArticleVersion, mSettings);
        } else {
            getBinding().wtihCard.getRoot().setVisibility(View.GONE);
        }
    }

    private void updateView() {

        // All view updates are skipped when the base activity is unavailable.
        final AbstractNavigateActivity baseActivity = getBaseActivity();

        if (baseActivity != null) {

            getBinding().contentCard.initialize(mCurrentCardComposition, mPicasso);
            FirebaseHelper.getInstance().logView(getActivity(),
                "TopicViewFragment " + mCurrentCardComposition.getUniqueId());

            List<ContentReference> linkedContent = mCurrentCardComposition.getLinkedContent();

            if (!isEmpty(linkedContent)) {
                LinksCardView linksCardView = new LinksCardView(baseActivity);

                Bundle args = new Bundle();
                // LinksCardView gets its own copy of the fragment arguments, so it cannot change
                // this fragment's bundle.
                args.putAll(getArguments());

                linksCardView.initialize(baseActivity, linkedContent, mIsTopicView, args);
                getBinding().cardHolder.addView(linksCardView);
                getBinding().cardHolder.setVisibility(View.VISIBLE);
                // In table-of-contents mode, the fragment or its root is made visible once links
                // exist.
                if (isToc()) {
                    updateVisibility();
                }
            }

            renderStandAloneCards(getBinding().cardHolder,
                mCurrentCardComposition.getStandAloneDeviceCards());

            // The holder is hidden when no card was added.
            if (getBinding().cardHolder.getChildCount() == 0) {
                getBinding().cardHolder.setVisibility(View.GONE);
            }

            getBinding().layoutSupportCardView.supportCardView
                .setVisibility(mShowSupportCard ? View.VISIBLE : View.GONE);

            // The bottom navigation hidden in onViewCreated comes back only when the support card
            // stays hidden.
            if (!mShowSupportCard) {
                showBottomNavigation();
            }

            // The special no-content topic never gets a feedback card, even when showWTIH's own
            // conditions hold.
            if (!TOPIC_ID_NO_CONTENT_AVAILABLE.equals(mTopicId)) {
                showWTIH();
            }
        }
    }

    private boolean isToc() {
        return TextUtils.isEmpty(mTopicId);
    }

    private void updateVisibility() {
        // With no stored root view, the fragment is shown through a fragment transaction instead.
        if (mRootView != null) {
            mRootView.setVisibility(View.VISIBLE);
        } else {
            getParentFragmentManager()
                .beginTransaction()
                .show(this)
                .commit();
        }
    }

}
