/*
 * Search bar widget that inflates its own layout holding a text field, back and search icons,
 * clear and voice buttons, and a suggestion list. Typing calls the suggestion listener unless the
 * text equals the last query set without attempting a search. The caller sends results back
 * through setSuggestions, which shows or hides the list. Search or Enter hands the query to the
 * OnSearchListener, then clears the text and hides the keyboard. Suggestion taps and list scrolls
 * are forwarded to the results listener, and voice input goes to the system recognizer, whose
 * result reaches the hosting activity.
 */
package com.velnenor.support.views.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velnenor.support.Connectable;
import com.velnenor.support.R;
import com.velnenor.support.adapter.SearchSuggestionAdapter;
import com.velnenor.support.server.listener.OnSearchActionsListener;
import com.velnenor.support.server.listener.OnSearchListener;
import com.velnenor.support.server.listener.OnSearchSuggestionListener;
import com.velnenor.support.server.listener.OnSimpleSearchActionsListener;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.InDeviceUtils;

import java.util.ArrayList;
import java.util.List;

public class MaterialSearchView
    extends FrameLayout
    implements View.OnClickListener, OnSearchActionsListener {
    /**
     * Request code for the recognizer launch; the host activity's onActivityResult must check for
     * it to read the spoken text.
     */
    public static final int SPEECH_CODE = 7337;
    private Connectable mConnectable;
    private final EditText mSearchEditText;
    private ImageView mVoiceSearchImg;
    private ImageView mBackImg;
    private ImageView mSearchImg;
    private OnSearchListener mOnSearchListener;
    private final ImageView mClearSearch;
    private RecyclerView mFrameLayout;
    private OnSimpleSearchActionsListener mSearchListener;
    private SearchSuggestionAdapter mAdapter;
    final Animation fade_in;
    final Animation fade_out;
    /**
     * Last query set by setSearchQuery with attemptSearch false. Example: after
     * setSearchQuery("cat"), the setText echo "cat" matches, so no suggestion request is made;
     * typing "cats" differs and triggers one.
     */
    private String mSetQuery;
    private OnSearchSuggestionListener mSuggestionListener;

    public MaterialSearchView(Context context) {
        this(context, null);
    }

    public MaterialSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public MaterialSearchView(
        final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.toolbar_search, this);

        mFrameLayout = findViewById(R.id.material_search_container);
        mBackImg = findViewById(R.id.image_back);
        mSearchImg = findViewById(R.id.image_search);
        mSearchEditText = findViewById(R.id.edit_text_search);
        mVoiceSearchImg = findViewById(R.id.voice_text_search);
        mClearSearch = findViewById(R.id.clearSearch);
        fade_in = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in);
        fade_out = AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out);

        // Must run after mVoiceSearchImg is assigned; the voice icon's visibility is decided once
        // here from whether a recognizer exists.
        enableVoice();

        mFrameLayout.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new SearchSuggestionAdapter(new ArrayList<>());
        mFrameLayout.setAdapter(mAdapter);
        mSearchEditText.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // While mSetQuery is null, equals is false, so every text change requests
                // suggestions.
                if (!s.toString().equals(mSetQuery)) {
                    if (mSuggestionListener != null) {
                        mSuggestionListener.onSearchSuggestion(getSearchQuery());
                    }
                }
                // Runs for both typed and programmatic changes, so the clear button always follows
                // the current text.
                toggleClearSearchButton(s);
            }
        });

        mSearchEditText.setOnKeyListener((v, keyCode, event) -> {
            if ((event.getAction() == MotionEvent.ACTION_UP)
                    && ((keyCode == KeyEvent.KEYCODE_SEARCH)
                    || (keyCode == KeyEvent.KEYCODE_ENTER))) {
                String query = getSearchQuery();
                // With empty text or no listener, the key is ignored and the text is kept; the
                // listener gets the query before clearSearch empties the field.
                if (!(TextUtils.isEmpty(query) || mOnSearchListener == null)) {
                    mOnSearchListener.onSearchSelected(query);
                    clearSearch();
                    InDeviceUtils.hideKeyboard(getContext());
                }
            } else if ((event.getAction() == MotionEvent.ACTION_UP) && (keyCode == KeyEvent.KEYCODE_BACK)) {
                onCancelSearch();
            }
            // Returning false leaves the key unconsumed, so the EditText and the system still
            // handle it.
            return false;
        });

        // The cursor stays hidden until the first touch calls enableSearchBar(true).
        mSearchEditText.setCursorVisible(false);

        findViewById(R.id.voice_text_search).setOnClickListener(this);
        mClearSearch.setOnClickListener(this);
        setVisibility(View.VISIBLE);
        // Comes after setVisibility(VISIBLE) because hideSoftKeyboard does nothing while the view
        // is not visible.
        hideSoftKeyboard();
    }

    @Override
    public void onItemClicked(String item) {
        // The results listener must be set before the adapter can report a tap, or this throws.
        mSearchListener.onItemClicked(item);
        clearSearch();
        InDeviceUtils.hideKeyboard(getContext());
    }

    public void setSuggestions(final List<String> data) {
        // The adapter receives the current query with the list; the action listener is
        // re-registered on every call.
        mAdapter.setData(data, getSearchQuery());
        mAdapter.setActionListener(this);
        // The data must be non-null; an empty list hides the suggestion container.
        if (data.size() > 0) {
            mFrameLayout.setVisibility(View.VISIBLE);
        } else {
            mFrameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The first touch while unfocused makes the bar focusable and shows the cursor. The event
        // still goes to super, so children receive it.
        if (!isFocused()) {
            enableSearchBar(true);
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.image_back) {
            // Stores the current text as mSetQuery, so re-setting this same text later does not
            // request suggestions.
            setSearchQuery(getSearchQuery());
            onCancelSearch();
        } else if (id == R.id.clearSearch) {
            // After clearing, the keyboard is shown so typing can resume at once.
            clearSearch();
            showKeyboard();
        } else if (id == R.id.voice_text_search) {
            // An analytics event is logged before the recognizer is launched.
            FirebaseHelper
                .getInstance()
                .logEvent("voice_search_entered");
            onVoiceClicked();
        }
    }


    @Override
    public void onScroll() {
        // Scrolling the suggestions dismisses the keyboard, then the results listener is told. It
        // must already be set.
        InDeviceUtils.hideKeyboard(getContext());
        mSearchListener.onScroll();
    }

    public void enableSearchBar(boolean enable) {
        // Passing false only drops focusability and the cursor; it never clears existing focus.
        setFocusable(enable);
        mSearchEditText.setCursorVisible(enable);
        if (enable) {
            requestFocus();
        }
    }

    public void setConnectable(Connectable connectable) {
        mConnectable = connectable;
    }

    public void setOnSearchListener(OnSearchListener listener) {
        mOnSearchListener = listener;
    }

    public void setSearchResultsListener(OnSimpleSearchActionsListener listener) {
        mSearchListener = listener;
    }

    public void setOnSearchSuggestionListener(OnSearchSuggestionListener listener) {
        mSuggestionListener = listener;
    }

    public void setSearchQuery(String query) {
        setSearchQuery(query, false);
    }

    /**
     * With attemptSearch true, mSetQuery keeps its old value, so the setText below normally
     * triggers a suggestion request.
     */
    public void setSearchQuery(String query, boolean attemptSearch) {
        if (!attemptSearch) {
            mSetQuery = query;
        }

        mSearchEditText.setText(query);
        toggleClearSearchButton(query);
        // Posted so the caret moves to the end after setText has been processed.
        mSearchEditText.post(() -> mSearchEditText.setSelection(mSearchEditText.getText().length()));
    }

    public String getSearchQuery() {
        if (mSearchEditText.getText() != null) {
            return mSearchEditText.getText().toString();
        }
        // Returns an empty string when the field has no text.
        return "";
    }

    /**
     * returns whether searchview is visible or not
     *
     * @return true if Search view is visible
     */
    public boolean isSearchViewVisible() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Shows IME keyboard manually.
     */
    public void showSoftKeyboard() {
        if (!isSearchViewVisible()) {
            return;
        }
        showKeyboard();
    }

    /**
     * Hides IME keyboard manually.
     */
    public void hideSoftKeyboard() {
        if (!isSearchViewVisible()) {
            return;
        }
        InDeviceUtils.hideKeyboard(getContext());
    }


    /**
     * Method to enable voice.
     */
    public void enableVoice() {
        // INVISIBLE, not GONE, so the icon's space stays reserved when no recognizer exists.
        mVoiceSearchImg.setVisibility(isVoiceAvailable() ? VISIBLE : INVISIBLE);
    }

    /**
     * show back button as sticky
     */
    public void showBackAsSticky() {
        mSearchImg.setVisibility(View.GONE);
        mBackImg.setVisibility(View.VISIBLE);
        // The back icon gets its click listener only here, so onClick's image_back branch is
        // reachable only after this call.
        mBackImg.setOnClickListener(this);
    }


    /**
     * Returns the search bar in case the implementing class wants to manually control the search
     * bar.
     */
    public EditText getSearchBar() {
        return mSearchEditText;
    }

    private void showKeyboard() {
        // The input method service is fetched through the activity found from the context; a null
        // manager means the keyboard is not shown.
        InputMethodManager imm = (InputMethodManager) InDeviceUtils
            .scanForActivity(getContext())
            .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mSearchEditText, 0);
        }
    }

    /**
     * Checks for application that handles
     * {@link RecognizerIntent#ACTION_RECOGNIZE_SPEECH} action.
     *
     * @return {@code true} if voice intent handler was found
     */
    private boolean isVoiceAvailable() {
        // In the layout editor the voice icon is shown without querying the package manager.
        if (isInEditMode()) {
            return true;
        }

        PackageManager pm = getContext().getPackageManager();
        List<ResolveInfo> activities = pm.queryIntentActivities(
            new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
        // Voice counts as available when at least one activity handles the recognize-speech
        // intent.
        return activities.size() > 0;
    }

    private void toggleClearSearchButton(CharSequence s) {
        if (!TextUtils.isEmpty(s)) {
            mClearSearch.setVisibility(View.VISIBLE);
            // Once there is text and both icons are visible, the search icon is hidden. It is not
            // restored when the text is cleared.
            if ((mBackImg.getVisibility() == View.VISIBLE) && (mSearchImg.getVisibility() == View.VISIBLE)) {
                mSearchImg.setVisibility(View.GONE);
            }
        } else {
            mClearSearch.setVisibility(View.GONE);
        }
    }

    private void clearSearch() {
        // This setText fires onTextChanged, which may request suggestions for the empty string
        // when mSetQuery differs.
        mSearchEditText.setText("");
        mClearSearch.setVisibility(View.GONE);
    }

    private void onCancelSearch() {
        mSearchEditText.setCursorVisible(false);
        // Cancelling hides the cursor and drops focusability but leaves the text as is.
        setFocusable(false);
        if (mOnSearchListener != null) {
            mOnSearchListener.onCancelSearch();
        }
    }


    private void onVoiceClicked() {

        Activity activity = InDeviceUtils.scanForActivity(getContext());
        // Nothing happens when no activity is found or it is finishing.
        if (activity != null && !activity.isFinishing()) {
            try {
                Intent i =
                    new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
                i.putExtra(
                    RecognizerIntent.EXTRA_PROMPT,
                    activity.getString(R.string.voice_hint_text));
                i.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                    RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
                // The calling package is taken from this class's Java package name.
                i.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
                    this.getClass().getPackage().getName());
                // Asks the recognizer for a single best result.
                i.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
                activity.startActivityForResult(i, SPEECH_CODE);

            } catch (ActivityNotFoundException ex) {
                // If no recognizer handles the intent, a long toast is shown instead.
                Toast
                    .makeText(activity,
                        activity.getString(R.string.toast_action_not_available),
                        Toast.LENGTH_LONG)
                    .show();
            }
        }
    }
}
