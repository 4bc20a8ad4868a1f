package com.velnenor.diagnostics.tests;

/**
 * Represents the state or result of a test.
 */
public enum TestResultCode {
    /*** failed ***/
    FAIL,

    /*** OK. ***/
    OK,

    /*** Not applicable. ***/
    NA,

    /*** Not started. ***/
    NS;

    /**
     * Whether the result code is OK or Fail.
     *
     * @return true it is OK or Fail, false otherwise
     */
    public boolean isOkOrFail() {
        // NA and NS both count as neither OK nor FAIL.
        return this == OK || this == FAIL;
    }

    /**
     * Whether the result code is not OK, nor Fail.
     *
     * @return true it is not OK nor Fail, false otherwise
     */
    public boolean isNotOkNorFail() {
        return !isOkOrFail();
    }

    /**
     * Whether the result code is Fail.
     *
     * @return true it is Fail, false otherwise
     */
    public boolean isFail() {
        return this == FAIL;
    }
}
