package com.sonyericsson.credentialmanagerservice;

/**
 * Credential manager service result codes and constants
 */
public class CredentialManagerServiceTypes
{
	/**
	 * Credential manager service result codes
	 */
	public static final int RESULT_OK = (0);
	/**
	 * Codes 1 to 3 are general failures. Every code from 0 to 15 has its own text in toString(int)
	 * except 7.
	 */
	public static final int RESULT_GENERIC_ERROR = (1);
	public static final int RESULT_NOT_ENOUGH_MEMORY = (2);
	public static final int RESULT_INVALID_INPUT_PARAMETER = (3);

	/**
	 * Result code for query for given {@code keyId} was not found
	 */
	public static final int RESULT_NOT_FOUND = 4;

	/**
	 * Result code for service error
	 */
	public static final int RESULT_SERVICE_ERROR = 5;

	/**
	 * Result code for error while retrieving the application ID
	 */
	public static final int RESULT_APPID_RETRIEVAL = 6;

	/**
	 * Obsolete result code, reported as an unknown error by {@link #toString(int)}
	 */
	public static final int RESULT_OBSOLETE = 7;

	/**
	 * Test credential requested in a live phone
	 */
	public static final int RESULT_TEST_CERT_IN_LIVE_PHONE_ERROR = 8;

	/**
	 * Certificate has expired
	 */
	public static final int RESULT_CERTIFICATE_EXPIRED = 9;

	/**
	 * Certificate is not yet valid
	 */
	public static final int RESULT_CERTIFICATE_NOT_YET_VALID = 10;

	/**
	 * Certificate is corrupt or invalid
	 */
	public static final int RESULT_CERTIFICATE_EXCEPTION = 11;

	/**
	 * The requested KeyID does not belong to the Application
	 */
	public static final int RESULT_KEYID_NOT_MATCH_APPID = 12;

	/**
	 * Operation is not allowed
	 */
	public static final int RESULT_NOT_ALLOWED = 13;

	/**
	 * Cannot open database
	 */
	public static final int RESULT_CANNOT_OPEN_DATABASE = 14;

	/**
	 * Key ID already exists
	 */
	public static final int RESULT_KEYID_ALREADY_EXISTS = 15;

	/* Constants */

	/**
	 * The component class name of the CM Service
	 */
	public static final String CREDENTIAL_MANAGER_PACKAGE = "com.sonyericsson.credentialmanagerservice.CredentialManagerService";

	/**
	 *	The API debug flag, as hard-coded at build time
	 */
	public static final boolean CREDMGR_DEBUG_FLAG = false;

	/**
	 *	The native credential manager interface library name
	 */
	public static final String CREDMGR_LIBRARY_NAME = "credential-manager-service";

	/**
	 *  Maximum credential length
	 */
	public static final int CREDMGR_CREDENTIAL_MAX_LENGTH = 10000;


	/**
	 * Maps a result code to a readable message. Any code without its own case, such as
	 * RESULT_OBSOLETE, a negative value or anything above 15, gives "Unknown error".
	 */
	public static String toString( int resultCode )
	{
		// This default is kept when no case matches, so the method never returns null.
		String result = "Unknown error";
		switch ( resultCode )
		{
			case RESULT_OK:
				result = "Success";
				break;

			case RESULT_GENERIC_ERROR:
				result = "Unknown/unclassified error";
				break;

			case RESULT_NOT_ENOUGH_MEMORY:
				result = "Not enough memory on the heap";
				break;

			case RESULT_INVALID_INPUT_PARAMETER:
				result = "One of input parameters has invalid value (usually NULL)";
				break;

			case RESULT_NOT_FOUND:
				result = "AppId/KeyId pair not found";
				break;

			// The message for RESULT_SERVICE_ERROR says "Cryptoki error", not "service error", so
			// logs show that word for code 5.
			case RESULT_SERVICE_ERROR:
				result = "Cryptoki error";
				break;

			case RESULT_APPID_RETRIEVAL:
				result = "Application ID retrieval";
				break;

			// Codes after 6 skip 7 on purpose: RESULT_OBSOLETE must stay without a case so it
			// falls through to the default.
			case RESULT_TEST_CERT_IN_LIVE_PHONE_ERROR:
			    result = "Test credential requested in a live phone";
			    break;

			case RESULT_CERTIFICATE_EXPIRED:
				result = "Calling applications certificate has expired";
				break;

			case RESULT_CERTIFICATE_NOT_YET_VALID:
				result = "Calling applications certificate is not yet valid";
				break;

			case RESULT_CERTIFICATE_EXCEPTION:
				result = "Calling applications certificate is corrupt or invalid";
				break;

			case RESULT_KEYID_NOT_MATCH_APPID:
				result = "The requested KeyID does not belong to the Application";
				break;

			case RESULT_NOT_ALLOWED:
				result = "The operation is not allowed";
				break;

			case RESULT_CANNOT_OPEN_DATABASE:
				result = "Cannot open database";
				break;

			case RESULT_KEYID_ALREADY_EXISTS:
				result = "Key ID already exists";
				break;
		}
		return result;
	}

}
