/*
 * Handles the single result of a vote submission. On success it logs the returned counts and
 * removes the matching pending answer from settings. On error it only logs, so the pending answer
 * stays stored.
 */
package com.velnenor.support.observers;

import com.google.gson.Gson;
import com.velnenor.support.InDeviceSettings;
import com.velnenor.support.datamodel.InformationHelpfulAnswer;
import com.velnenor.support.datamodel.VoteResponse;
import com.velnenor.support.util.InDeviceLog;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

public class MessageObserver extends DisposableSingleObserver<VoteResponse> {
    private final InDeviceSettings mSettings;
    private final InformationHelpfulAnswer mAnswer;
    private final Gson mGson;

    public MessageObserver(InDeviceSettings settings, InformationHelpfulAnswer answer, Gson gson) {
        mSettings = settings;
        mAnswer = answer;
        mGson = gson;
    }

    @Override
    public void onError(Throwable e) {
        InDeviceLog.d("Error:" + e.getMessage());
    }

    @Override
    public void onSuccess(VoteResponse voteResponse) {
        InDeviceLog.d("Submitted vote."
                + " submissions:" + voteResponse.submissions + ", yes:" + voteResponse.yes);

        // The pending entry is matched by this JSON text, so removal only succeeds if the same
        // Gson setup produced the stored string.
        String answerJson = mGson.toJson(mAnswer);

        mSettings.removePendingAnswer(answerJson);
    }
}
