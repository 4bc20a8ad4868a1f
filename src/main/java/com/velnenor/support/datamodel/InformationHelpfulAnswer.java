/*
 * Collects one answer about whether an article helped. The five-argument constructor fixes the
 * topic, app view, app name, app version and article version, which have getters only. The helpful
 * flag, message and vote response id are set afterwards through setters. The no-argument
 * constructor leaves every field null, false or 0, and nothing here can set the identifying fields
 * later.
 */
package com.velnenor.support.datamodel;

public class InformationHelpfulAnswer {
    private String mAppName;
    private String mAppVersion;
    private String mArticleVersion;
    private String mTopicId;
    private String mAppViewId;
    private String mMessage;
    /**
     * Stays 0 until setVoteResponseId is called, so 0 can mean no response id has been recorded
     * yet.
     */
    private long mVoteResponseId;
    private boolean mHelpful;

    public InformationHelpfulAnswer() {
    }

    public InformationHelpfulAnswer(String topicId, String appViewId, String appName, String appVersion, String articleVersion) {
        this.mTopicId = topicId;
        this.mAppViewId = appViewId;
        this.mAppName = appName;
        this.mAppVersion = appVersion;
        this.mArticleVersion = articleVersion;
    }

    public String getTopicId() {
        return mTopicId;
    }

    public String getAppViewId() {
        return mAppViewId;
    }

    public String getAppName() {
        return mAppName;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public String getArticleVersion() {
        return mArticleVersion;
    }

    public boolean isHelpful() {
        return mHelpful;
    }

    public void setHelpful(boolean helpful) {
        this.mHelpful = helpful;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        this.mMessage = message;
    }

    public long getVoteResponseId() {
        return mVoteResponseId;
    }

    public void setVoteResponseId(long voteResponseId) {
        this.mVoteResponseId = voteResponseId;
    }
}
