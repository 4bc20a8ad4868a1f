package com.velnenor.xperiaservices.lib.connectserver;

import java.io.IOException;
import java.net.UnknownHostException;

public class ConnectServerException extends Exception {
    /**
     * Class names used as error codes. GetTokenTask matches them against getErrorCode().
     */
    public static final String ERROR_CODE_IO_EXCEPTION = IOException.class.getName();
    public static final String ERROR_CODE_UNKNOWN_HOST_EXCEPTION = UnknownHostException.class.getName();

    private String mErrorCode;
    private int mCode;

    public ConnectServerException(String message, String error, int code) {
        super(message);
        mCode = code;
        mErrorCode = error;
    }

    public ConnectServerException(String message) {
        super(message);
        // A code of 0 means no HTTP status was received.
        mCode = 0;
        mErrorCode = null;
    }

    public ConnectServerException(Exception e) {
        super(e);
        mCode = 0;
        // Records the exact class, so subclasses of IOException other than UnknownHostException
        // get their own names.
        mErrorCode = e.getClass().getName();
    }

    /**
     * Returns the name of the method at the top of this exception's stack trace.
     *
     * @return the method name
     */
    public String getApiName() {
        // The stack trace is filled at construction, so this is the method that created the
        // exception, such as fetchToken.
        StackTraceElement stackTraceElement = getStackTrace()[0];
        return stackTraceElement.getMethodName();
    }

    /**
     * Returns the code of the error.
     *
     * @return the code of the error
     */
    public Integer getCode() {
        return mCode;
    }

    /**
     * Returns the error code of the Connect server API.
     *
     * @return the error code.
     */
    public String getErrorCode() {
        return mErrorCode;
    }

    /**
     * Returns the error description.
     *
     * @return the error description
     */
    public String getErrorDescription() {
        return getMessage();
    }

}
