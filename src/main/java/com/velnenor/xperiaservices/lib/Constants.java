package com.velnenor.xperiaservices.lib;

/**
 * Common constants.
 */
public class Constants {

    /**
     * Connect server URLs.
     */
    static final String[] CONNECT_SERVER_URL = new String[]{
            // Production
            "https://account.example",

            // Stage
            "https://account-stage.example",

            // Integration
            "https://account-integration.example"
    };

    /**
     * The server environment.
     *
     * @see XperiaServicesClient#setServerEnv
     * @see XperiaServicesClient#getServerEnv
     */
    public enum ServerEnv {
        /**
         * Order must match CONNECT_SERVER_URL, because getServerUrl() indexes that array by
         * ordinal(). Reordering or inserting a value changes which URL each environment uses.
         */
        PRODUCTION, STAGE, INTEGRATION;
    }

    /**
     * Xperia Services authentication errors.
     *
     * @see XperiaServicesClient#getAccessToken
     */
    public enum ErrorCode {

        /**
         * The task is canceled.
         */
        CANCEL,

        /**
         * Xperia account is not found in the device.
         */
        ERROR_ACCOUNT_NOT_FOUND,

        /**
         * Connect server access error.
         */
        ERROR_NETWORK,

        /**
         * Connect server error.
         */
        ERROR_CONNECT_SERVER,

        /**
         * Unknown error.
         */
        ERROR_UNKNOWN
    }

}
