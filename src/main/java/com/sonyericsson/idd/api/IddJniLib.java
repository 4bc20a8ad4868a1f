package com.sonyericsson.idd.api;

import android.util.Log;

/**
 * Thin wrapper over the native libiddjni library. All native methods are static, so loading the
 * library in any instance makes them usable for the whole process.
 */
final class IddJniLib {
	protected static int sResCode = 0;
	public static final int REQUESTED_API_VERSION = 1;
	private static long sIddHandle = 0;
	private int mApiVersion = 0;
	private static final String TAG = "IddJniLib";

	/**
	 * If the library cannot be loaded, the error is only logged and mApiVersion stays 0. Any later
	 * native call then throws UnsatisfiedLinkError.
	 */
	IddJniLib(){
		try {
			System.loadLibrary("iddjni");
			// The value from init is kept as the API version. A value above 0 marks a native
			// session that finalize must release.
			mApiVersion = init(REQUESTED_API_VERSION);
		} catch (final UnsatisfiedLinkError ule) {
		    Log.e(TAG, "Failed to load libiddjni - disabling IDD");
		}
	}

	//
	// Native methods
	//
	/**
     * Save volatile buffer in memory to binary file
     */
	protected final static native void forceSave();
	/**
     * Mark buffer for saving at next auto-save.
     */
	protected final static native void flush();
	/**
     * Setup to disable data collection
     * @param enable : Set to false to disable data collection.
     */
	protected final static native void setDataCollectionEnable(boolean enable);
	/**
     * Initialises the native library; the result is kept as the API version.
     */
	private final static native int init(int requestedApiVersion);
	/**
     * Releases the native library; called from finalize().
     */
	private final static native void destroy();
	/**
     * Notifies the service that a new configuration is available.
     */
    protected final static native boolean notifyNewConfiguration();

	/**
     * Check if service is running
     */
	protected final static native boolean isActive();
	/**
     * Checks if probe is active.
     * @param feature : Together with the probe string specifies the probe
     * @param probe   : Together with the feature string specifies the probe
     *
     * @returns       : true if the probe is active
     */
    protected final static native boolean isProbeActive(String feature, String probe);

	protected final static native void setImei(String imei);

	protected final static native void setSerialNumber(String serialNumber);

	protected final static native String getDeviceId();

	/**
     * Save binary config file to service
     */
	protected final static native void writeConfiguration(byte[] config);
	/**
     * Retrieve configuration from service
     */
	protected final static native byte[] getConfiguration(String customerFileName, String packageVersionFileName);

	// Statical data controls
	/**
     * Set a value to the specified buffer for the given feature.
     */
	protected final static native void setStaticData(String feature, String key, String value);
	// Method for setting counters
	/**
     * Increments the counter value by the specified value.
     * If counter don't exist, it will be created with specified value.
     */
	protected final static native void incCounter(String feature, String key, int value);
	/**
     * Sets counter, if counter don't exist it will be created with specified value.
     */
	protected final static native void setCounter(String feature, String key, long value);
	// Method for writing logdata to communicator service
	/**
     * Deliver event to service for further processing and addition to corresponding binary log.
     */
	protected final static native void addEvent(String identStr, String customStr, byte customByt[]);
	// List-mechanism for getting log data for sending
	/**
     * Retrieve the next unsent report index.
     */
	protected final static native int fileIteratorNext(int logType, int maxEventCount);
	/**
     * @param logFileId : Index in data-list
     * @return          : Binary report using index received with fileIteratorNext()
     */
	protected final static native byte[] fileGet(int logFileId, int command);
	/**
     * Removes the specified report from data-list
     */
	protected final static native void removeReport(int logFileId);

	@Override
	protected final void finalize() throws Throwable
	{
		try {
		    // destroy runs only after a successful init. mApiVersion is reset first so a repeated
		    // finalize cannot release the session twice.
		    if (mApiVersion>0) {
		        mApiVersion = 0;
		        destroy();
		    }
		} finally {
		    // The superclass finalizer runs even if destroy throws.
		    super.finalize();
		}
	}

	/**
	 * Returns 0 when the library failed to load or init gave no version.
	 */
	public final int getApiVersion()
	{
		return mApiVersion;
	}
}
