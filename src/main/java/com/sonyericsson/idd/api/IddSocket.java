package com.sonyericsson.idd.api;

import android.util.Log;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * This class with its static methods constitutes the core functionality of the IDD hooks
 * The data is tunneled through a local socket to the IDD_CO component through a unix socket
 * The data will unconditionally be sent, it is up to the receiver to check for the
 * Intelligent Device Data's distribution allowance
 *
 */
public class IddSocket {

	private static final String LOG_TAG = "IDD API";
	/**
	 * Shared by every caller in the process and starts at -1 until the first request runs, so it
	 * only reflects whichever request finished last.
	 */
	private static int mResCode = -1;

	private IddSocket() {
	}

	private static void closeSocket( IddSocketImpl socket ) {
		if ( socket != null ) {
			try {
				socket.close();
			} catch ( IOException e ) {
				/* Ignored */
			}
		}
	}

	/**
	 * Opens a fresh connection for this one message and closes it again. IOExceptions are logged
	 * and never thrown; callers learn of them only through getLatestResult().
	 */
	private static void sendData( String lType, String lTarget, String lId, byte[] aValue ) {
		IddSocketImpl socket = null;
		try {
			// Reset before connecting so a failure from an earlier call does not linger once this
			// one succeeds.
			setLatestResult( 0 );
			socket = new IddSocketImpl(); 
			socket.connect();
			socket.sendData(lType,lTarget,lId,aValue);
		} catch( IOException e ) {
			Log.e(LOG_TAG, lType + ": " + "Failed when sendData, the error code is: " + e);
			setLatestResult( -1 );
		} finally {
			// Runs whether or not connect() succeeded, so a failed connect still releases the
			// socket.
			closeSocket( socket );
		}
	}

	/**
	 * Sets the given counter to the given value.
	 * 
	 * Creates the counter if not already existing.
	 * 
	 * @param aTarget Name of target counter, must conform to constraints specified in IDD
	 * 				  documentation.
	 * @param aId Name of target counter ID, must conform to constraints specified in IDD
	 * 			  documentation.
	 * @param aValue Counter value.
	 */
	public static void setCounter(String aTarget, String aId, long aValue) {
		// The value travels as decimal text, e.g. 42 becomes the bytes "42".
		sendData("CS",aTarget,aId,String.valueOf(aValue).getBytes());
	}

	/**
	 * Increments the given counted on top of what is already set.
	 * 
	 * Creates the counter if not already existing.
	 * 
	 * @param aTarget Name of target counter, must conform to constraints specified in IDD
	 * 				  documentation.
	 * @param aId Name of target counter ID, must conform to constraints specified in IDD
	 * 			  documentation.
	 * @param aValue Counter increment value.
	 */
	public static void incCounter(String aTarget, String aId, int aValue) {
		sendData("CI",aTarget,aId,String.valueOf(aValue).getBytes());
	}

	/**
	 * Adds the given event with the supplied payload.
	 * 
	 * Will create the given event if not already existing.
	 * 
	 * @param aTarget Name of target event, must conform to constraints specified in IDD
	 * 				  documentation.
	 * @param aId Name of target event ID, must conform to constraints specified in IDD
	 * 			  documentation
	 * @param aValue Array containing data for the specific occurrence.
	 */
	public static void addEvent(String aTarget, String aId, byte[] aValue) {
		sendData("EV",aTarget,aId,aValue);
	}

	/**
	 * Sets the given static data.
	 * 
	 * Creates the data if not already existing.
	 * 
	 * @param aTarget Name of target entity, must conform to constraints specified in IDD
	 * 				  documentation.
	 * @param aId Name of target entity ID, must conform to constraints specified in IDD
	 * 			  documentation.
	 * @param aValue String value.
	 */
	public static void setStaticData(String aTarget, String aId, String aValue) {
		// A null aValue throws NullPointerException here, before any connection, and it is not
		// caught by sendData.
		sendData("SD",aTarget,aId,aValue.getBytes());
	}

	/**
	 * Tells the IDD daemon to flush all sessions
	 */ 
	public static void flush() {
		// Null fields are left out of the packet, so only "FL" is sent.
		sendData("FL",null,null,null);
	}

	/**
	 * Triggers an immediate save
	 */
	public static void forceSave() {
		sendData("FS",null,null,null);
	}

	/**
	 * Pass along the new configuration XML to IDD for storing
	 * 
	 * @param aValue array containing the new xml
	 */
	public static void writeConfiguration(byte[] aValue) {
		sendData("WC",null,null,aValue);
	}

	/**
	 * Tells the IDD daemon to load and activate a new configuration
	 */
	public static boolean notifyNewConfiguration() {
		return sendAndRecvBool("NC",null,null,null);
	}

	/**
	 * Enabling of the data collection in the IDD component
	 * 
	 * @param aEnable enabling or disabling
	 */
	public static void setDataCollectionEnable(boolean aEnable) {
		// true is sent as "1" and false as "0".
		sendData("DC",null,null,String.valueOf((aEnable) ? 1 : 0).getBytes());
	}

	/**
	 * Explicit removal of a report file from system
	 */
	public static void removeReport(int session) {
		sendData("RM",null,null,String.valueOf(session).getBytes());
	}
	
	public static void setImei( String imei ) {
		sendData("IM",null,null, imei.getBytes() );
	}

	public static void setSerialNumber( String serialNumber ) {
		sendData( "SN", null, null, serialNumber.getBytes() );
	}
	
