/*
 * Defines a Binder IPC contract for four credential operations keyed by a key ID, each returning
 * an int result. Callers get an implementation from Stub.asInterface, which returns the local
 * object when the service runs in the same process and otherwise a Proxy. The Proxy writes the
 * interface token and arguments into a Parcel, sends a transaction code and reads the result back
 * from the reply. Stub.onTransact reads the same fields in the same order, calls the subclass's
 * method and writes the result, so the write and read order on both sides must stay matched.
 * Default returns 0 from every method and has no binder.
 */
package com.sonyericsson.credentialmanagerservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICredentialManagerIpcService extends IInterface
{
    String DESCRIPTOR = "com.sonyericsson.credentialmanagerservice.ICredentialManagerIpcService";

    public static abstract class Stub extends Binder implements ICredentialManagerIpcService {
        /**
         * Proxy and Stub must use the same numbering for a call to reach the right case; for
         * example, updateCredential is sent as FIRST_CALL_TRANSACTION + 2.
         */
        static final int TRANSACTION_getCredential = (IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_addCredential = (IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_updateCredential = (IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_removeCredential = (IBinder.FIRST_CALL_TRANSACTION + 3);

        private static class Proxy implements ICredentialManagerIpcService {
            private IBinder mRemote;

            Proxy( IBinder remote ) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }


            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }


            @Override
            public int getCredential( String keyId, String[] outputString) throws RemoteException {
                // Only the length of outputString is sent, not its contents; the service allocates
                // an array of that size, and readStringArray copies the returned elements back
                // into the caller's array, expecting the same length. A null outputString throws
                // NullPointerException at the length read.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try {
                    // The token must be written first, because onTransact calls enforceInterface
                    // on it before reading keyId.
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(keyId);
                    data.writeInt(outputString.length);
                    // Flags 0 makes this a blocking call that returns only after the service has
                    // filled in the reply.
                    mRemote.transact(Stub.TRANSACTION_getCredential, data, reply, 0);
                    // If the service recorded an exception, it is rethrown here before the result
                    // is read; the finally block recycles both parcels on either path.
                    reply.readException();
                    result = reply.readInt();
                    reply.readStringArray(outputString);
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int addCredential( String keyId, String credential ) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(keyId);
                    data.writeString(credential);
                    mRemote.transact(Stub.TRANSACTION_addCredential, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int updateCredential( String keyId, String credential ) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(keyId);
                    data.writeString(credential);
                    mRemote.transact(Stub.TRANSACTION_updateCredential, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }

            @Override
            public int removeCredential( String keyId ) throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(keyId);
                    mRemote.transact(Stub.TRANSACTION_removeCredential, data, reply, 0);
                    reply.readException();
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }

        public Stub()
        {
            // Registering this object under DESCRIPTOR lets queryLocalInterface find it, so
            // same-process callers skip the Proxy and its marshalling.
            this.attachInterface( this, DESCRIPTOR );
        }

        public static ICredentialManagerIpcService asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);

            // A local interface is used only when it implements this contract; any other binder is
            // wrapped in a Proxy.
            if (( iin != null ) && (iin instanceof ICredentialManagerIpcService)) {
                return (ICredentialManagerIpcService)iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact( int code, Parcel data, Parcel reply, int flags ) throws RemoteException
        {
            // Only user transaction codes carry the token; system codes such as
            // INTERFACE_TRANSACTION are checked without it.
            if (( code >= IBinder.FIRST_CALL_TRANSACTION ) && ( code <= IBinder.LAST_CALL_TRANSACTION )) {
                data.enforceInterface(DESCRIPTOR);
            }
            if ( code == INTERFACE_TRANSACTION ) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            switch( code )
            {
                case TRANSACTION_getCredential:
                    String keyId = data.readString();
                    int size = data.readInt();
                    // A negative size gives the implementation a null array. Example: a caller
                    // passing new String[1] sends 1, the implementation fills element 0, and
                    // writeStringArray returns that one element.
                    String[] outputString = (size >= 0) ? new String[size] : null;
                    int result = getCredential( keyId, outputString );
                    reply.writeNoException();
                    reply.writeInt(result);
                    reply.writeStringArray( outputString );
                    return true;

                case TRANSACTION_addCredential:
                    // keyId and credential are declared in earlier cases; all cases share one
                    // switch scope, so later cases reuse those variables.
                    keyId = data.readString();
                    String credential = data.readString();
                    int addCredential = addCredential( keyId, credential );
                    reply.writeNoException();
                    reply.writeInt(addCredential);
                    return true;

                case TRANSACTION_updateCredential:
                    keyId = data.readString();
                    credential = data.readString();
                    int updateCredential = updateCredential( keyId, credential );
                    reply.writeNoException();
                    reply.writeInt(updateCredential);
                    return true;

                case TRANSACTION_removeCredential:
                    keyId = data.readString();
                    int removeCredential = removeCredential( keyId );
                    reply.writeNoException();
                    reply.writeInt(removeCredential);
                    return true;
            }
            // Codes not handled above go to Binder.onTransact, which deals with system
            // transactions and returns false for unknown ones.
            return super.onTransact(code, data, reply, flags);
        }
    }

    /**
     * outputString is an out-parameter: only its length travels to the service, and its elements
     * are overwritten with what the service sends back.
     */
    int getCredential( String keyId, String[] outputString ) throws RemoteException;

    int addCredential( String keyId, String credential) throws RemoteException;

    int updateCredential( String keyId, String credential) throws RemoteException;

    int removeCredential( String keyId) throws RemoteException;

    /**
     * Every method returns 0, which equals RESULT_OK in CredentialManagerServiceTypes, without
     * doing any work. asBinder returns null, so this object is linked to no remote service.
     */
    class Default implements ICredentialManagerIpcService {
        @Override
        public int getCredential( String keyId, String[] outputString ) throws RemoteException
        {
            return 0;
        }

        @Override
        public int addCredential( String keyId, String credential ) throws RemoteException
        {
            return 0;
        }

        @Override
        public int updateCredential( String keyId, String credential ) throws RemoteException
        {
            return 0;
        }

        @Override
        public int removeCredential( String keyId ) throws RemoteException
        {
            return 0;
        }

        @Override
        public IBinder asBinder()
        {
            return null;
        }
    }
}
