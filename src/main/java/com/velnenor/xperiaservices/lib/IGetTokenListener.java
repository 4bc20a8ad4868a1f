package com.velnenor.xperiaservices.lib;

/**
 * The authorization result listener interface.
 */

public interface IGetTokenListener {
    /**
     * Invoked when the access token is got from Xperia Services.
     *
     * @param accessToken the user access token
     * @param refreshToken the refresh token
     */
    void onGotToken(String accessToken, String refreshToken);

    /**
     * Invoked when failed to get token from Xperia Services.
     *
     * @param errorCode the error code
     */
    void onError(Constants.ErrorCode errorCode);
}