	/**
	 * Internal method for sending queries
	 * @param aCat request category
	 * @param aQuest question
	 * @param aQuestAnnex special question annex
	 * @param aArgument request argument
	 * @return the reply from the daemon
	 */
	private static String sendAndRecvString(String aCat, String aQuest, String aQuestAnnex,
			byte[] aArgument) {
		// Returns "" on failure, which looks the same as an empty reply; getLatestResult() tells
		// them apart.
		String lReturnValue = "";
		IddSocketImpl socket = null;
		try {
			setLatestResult( 0 );
			socket = new IddSocketImpl();
			socket.connect();
			socket.sendData(aCat,aQuest,aQuestAnnex,aArgument);
			// The reply bytes are decoded with the platform default charset.
			lReturnValue = new String(socket.recvBuffer());
		} catch( IOException e ) {
			Log.e(LOG_TAG, aCat + ": " + "Failed when sendAndRecvString, the error code is: " + e);
			setLatestResult( -1 );
		} finally {
			closeSocket( socket );
		}

		return lReturnValue;
	}

	/**
	 * Internal method for sending a message associated with the socket and receiving a boolean value
	 * @param aCat category
	 * @param aQuest question
	 * @param aQuestAnnex special question annex
	 * @param aArgument argument
	 * @return the reply from the daemon
	 */
	private static boolean sendAndRecvBool(String aCat, String aQuest, String aQuestAnnex,
			byte[] aArgument) {
		// Returns false on failure, which looks the same as a "no" from the daemon;
		// getLatestResult() tells them apart.
		boolean lReturnValue = false;
		IddSocketImpl socket = null;
		try {
			setLatestResult( 0 );
			socket = new IddSocketImpl();
			socket.connect();
			socket.sendData(aCat,aQuest,aQuestAnnex,aArgument);
			lReturnValue = socket.recvBool();
		} catch( IOException e ) {
			Log.e(LOG_TAG, aCat + ": " + "Failed when sendAndRecvBool, the error code is: " + e);
			setLatestResult( -1 );
		} finally {
			closeSocket( socket );
		}

		return lReturnValue;
	}

	/**
	 * Internal method for sending a message associated with the socket and receiving the descriptor stream
	 * @param aCat category
	 * @param aQuest question
	 * @param aQuestAnnex special question annex
	 * @param aArgument argument
	 * @return the reply from the daemon, or null on failure
	 */
	private static byte[] sendAndRecvDescriptor(String aCat, String aQuest, String aQuestAnnex,
			byte[] aArgument) {
		byte[] lReturnValue = null;
		IddSocketImpl socket = null;
		FileInputStream stream = null;
		try {
			setLatestResult( 0 );
			socket = new IddSocketImpl();
			socket.connect();
			socket.sendData(aCat,aQuest,aQuestAnnex,aArgument);
			// Only the first received descriptor is read. Any others are left unused.
			FileDescriptor[] fdArray = socket.recvFileDescriptor();
			stream = new FileInputStream(fdArray[0]);

			// The size reported by available() is treated as the whole content. A size of 0 skips
			// the loop and returns an empty array, not null.
			int dataSize = stream.available();
			lReturnValue = new byte[dataSize];
			int offset = 0;
			while(offset < dataSize) {
				int result = stream.read(lReturnValue, offset, dataSize - offset);
				if(result <= 0) {
					break;
				}
				offset += result;
			}

			// A short read becomes a failure, so partial data is never returned.
			if(offset != dataSize) {
				throw new IOException("Invalid data received from file descriptor");
			}

		} catch( IOException e ) {
			// Any failure yields null, even if some bytes were already read.
			lReturnValue = null;
			Log.e(LOG_TAG, aCat + ": " + "Failed when sendAndRecvDescriptor, the error code is: " + e);
			setLatestResult( -1 );
		} finally {
			if (stream != null) {
				try {
					stream.close();
				} catch (IOException e) {
					/* Ignored */
				}
			}
			// The stream is closed first, then the socket.
			closeSocket( socket );
		}

		return lReturnValue;
	}

	/**
	 * Querying IDD component if it is active and accepting data or not
	 * @return true if IDD is running and data can be sent using the hooks
	 */
	public static boolean isActive() {
		return sendAndRecvBool("IA",null,null,null);
	}

	/**
	 * Querying IDD component if a specific probe is activated
	 * @param lComponent component
	 * @param lProbe probe
	 * @return true if IDD is running and the provided probe is activated according to
	 * 			currently active <samplerate> list
	 */
	public static boolean isProbeActive(String lComponent, String lProbe) {
		return sendAndRecvBool("PA",lComponent,lProbe,null);
	}

	/**
	 * Querying IDD component about the X-Device-Id
	 * @return the X-Device-Id if one is present otherwise empty string
	 */
	public static String getDeviceId() {
		return sendAndRecvString("GD",null,null,null);
	}

	/**
	 * Querying IDD component about the current configuration, will be returned if one is currently
	 * installed and approved for data collection
	 * @return XML configuration or null if no configuration is currently available
	 */
    public static byte[] getConfiguration(String aCaller, String aAction) {
    	// aCaller and aAction go out as the second and third fields. A null one is simply left
    	// out.
    	return sendAndRecvDescriptor("GC",aCaller,aAction,null);
    }

	/**
	 * sets the local static variable that contain the latest result from 
	 * whatever function has been used by the application.
	 * <p>
	 * <i>0 means success, -1 means failure in the connection from the application to IDD_CO</i>
	 * 
	 * @param res latest result
	 */
	public static void setLatestResult( int res ) {
		// Public, so code outside this class can also overwrite the value.
		mResCode = res;
	}

	/**
	 * gets the local static variable that contain the latest result from whatever function has been used by the application.
	 * 
	 * @return latest result
	 */
	public static int getLatestResult() {
		return mResCode;
	}
}
