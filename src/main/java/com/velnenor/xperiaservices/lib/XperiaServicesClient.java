package com.velnenor.xperiaservices.lib;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.velnenor.xperiaservices.lib.common.Logger;
import com.velnenor.xperiaservices.lib.connectserver.GetTokenTask;

import java.io.IOException;

/**
 * The client of Xperia Services.
 */
public class XperiaServicesClient {

    /**
     * Only accounts of this type are looked up, in both getSsoToken and clearTokenCache.
     */
    private static final String ACCOUNT_TYPE_XPERIA_SERVICES = "com.velnenor.xperiaservices";
    private static final String ACCOUNT_TOKEN_TYPE_SSO = "sso";

    private final IGetTokenListener mListener;
    private AccountManager mAccountManager;
    private Account mAccount;
    private Constants.ServerEnv mServerEnv = Constants.ServerEnv.PRODUCTION;
    /**
     * Holds the last started GetTokenTask, so a new request can cancel one still running.
     */
    private AsyncTask<?, ?, ?> mExecutingTask = null;

    /**
     * The constructor for {@code XperiaServicesClient}.
     *
     * @param listener the authorization result listener
     */
    public XperiaServicesClient(IGetTokenListener listener) {
        mListener = listener;
    }

    /**
     * Sets the server environment. By default the value is
     * {@link Constants.ServerEnv#PRODUCTION}.
     *
     * @param serverEnv the server environment
     */
    public void setServerEnv(Constants.ServerEnv serverEnv) {
        mServerEnv = serverEnv;
    }

    /**
     * Returns the server environment.
     *
     * @return the server environment
     */
    public Constants.ServerEnv getServerEnv() {
        return mServerEnv;
    }

    /**
     * Gets the access token for the current user. Either
     * {@link IGetTokenListener#onGotToken(String, String)} or
     * {@link IGetTokenListener#onError(Constants.ErrorCode)} is asynchronously called
     * to notify the request result.
     *
     * @param activity the Android activity
     * @param clientId the client ID
     * @param clientSecret the client secret
     * @param scope the space-separated scope list
     * @throws IllegalArgumentException if the activity or any parameter is not available
     */
    public void getAccessToken(Activity activity,
                               String clientId,
                               String clientSecret,
                               String scope) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity is null");
        }

        if (TextUtils.isEmpty(clientId) || TextUtils.isEmpty(clientSecret) || TextUtils.isEmpty(scope)) {
            // The secret itself is not put into the message
            throw new IllegalArgumentException("Illegal auth param. client ID: " + clientId +
                    " client secret: " + (TextUtils.isEmpty(clientSecret) ? clientSecret : "***")
                    + " scope: " + scope);
        }

        getSsoToken(activity, clientId, clientSecret, scope);
    }

    private void getSsoToken(Activity activity, final String clientId, final String clientSecret, final String scope) {
        mAccountManager = AccountManager.get(activity);
        Account[] accounts = mAccountManager.getAccountsByType(ACCOUNT_TYPE_XPERIA_SERVICES);
        // With no account, onError is called on the caller's thread before getAccessToken returns,
        // not later.
        if (accounts.length == 0) {
            mListener.onError(Constants.ErrorCode.ERROR_ACCOUNT_NOT_FOUND);
            return;
        }
        // When several accounts of this type exist, only the first is used.
        mAccount = accounts[0];

        // The activity lets AccountManager show its own prompts. A null handler makes the callback
        // run on the main thread.
        mAccountManager.getAuthToken(mAccount, ACCOUNT_TOKEN_TYPE_SSO, null, activity, new AccountManagerCallback<Bundle>() {
            @Override
            public void run(AccountManagerFuture<Bundle> accountManagerFuture) {
                try {
                    Bundle bundle = accountManagerFuture.getResult();
                    String ssoToken = bundle.getString(AccountManager.KEY_AUTHTOKEN);
                    // Runs on the main thread, where AsyncTask.executeOnExecutor must be called.
                    getToken(clientId, clientSecret, ssoToken, scope);
                } catch (AuthenticatorException e) {
                    Logger.e(e.toString());
                    mListener.onError(Constants.ErrorCode.ERROR_UNKNOWN);
                } catch (IOException e) {
                    Logger.e(e.toString());
                    mListener.onError(Constants.ErrorCode.ERROR_NETWORK);
                } catch (OperationCanceledException e) {
                    Logger.e(e.toString());
                    mListener.onError(Constants.ErrorCode.CANCEL);
                }
            }
        }, null);
    }

    private void getToken(String clientId,
                          String clientSecret,
                          String ssoToken,
                          String scope) {
            // Only one token request is kept in flight. A cancelled task reports CANCEL through
            // onCancelled.
            cancelPreviousTaskIfRunning();
            mExecutingTask = createGetTokenTask(clientId, clientSecret, ssoToken, scope)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private GetTokenTask createGetTokenTask(String clientId,
                                            String clientSecret,
                                            final String ssoToken,
                                            String scope) {
        return new GetTokenTask(getServerUrl(), clientId, clientSecret, ssoToken, scope) {
            @Override
            protected void onGotToken(String accessToken, String refreshToken) {
                mListener.onGotToken(accessToken, refreshToken);
            }

            @Override
            protected void onError(Constants.ErrorCode errorCode) {
                // On any task error, including CANCEL, the SSO token is invalidated. The next
                // getAuthToken then asks the authenticator again instead of returning the cached
                // one.
                mAccountManager.invalidateAuthToken(mAccount.type, ssoToken);
                mListener.onError(errorCode);
            }
        };
    }

    /**
     * Invalidates the cached SSO token of the Xperia account, if there is one.
     * Any error is logged and otherwise ignored.
     */
    public void clearTokenCache(final Activity activity){
        // invalidateAuthToken needs the token string itself, so the token is fetched first and
        // invalidated in the callback.
        final AccountManager manager = AccountManager.get(activity);
        final Account[] xpAccounts = manager.getAccountsByType(ACCOUNT_TYPE_XPERIA_SERVICES);
        if(xpAccounts.length == 0) {
            return;
        }
        AccountManagerCallback<Bundle> callback = new AccountManagerCallback<Bundle>() {
            @Override
            public void run(AccountManagerFuture<Bundle> future) {
                try {
                    Bundle bundle = future.getResult();
                    String token = bundle.getString(AccountManager.KEY_AUTHTOKEN);
                    manager.invalidateAuthToken(xpAccounts[0].type, token);
                } catch (Exception e) {
                    Logger.e(e.toString());
                }
            }
        };
        manager.getAuthToken(xpAccounts[0], ACCOUNT_TOKEN_TYPE_SSO, null, activity, callback, null);
    }

    /**
     * Returns the server URL.
     *
     * @return the server URL
     */
    public String getServerUrl() {
        // Example: STAGE has ordinal 1, giving the second URL.
        return Constants.CONNECT_SERVER_URL[mServerEnv.ordinal()];
    }

    private void cancelPreviousTaskIfRunning() {
        // A task that is still PENDING is not cancelled; only the reference to it is dropped.
        if (mExecutingTask != null && mExecutingTask.getStatus() == AsyncTask.Status.RUNNING) {
            // With true the worker thread is interrupted. onCancelled then runs instead of
            // onPostExecute.
            mExecutingTask.cancel(true);
        }
        mExecutingTask = null;
    }
}
