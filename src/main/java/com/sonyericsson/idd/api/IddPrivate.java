/*
 * Static gateway to the native IDD report store. Callers walk the unsent report ids of one report
 * type with fileIteratorNext, fetch each report with fileGet, and may then check getLatestResult.
 * Both fetch calls first make sure the shared library object exists.
 */
package com.sonyericsson.idd.api;

/**
 * Private IDD API for reading the stored IDD reports. The calls go straight to the native library
 * through IddJniLib, which is loaded on first use. If it cannot be loaded the calls throw
 * UnsatisfiedLinkError, as IddJniLib describes.
 */
public final class IddPrivate {

	/**
	 * Holds the loaded library for the whole process; see IddJniLib.
	 */
	private static IddJniLib sIddJniLib;

	private IddPrivate() {
	}

	/**
	 * Synchronized so that concurrent first calls create only one instance. Later calls see the
	 * non-null field and return at once.
	 */
	private static synchronized void loadLibrary() {
		if (sIddJniLib == null) {
			sIddJniLib = new IddJniLib();
		}
	}

	/**
	 * @param clientId     : Report type to iterate.
	 * @param fileIterator : The id returned by the previous call, or 0 to start.
	 * @return the id of the next unsent report, or a negative value when there is none.
	 */
	public static int fileIteratorNext(int clientId, int fileIterator) {
		loadLibrary();
		return IddJniLib.fileIteratorNext(clientId, fileIterator);
	}

	/**
	 * @param clientId : Report type the id was iterated with.
	 * @param fileId   : An id received with fileIteratorNext().
	 * @return the binary report.
	 */
	public static byte[] fileGet(int clientId, int fileId) {
		loadLibrary();
		return IddJniLib.fileGet(fileId, clientId);
	}

	/**
	 * Result of the latest native call, as the library reports it: 0 means success.
	 */
	public static int getLatestResult() {
		return IddJniLib.sResCode;
	}
}
