package com.velnenor.support.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.velnenor.support.Connectable;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.R;
import com.velnenor.support.cta.CTA;
import com.velnenor.support.cta.CTAActivity;
import com.velnenor.support.databinding.CardViewInformationHelpfulBinding;
import com.velnenor.support.datamodel.InformationHelpfulAnswer;
import com.velnenor.support.fragment.topic.AfterTextChangedListener;
import com.velnenor.support.fragment.topic.AnimationEndListener;
import com.velnenor.support.injection.modules.QueryParams;
import com.velnenor.support.observers.MessageObserver;
import com.velnenor.support.observers.VoteObserver;
import com.velnenor.support.server.communication.api.WTIHApi;
import com.velnenor.support.util.FirebaseHelper;
import com.velnenor.support.util.InDeviceUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

/**
 * Card that asks whether a topic's content was helpful. One vote per topic is stored in shared
 * preferences under HELPFUL_PREF_KEY plus the topic id. initialize must run before any click,
 * because mAnswer is null until then.
 */
public class InformationHelpfulCard {

    private SharedPreferences mSharedPreferences;
    private Connectable mConnectable;
    private Context mContext;
    private CompositeDisposable mCompositeDisposable;
    private InformationHelpfulAnswer mAnswer;
    private Gson mGson;
    private WTIHApi mWTIHApi;
    private Resources mResources;
    private InDeviceSettings mSettings;
    private CardViewInformationHelpfulBinding binding;
    private static final String HELPFUL_PREF_KEY = "HELPFUL_PREF_KEY_";
    private static final boolean DEF_HELPFUL_VALUE = false;
    private static final String ALPHA = "alpha";
    private static final int ANIM_FADE_DURATION_MS = 750;

    private View mWTIHView;

