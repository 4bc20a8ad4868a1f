/*
 * Records the server-assigned vote response id on the held answer object, changing that object in
 * place.
 */
package com.velnenor.support.observers;

import com.velnenor.support.datamodel.InformationHelpfulAnswer;
import com.velnenor.support.datamodel.VoteResponse;
import com.velnenor.support.util.InDeviceLog;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

public class VoteObserver extends DisposableSingleObserver<VoteResponse> {
    private final InformationHelpfulAnswer mAnswer;

    public VoteObserver(InformationHelpfulAnswer answer) {
        mAnswer = answer;
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only logged, so the answer keeps whatever vote response id it had before.
        InDeviceLog.d("Error:" + e.getMessage());
    }

    @Override
    public void onSuccess(VoteResponse voteResponse) {
        mAnswer.setVoteResponseId(voteResponse.id);
        InDeviceLog.d("Submitted vote response.");
    }
}
