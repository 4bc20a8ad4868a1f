/*
 * Frames requests to a local daemon over a Unix socket in the filesystem namespace and reads its
 * replies. Each instance owns one LocalSocket. Calls go in order: connect, then sendData, then
 * optionally one receive method, then close. sendData joins the fields with spaces, and
 * organizeHeader prefixes them with a length header. Replies are polled for with available() for
 * up to about three seconds.
 */
package com.sonyericsson.idd.api;

import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.util.Log;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * 
 * 
 *  This class is used only for internal purposes and not intended 
 *  to be used from foreign applications.
 *  
 */
public class IddSocketImpl {
	private final String LOG_TAG = "IDD API";
    private static final int SLEEP_TIME = 5;
	private static final int RECV_SOCKET_TIMEOUT = 3000;
	private final String strAdress = "/mnt/idd/idd_co_stream";

	private LocalSocket mLocalSocket = null;
	private InputStream mIn = null;
	private OutputStream mOut = null;

	/**
	 * Both packet builders allocate a buffer of this capacity, which is 22528 bytes; the final
	 * packet is trimmed to the bytes actually written.
	 */
	private static final int MAX_PACKET_SIZE = 1024*22;

	public IddSocketImpl() {
		mLocalSocket = new LocalSocket();
	}

	public void connect() throws IOException {
		// Open a connection to the daemon, throw IOException on failure
		mLocalSocket.connect( new LocalSocketAddress(strAdress, LocalSocketAddress.Namespace.FILESYSTEM) );
	}

	public int getSendBufferSize() throws IOException {
		return mLocalSocket.getSendBufferSize();
	}

	public void setSendBufferSize( int size ) throws IOException {
		mLocalSocket.setSendBufferSize(size);
	}
	
	/**
	 * Wraps a body as "HD <decimal byte count> <body>". For example, the 8-byte body "CS t i 5"
	 * becomes "HD 8 CS t i 5".
	 */
	private byte[] organizeHeader( byte[] aValue ) {
		ByteBuffer lB = ByteBuffer.allocate(MAX_PACKET_SIZE);
		lB.put("HD ".getBytes());
		lB.put(String.valueOf(aValue.length).getBytes());
		// Delimiter 
		lB.put(" ".getBytes());
		lB.put(aValue);
		byte[] lBt = lB.array();
		return Arrays.copyOf(lBt, lB.position());
	}

	/**
	 * Any null field is left out together with its leading space. So sendData("FL", null, null,
	 * null) writes "HD 2 FL".
	 */
	public void sendData( String lType, String lTarget, String lId, byte[] aValue ) throws IOException {
		mOut = mLocalSocket.getOutputStream();
		// Just trust that the packet stays below MAX_PACKET_SIZE bytes
		ByteBuffer lB = ByteBuffer.allocate(MAX_PACKET_SIZE);
		// Fields are space-delimited and are not escaped here
		if(lType != null) {
			lB.put(lType.getBytes());
		}
		if (lTarget != null) {
			// Delimiter 
			lB.put(" ".getBytes());
			lB.put(lTarget.getBytes());
		}
		if (lId != null) {
			// Delimiter 
			lB.put(" ".getBytes());
			lB.put(lId.getBytes());
		}
		if (aValue != null) {
			// Delimiter 
			lB.put(" ".getBytes());
			lB.put(aValue);
		}
		byte[] lBt = lB.array();
		mOut.write( organizeHeader( Arrays.copyOf(lBt, lB.position()) ) );
		mOut.flush();
	}

	private byte[] readInputStream() throws IOException {
		byte[] buffer;
		mIn = mLocalSocket.getInputStream();

		int dataSize = 0;
		// Poll for incoming data until RECV_SOCKET_TIMEOUT ms have passed
		int timeToWait = RECV_SOCKET_TIMEOUT / SLEEP_TIME;
		while(timeToWait > 0) {
			try {
				dataSize = mIn.available();
				if(dataSize > 0) {
					break;
				}

				Thread.sleep(SLEEP_TIME);
				--timeToWait;
			} catch(InterruptedException e) {
				Log.e(LOG_TAG, "Unexpectedly got an InterruptedException: "+e);
				break;
			}
		}
		// This is reached when the polling runs out or is interrupted while no bytes are
		// available.
		if(dataSize == 0) {
			throw new IOException("Failed to receive data from daemon");
		}

		// Only the bytes available at that moment are read; anything that arrives later stays in
		// the stream.
		buffer = new byte[dataSize];
		int offset = 0;
		while(offset < dataSize) {
			int result = mIn.read(buffer, offset, dataSize - offset);
			if(result <= 0) {
				break;
			}
			offset += result;
		}

		if(offset != dataSize) {
			throw new IOException("Invalid data received from daemon");
		}

		return buffer;
	}

	public byte[] recvBuffer() throws IOException {
		return readInputStream();
	}

	public FileDescriptor[] recvFileDescriptor() throws IOException {
		// The data is read and discarded because Android delivers ancillary descriptors together
		// with a read, so the read must come before fetching them.
		readInputStream();
		FileDescriptor[] fdArray = mLocalSocket.getAncillaryFileDescriptors();
		if(fdArray == null) {
			throw new IOException("Failed to receive descriptors from daemon");
		}

		return fdArray;
	}

	public boolean recvBool() throws IOException {
		byte[] lTmp = readInputStream();
		// This is true only when the first byte is ASCII '1'. readInputStream guarantees at least
		// one byte.
		return lTmp[0] == '1';
	}

	public void close() throws IOException {
		if(mLocalSocket != null) {
			mLocalSocket.close();
			// Setting the field to null makes a second close do nothing.
			mLocalSocket = null;
		}
	}
}
