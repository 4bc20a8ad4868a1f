package com.velnenor.support.util;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.velnenor.support.R;
import com.velnenor.support.activities.AbstractNavigateActivity;
import com.velnenor.support.datamodel.Survey;
import com.velnenor.support.fragment.SurveyFragment;

import io.reactivex.rxjava3.observers.DisposableObserver;

/**
 * Observes survey fetched from the server and makes simple binary decision about what kind of
 * action to take. If it was a success (survey was fetched successfully and the url is non-empty) -
 * the survey will be shown.
 * Otherwise the user will be notified that the feature isn't available.
 */
public class SurveyObserver extends DisposableObserver<Survey> {

    private final String mView;

    private final String mNavigateFromWhere;

    private Survey mSurvey;

    private AbstractNavigateActivity mAbstractNavigateActivity;

    public SurveyObserver(AbstractNavigateActivity abstractNavigateActivity, String view,
            String navigateFromWhere) {
        mAbstractNavigateActivity = abstractNavigateActivity;
        mView = view;
        mNavigateFromWhere = navigateFromWhere;
    }

    /**
     * mSurvey is read without a null check; fetchSurvey pushes an initial Survey before the server
     * result arrives.
     */
    @Override
    public void onComplete() {
        final Bundle bundle = new Bundle();
        bundle.putString(SurveyUtils.VIEW_KEY, mView);
        bundle.putString("url", mSurvey.getSurveyUrl());
        // An empty or null URL counts as unavailable and shows the toast instead.
        if (!TextUtils.isEmpty(mSurvey.getSurveyUrl())) {
            mAbstractNavigateActivity.navigateToFragment(SurveyFragment.FRAGMENT_ID, bundle);
            bundle.putString("navigate_from_where", mNavigateFromWhere);
        } else {
            makeToast();
        }
        // Disposing on both paths stops any further events reaching this observer.
        dispose();
    }

    /**
     * Any fetch failure is reported with the same toast as an empty URL.
     */
    @Override
    public void onError(Throwable t) {
        makeToast();
        dispose();
    }

    @Override
    public void onNext(Survey survey) {
        mSurvey = survey;
    }

    private void makeToast() {
        Toast.makeText(mAbstractNavigateActivity, R.string.toast_action_not_available,
                Toast.LENGTH_SHORT).show();
    }
}
