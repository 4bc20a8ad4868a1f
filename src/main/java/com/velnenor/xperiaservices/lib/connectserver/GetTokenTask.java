package com.velnenor.xperiaservices.lib.connectserver;

import android.os.AsyncTask;

import com.velnenor.xperiaservices.lib.Constants;

/**
 * The task of getting the access token.
 */
public abstract class GetTokenTask extends AsyncTask<Void, Void, ConnectServerAccess.Token> {

    private final ConnectServerAccess mConnectServer;
    private final String mSsoToken;
    private final String mScope;
    /**
     * Set in doInBackground and read in onPostExecute. AsyncTask makes the write visible on the
     * main thread.
     */
    private Constants.ErrorCode mErrorCode;

    /**
     * The constructor for GetTokenTask.
     *
     * @param serverUrl the Connect server URL
     * @param clientId the client ID for communication with connect server
     * @param clientSecret the client secret for communication with connect server
     * @param ssoToken the SSO token
     * @param scope the space-separated scope list
     */
    public GetTokenTask(String serverUrl, String clientId, String clientSecret, String ssoToken,
                        String scope) {
        mSsoToken = ssoToken;
        mScope = scope;
        mConnectServer = new ConnectServerAccess(serverUrl, clientId, clientSecret);
    }

    @Override
    protected ConnectServerAccess.Token doInBackground(Void... param) {
        // Any null result not classified below reports a server error.
        mErrorCode = Constants.ErrorCode.ERROR_CONNECT_SERVER;
        try {
            return mConnectServer.fetchToken(mSsoToken, mScope);
        } catch (ConnectServerException e) {
            // Exact class-name match only. Other I/O subclasses, such as socket timeouts, fall
            // through to ERROR_CONNECT_SERVER.
            if (ConnectServerException.ERROR_CODE_IO_EXCEPTION.equals(e.getErrorCode())) {
                mErrorCode = Constants.ErrorCode.ERROR_NETWORK;
            } else if (ConnectServerException.ERROR_CODE_UNKNOWN_HOST_EXCEPTION.equals(e.getErrorCode())) {
                mErrorCode = Constants.ErrorCode.ERROR_NETWORK;
            } else {
                mErrorCode = Constants.ErrorCode.ERROR_CONNECT_SERVER;
            }
            return null;
        }
    }

    @Override
    protected void onPostExecute(ConnectServerAccess.Token token) {
        super.onPostExecute(token);
        // A null token always means fetchToken failed, since it never returns null itself.
        if (token == null) {
            onError(mErrorCode);
        } else {
            onGotToken(token.getAccessToken(), token.getRefreshToken());
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // After cancellation onPostExecute is skipped, so this is the only callback and it reports
        // CANCEL.
        onError(Constants.ErrorCode.CANCEL);
    }

    /**
     * Notifies access token has fetched.
     *
     * @param accessToken the access token
     * @param refreshToken the refresh token
     */
    protected abstract void onGotToken(String accessToken, String refreshToken);

    /**
     * Notifies that any error has happened.
     *
     * @param errorCode the error code
     */
    protected abstract void onError(Constants.ErrorCode errorCode);
}