    /**
     * Constructor of the InformationHelpfulCard class.
     * Used to init and show WTIH notice view in information fragment per topic
     *
     * @param view WTIH present in view as a notice to users.
     * @param mContext = context
     * @param mConnectable check if device has network connection
     * @param mWTIHApi api link to send user votes and messages
     * @param gson used to create json object
     * @param mCompositeDisposable used to clean up any observers
     */
    public InformationHelpfulCard(View view, Context mContext, Connectable mConnectable, WTIHApi mWTIHApi,
            Gson gson, CompositeDisposable mCompositeDisposable) {
        binding = CardViewInformationHelpfulBinding.bind(view);
        mWTIHView = binding.getRoot();
        mSharedPreferences = mContext.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        this.mConnectable = mConnectable;
        this.mContext = mContext;
        mResources = mContext.getResources();

        mGson = gson;
        this.mWTIHApi = mWTIHApi;

        this.mCompositeDisposable = mCompositeDisposable;

        // Voting buttons view states and listeners
        View.OnClickListener listener = clickedView -> {
            // The like button yields true and any other view yields false, so the dislike button
            // records "not helpful".
            boolean voteResult = clickedView == binding.likeImage;
            // Both buttons stop taking clicks after the first tap, so a second vote cannot be
            // recorded from this card.
            binding.likeImage.setClickable(false);
            binding.dislikeImage.setClickable(false);
            updateResult(voteResult, null);
        };
        binding.likeImage.setOnClickListener(listener);
        binding.dislikeImage.setOnClickListener(listener);
        // Free text view listeners
        binding.sendImage.setOnClickListener(sendButton -> {
            InputMethodManager imm =
                    (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);

            imm.hideSoftInputFromWindow(binding.freeText.getWindowToken(), 0);
            // sendButton is the send button, so the comparison is false and a message is stored as
            // not helpful. The free-text area only appears after a dislike.
            updateResult(sendButton == binding.likeImage, binding.freeText.getText().toString());
        });
        binding.freeText.addTextChangedListener(new AfterTextChangedListener() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Send is enabled only while the text is non-empty.
                boolean enabled = (editable.length() > 0);
                if (enabled) {
                    binding.freeText.setTextColor(
                            mResources.getColor(R.color.primary_text_color, null));
                }
                binding.sendImage.setEnabled(enabled);
                binding.sendImage.setClickable(enabled);
            }
        });
    }

    /**
     * Handles the initial view states, some views are only shown on specific events
     *
     * @param topicId if:ed for the card view
     */
    private void initViewStates(String topicId) {
        // The key exists after any vote, like or dislike, so the card stays hidden for that topic
        // from then on.
        if (mSharedPreferences.contains(getHelpfulPrefKey(topicId))) {
            mWTIHView.setVisibility(View.GONE);
        } else {
            // Initial state
            binding.title.setVisibility(View.VISIBLE);
            binding.submittedText.setVisibility(View.GONE);
            binding.negativeFeedbackText.setVisibility(View.GONE);
            binding.freeText.setVisibility(View.GONE);
            binding.freeTextHolder.setVisibility(View.GONE);
            binding.sendImage.setVisibility(View.GONE);
            binding.likeImage.setVisibility(View.VISIBLE);
            binding.dislikeImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Set the view state to the post-vote state
     *
     * @param messageExists indicates if a message has been sent
     */
    private void showVoteResult(boolean messageExists) {
        binding.title.setVisibility(View.GONE);
        binding.likeImage.setVisibility(View.GONE);
        binding.dislikeImage.setVisibility(View.GONE);
        // updateResult writes the vote before the animation starts, so this reads the current
        // vote. The false default applies only if the key is missing.
        setSubmittedText(mSharedPreferences.getBoolean(getHelpfulPrefKey(
                mAnswer.getTopicId()), DEF_HELPFUL_VALUE), messageExists);
    }

    /**
     * Set the relevant "submitted" text + views, depending on whether or not the user liked and
     * sent a message.
     *
     * @param helpful indicates if the topic content was liked
     * @param isMessageExist indicates if a message has been sent
     */
    private void setSubmittedText(boolean helpful, boolean isMessageExist) {
        // A sent message and a like both end in the thank-you state. Only a dislike without a
        // message opens the free-text area.
        if (isMessageExist) {
            binding.submittedText.setVisibility(View.VISIBLE);
            binding.submittedText.setText(mResources.getString(R.string.wtih_thank_you_text_v2));
            binding.freeTextHolder.setVisibility(View.GONE);
            binding.freeText.setVisibility(View.GONE);
            binding.sendImage.setVisibility(View.GONE);
            binding.negativeFeedbackText.setVisibility(View.GONE);
        } else if (helpful) {
            binding.submittedText.setVisibility(View.VISIBLE);
            binding.submittedText.setText(mResources.getString(R.string.wtih_thank_you_text_v2));
            binding.freeTextHolder.setVisibility(View.GONE);
            binding.freeText.setVisibility(View.GONE);
            binding.sendImage.setVisibility(View.GONE);
            binding.negativeFeedbackText.setVisibility(View.GONE);
        } else {
            binding.negativeFeedbackText.setVisibility(View.VISIBLE);
            binding.negativeFeedbackText.setText(mResources.getString(R.string.wtih_dislike_submitted_text_v2));
            binding.freeTextHolder.setVisibility(View.VISIBLE);
            binding.freeText.setVisibility(View.VISIBLE);
            binding.sendImage.setVisibility(View.VISIBLE);
            // Send starts disabled and is enabled by the text watcher once text is typed.
            binding.sendImage.setEnabled(false);
            binding.freeText.setTextColor(mResources.getColor(R.color.primary_text_color, null));
            binding.submittedText.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the used vote topic and the included question text, should not be empty
     */
    public void initialize(String topicId, String topicTitle,
            String pageId, String pageTitle, String pageUrl, InDeviceSettings settings) {
        mSettings = settings;
        // Every later vote, message and pending save mutates this single answer object.
        mAnswer = new InformationHelpfulAnswer(topicId, topicTitle, pageId, pageTitle, pageUrl);
        initViewStates(mAnswer.getTopicId());
    }

    /**
     * Internal method to send the feedback results, either a message we or a result only
     *
     * @param isHelpful true if the user liked the topic content
     * @param message   edit text message
     */
    private void updateResult(boolean isHelpful, String message) {
        mAnswer.setHelpful(isHelpful);
        mAnswer.setMessage(message);

        // Save the result in shared preferences
        mSharedPreferences.edit().putBoolean(getHelpfulPrefKey(mAnswer.getTopicId()),
                isHelpful).apply();

        // Both null and "" count as no message and take the vote-only path.
        boolean hasMessage = !TextUtils.isEmpty(message);

        if (hasMessage) {
            FirebaseHelper.getInstance().logEvent("wtih_message_sent");
            sendMessage(message);
        } else {
            FirebaseHelper.getInstance().logEvent(isHelpful ? "wtih_yes" : "wtih_no");
            sendVote();
        }

        submitAnimation(hasMessage);
    }

    /**
     * Send message
     *
     * @param message edit text message from user
     */
    private void sendMessage(String message) {
        // The message is only sent when online and the answer has a vote response id above 0.
        // Otherwise it is stored as pending.
        if (mConnectable.isConnected() && mAnswer.getVoteResponseId() > 0) {

            Map<String, String> params = QueryParams.getWtihMessageParams(mAnswer, message);

            FragmentActivity activity = InDeviceUtils.scanForActivity(mContext);
            // The activity found from mContext is cast to CTAActivity, so any other activity type
            // throws ClassCastException here.
            CTA.getInstance(mContext).retainRequestUseWifiAndMobileData((CTAActivity) activity,
                    (permissions, grantResults, ctaActivity) -> {
                        // The request goes out only if the first grant result allows data use.
                        if (grantResults[0]) {
                            final MessageObserver messageObserver =
                                    new MessageObserver(mSettings, mAnswer, mGson);
                            // Adding the observer to the composite lets disposing it cancel the
                            // in-flight request.
                            mCompositeDisposable.add(messageObserver);
                            // The request runs on the io scheduler and its result is delivered on
                            // the main thread.
                            mWTIHApi.getMessageResponse(params)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(messageObserver);
                        }
                    });
        } else {
            // The answer is stored as pending under its topic id, replacing any earlier pending
            // answer for that topic.
            savePendingAnswer();
        }
    }

    /**
     * Send vote
     */
    private void sendVote() {
        if (mConnectable.isConnected()) {
            Map<String, String> params = QueryParams.getWtihVoteParams(mAnswer, mContext);
            FragmentActivity activity = InDeviceUtils.scanForActivity(mContext);
            CTA.getInstance(mContext).retainRequestUseWifiAndMobileData((CTAActivity) activity,
                    (permissions, grantResults, ctaActivity) -> {
                        if (grantResults[0]) {
                            final VoteObserver voteObserver = new VoteObserver(mAnswer);
                            mCompositeDisposable.add(voteObserver);
                            mWTIHApi.getVoteResponse(params)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(voteObserver);
                        }
                    });
        } else {
            savePendingAnswer();
        }
    }

    /**
     * Show animation when user has filled in "WTIH" and send answer
     */
    private void submitAnimation(final boolean messageExists) {
        // Like, dislike and title fade out together over 750 ms. The post-vote views are set only
        // when the fade ends.
        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator likeAnimator = ObjectAnimator.ofFloat(binding.likeImage, ALPHA, 1f, 0f);
        ObjectAnimator dislikeAnimator = ObjectAnimator.ofFloat(binding.dislikeImage, ALPHA, 1f,
                0f);
        ObjectAnimator titleAnimator = ObjectAnimator.ofFloat(binding.title, ALPHA, 1f, 0f);
        animatorSet.play(likeAnimator)
                .with(dislikeAnimator)
                .with(titleAnimator);

        animatorSet.setDuration(ANIM_FADE_DURATION_MS);
        animatorSet.addListener(new AnimationEndListener() {

            @Override
            public void onAnimationEnd(Animator animation) {
                // Views are switched only after they are fully faded. After a dislike without a
                // message, submittedText is GONE, so the fade-in below shows nothing.
                showVoteResult(messageExists);
                ObjectAnimator submittedTextAnimator = ObjectAnimator.ofFloat(binding.submittedText, ALPHA, 0f, 1f);
                submittedTextAnimator.setDuration(ANIM_FADE_DURATION_MS);
                submittedTextAnimator.start();
            }
        });
        animatorSet.start();
    }

    private String getHelpfulPrefKey(String topicId) {
        // For example, topic id "42" gives "HELPFUL_PREF_KEY_42", and a null id gives
        // "HELPFUL_PREF_KEY_null".
        return HELPFUL_PREF_KEY + topicId;
    }

    /**
     * Store the current answer as "pending", saved to instance.
     * The pending list will later be "emptied" as soon as the device goes online.
     */
    private void savePendingAnswer() {
        // The whole answer is serialized, including the helpful flag, the message and the page
        // fields.
        String feedbackJSON = mGson.toJson(mAnswer);
        mSettings.replaceOrAddPendingAnswer(feedbackJSON, mAnswer.getTopicId());
    }
}
