/*
 * Carries method calls on one service object across process boundaries, with one transaction code
 * for each of the forty-eight interface methods. Callers get an object from asInterface: the
 * object itself when it lives in the same process, or a Proxy that packs the arguments into a
 * Parcel after the interface token and sends them with transact. On the receiving side, onTransact
 * checks the token, reads the arguments in the same order, calls the abstract method on the
 * concrete Stub subclass, and writes an exception header followed by the result. Both sides depend
 * on the same DESCRIPTOR, the same TRANSACTION_ numbers and the same argument order for each call,
 * so all three must change together.
 */
package com.mimerio.jumble;

public interface IJumbleService extends android.os.IInterface {
	/**
	 * Local-side IPC implementation stub class.
	 */
	public static abstract class Stub extends android.os.Binder implements com.mimerio.jumble.IJumbleService {
		/**
		 * Interface token shared by both sides. Proxy methods write it first into every request,
		 * onTransact checks it with enforceInterface before reading anything else, and it is the
		 * answer to INTERFACE_TRANSACTION. If the value differs between the client and the
		 * service, the token check rejects every call.
		 */
		private static final java.lang.String DESCRIPTOR = "com.mimerio.jumble.IJumbleService";

		/**
		 * Construct the stub and attach it to the interface.
		 */
		public Stub() {
			// Registers this object under DESCRIPTOR. Because of this, queryLocalInterface on the
			// same binder returns the object itself, and asInterface can hand back a direct
			// reference instead of a Proxy when caller and service share a process.
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an com.mimerio.jumble.IJumbleService interface,
		 * generating a proxy if needed.
		 */
		public static com.mimerio.jumble.IJumbleService asInterface(android.os.IBinder obj) {
			// A null binder yields a null interface rather than a Proxy around nothing, so callers
			// must null-check the result before using it.
			if ((obj == null)) {
				return null;
			}
			// queryLocalInterface returns non-null only for a binder object in this process that
			// was attached with this exact descriptor. For a binder from another process it
			// returns null, and the method falls through to building a Proxy.
			final android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			// The instanceof test guards the cast. A local interface registered under the same
			// descriptor but of another type is not returned here; it is wrapped in a Proxy
			// instead.
			if (((iin != null) && (iin instanceof com.mimerio.jumble.IJumbleService))) {
				return ((com.mimerio.jumble.IJumbleService) iin);
			}
			// A fresh Proxy is built on every call for a remote binder, so two asInterface calls
			// on the same binder give different Java objects that share one underlying IBinder.
			return new com.mimerio.jumble.IJumbleService.Stub.Proxy(obj);
		}

		@Override
		public android.os.IBinder asBinder() {
			// Returning this lets the stub itself be written into a Parcel with writeStrongBinder;
			// the receiving process then sees a binder that routes calls back into onTransact
			// here.
			return this;
		}

		@Override
		public boolean onTransact(final int code, final android.os.Parcel data, final android.os.Parcel reply, final int flags)
				throws android.os.RemoteException {
			// Each case must read arguments in exactly the order the matching Proxy method wrote
			// them, because a Parcel is read sequentially with no field names. Reading one int too
			// many or too few shifts every later value.
			switch (code) {
				// Answers a descriptor query without calling enforceInterface, since that request
				// carries no interface token.
				case INTERFACE_TRANSACTION: {
					reply.writeString(DESCRIPTOR);
					return true;
				}
				case TRANSACTION_disconnect: {
					// The token sits at the front of the request, so it is checked before any
					// argument is read. A request written for another interface is rejected here
					// before disconnect runs.
					data.enforceInterface(DESCRIPTOR);
					this.disconnect();
					// The no-exception header is written first even for void methods. The proxy's
					// readException always consumes this header, and for methods with a result it
					// expects the result right after it.
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_isConnected: {
					data.enforceInterface(DESCRIPTOR);
					final boolean _result = this.isConnected();
					reply.writeNoException();
					// Booleans travel as an int: 1 for true, 0 for false. The proxy maps any
					// non-zero int back to true, so a reply of 2 would also read as true.
					reply.writeInt(((_result) ? (1) : (0)));
					return true;
				}
				case TRANSACTION_isConnecting: {
					data.enforceInterface(DESCRIPTOR);
					final boolean _result = this.isConnecting();
					reply.writeNoException();
					reply.writeInt(((_result) ? (1) : (0)));
					return true;
				}
				case TRANSACTION_isReconnecting: {
					data.enforceInterface(DESCRIPTOR);
					final boolean _result = this.isReconnecting();
					reply.writeNoException();
					reply.writeInt(((_result) ? (1) : (0)));
					return true;
				}
				case TRANSACTION_cancelReconnect: {
					data.enforceInterface(DESCRIPTOR);
					this.cancelReconnect();
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_getTCPLatency: {
					data.enforceInterface(DESCRIPTOR);
					// Longs are written with writeLong and must be read with readLong on the proxy
					// side. Reading them as an int would leave half of the value in the parcel.
					final long _result = this.getTCPLatency();
					reply.writeNoException();
					reply.writeLong(_result);
					return true;
				}
				case TRANSACTION_getUDPLatency: {
					data.enforceInterface(DESCRIPTOR);
					final long _result = this.getUDPLatency();
					reply.writeNoException();
					reply.writeLong(_result);
					return true;
				}
				case TRANSACTION_getServerVersion: {
					data.enforceInterface(DESCRIPTOR);
					final int _result = this.getServerVersion();
					reply.writeNoException();
					reply.writeInt(_result);
					return true;
				}
				case TRANSACTION_getServerRelease: {
					data.enforceInterface(DESCRIPTOR);
					// writeString accepts null, and the proxy's readString then returns null, so a
					// null server string reaches the caller unchanged.
					final java.lang.String _result = this.getServerRelease();
					reply.writeNoException();
					reply.writeString(_result);
					return true;
				}
				case TRANSACTION_getServerOSName: {
					data.enforceInterface(DESCRIPTOR);
					final java.lang.String _result = this.getServerOSName();
					reply.writeNoException();
					reply.writeString(_result);
					return true;
				}
				case TRANSACTION_getServerOSVersion: {
					data.enforceInterface(DESCRIPTOR);
					final java.lang.String _result = this.getServerOSVersion();
					reply.writeNoException();
					reply.writeString(_result);
					return true;
				}
				case TRANSACTION_getSession: {
					data.enforceInterface(DESCRIPTOR);
					final int _result = this.getSession();
					reply.writeNoException();
					reply.writeInt(_result);
					return true;
				}
				case TRANSACTION_getSessionUser: {
					data.enforceInterface(DESCRIPTOR);
					final com.mimerio.jumble.model.User _result = this.getSessionUser();
					reply.writeNoException();
					// Nullable objects use a marker int: 1 followed by the object's own fields, or
					// a lone 0 for null. The proxy reads the marker first and only calls
					// User.CREATOR when it is non-zero. In this way a missing user costs one int
					// instead of a failed unmarshal.
					if ((_result != null)) {
						reply.writeInt(1);
						// PARCELABLE_WRITE_RETURN_VALUE tells writeToParcel that the object is
						// being written as a method result. The same flag is used for every object
						// returned in this switch.
						_result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				case TRANSACTION_getSessionChannel: {
					data.enforceInterface(DESCRIPTOR);
					final com.mimerio.jumble.model.Channel _result = this.getSessionChannel();
					reply.writeNoException();
					if ((_result != null)) {
						reply.writeInt(1);
						// Same marker scheme as for users: 1 plus the Channel fields, or 0 alone
						// when getSessionChannel returns null.
						_result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				case TRANSACTION_getConnectedServer: {
					data.enforceInterface(DESCRIPTOR);
					final com.mimerio.jumble.model.Server _result = this.getConnectedServer();
					reply.writeNoException();
					if ((_result != null)) {
						reply.writeInt(1);
						_result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				case TRANSACTION_getUser: {
					data.enforceInterface(DESCRIPTOR);
					final int _arg0;
					// The single int argument is the id the proxy wrote right after the token in
					// getUser. It is passed on as is, with no range check at this layer.
					_arg0 = data.readInt();
					final com.mimerio.jumble.model.User _result = this.getUser(_arg0);
					reply.writeNoException();
					if ((_result != null)) {
						reply.writeInt(1);
						// The result is handled the same way as getSessionUser: 1 plus fields when
						// found, 0 when getUser returned null. For example, an id that the
						// implementation does not know can come back as a bare 0.
						_result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				case TRANSACTION_getChannel: {
					data.enforceInterface(DESCRIPTOR);
					final int _arg0;
					_arg0 = data.readInt();
					final com.mimerio.jumble.model.Channel _result = this.getChannel(_arg0);
					reply.writeNoException();
					if ((_result != null)) {
						reply.writeInt(1);
						_result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				case TRANSACTION_getUserList: {
					data.enforceInterface(DESCRIPTOR);
					final java.util.List _result = this.getUserList();
					reply.writeNoException();
					// writeList tags each element with its type before writing it, so the proxy
					// can rebuild the elements with readArrayList. A null list is also encoded and
					// arrives as null on the other side.
					reply.writeList(_result);
					return true;
				}
				case TRANSACTION_getChannelList: {
					data.enforceInterface(DESCRIPTOR);
					final java.util.List _result = this.getChannelList();
					reply.writeNoException();
					reply.writeList(_result);
					return true;
				}
				case TRANSACTION_getPermissions: {
					data.enforceInterface(DESCRIPTOR);
					final int _result = this.getPermissions();
					reply.writeNoException();
					reply.writeInt(_result);
					return true;
				}
				case TRANSACTION_getMessageLog: {
					data.enforceInterface(DESCRIPTOR);
					final java.util.List _result = this.getMessageLog();
					reply.writeNoException();
					reply.writeList(_result);
					return true;
				}
				case TRANSACTION_clearMessageLog: {
					data.enforceInterface(DESCRIPTOR);
					this.clearMessageLog();
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_isTalking: {
					data.enforceInterface(DESCRIPTOR);
					final boolean _result = this.isTalking();
					reply.writeNoException();
					reply.writeInt(((_result) ? (1) : (0)));
					return true;
				}
				case TRANSACTION_setTalkingState: {
					data.enforceInterface(DESCRIPTOR);
					final boolean _arg0;
					// A boolean argument is read back from the int the proxy wrote. Any non-zero
					// value counts as true.
					_arg0 = (0 != data.readInt());
					this.setTalkingState(_arg0);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_getTransmitMode: {
					data.enforceInterface(DESCRIPTOR);
					final int _result = this.getTransmitMode();
					reply.writeNoException();
					reply.writeInt(_result);
					return true;
				}
				case TRANSACTION_setTransmitMode: {
					data.enforceInterface(DESCRIPTOR);
					final int _arg0;
					// The mode travels as a plain int and is passed through unchecked. Any
					// restriction on valid modes has to be enforced by the setTransmitMode
					// implementation.
					_arg0 = data.readInt();
					this.setTransmitMode(_arg0);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_setVADThreshold: {
					data.enforceInterface(DESCRIPTOR);
					final float _arg0;
					// The threshold is read with readFloat to match the proxy's writeFloat. It is
					// not clamped or validated before it reaches setVADThreshold.
					_arg0 = data.readFloat();
					this.setVADThreshold(_arg0);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_isBluetoothAvailable: {
					data.enforceInterface(DESCRIPTOR);
					final boolean _result = this.isBluetoothAvailable();
					reply.writeNoException();
					reply.writeInt(((_result) ? (1) : (0)));
					return true;
				}
				case TRANSACTION_setBluetoothEnabled: {
					data.enforceInterface(DESCRIPTOR);
					final boolean _arg0;
					_arg0 = (0 != data.readInt());
					this.setBluetoothEnabled(_arg0);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_joinChannel: {
					data.enforceInterface(DESCRIPTOR);
					final int _arg0;
					// The channel id is forwarded unchanged. Whether it names an existing channel
					// is left to the joinChannel implementation.
					_arg0 = data.readInt();
					this.joinChannel(_arg0);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_createChannel: {
					data.enforceInterface(DESCRIPTOR);
					final int _arg0;
					// Five arguments are read in the fixed order parent, name, description,
					// position, temporary, mirroring createChannel in the proxy. Swapping any two
					// writes on one side would, for example, hand the description in as the name.
					_arg0 = data.readInt();
					final java.lang.String _arg1;
					_arg1 = data.readString();
					final java.lang.String _arg2;
					_arg2 = data.readString();
					final int _arg3;
					_arg3 = data.readInt();
					final boolean _arg4;
					_arg4 = (0 != data.readInt());
					this.createChannel(_arg0, _arg1, _arg2, _arg3, _arg4);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_sendAccessTokens: {
					data.enforceInterface(DESCRIPTOR);
					final java.util.List _arg0;
					// Elements read by readArrayList that are this package's own Parcelable or
					// Serializable types need a class loader that can find their classes. This
					// object's class loader is used for that.
					java.lang.ClassLoader cl = (java.lang.ClassLoader) this.getClass().getClassLoader();
					// readArrayList returns a raw ArrayList, or null if the proxy wrote a null
					// list. Element types are not checked, so sendAccessTokens receives whatever
					// values were sent.
					_arg0 = data.readArrayList(cl);
					this.sendAccessTokens(_arg0);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_requestBanList: {
					data.enforceInterface(DESCRIPTOR);
					// requestBanList, requestUserList and similar request calls take no arguments
					// beyond the token and return nothing. The reply carries only the exception
					// header.
					this.requestBanList();
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_requestUserList: {
					data.enforceInterface(DESCRIPTOR);
					this.requestUserList();
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_requestPermissions: {
					data.enforceInterface(DESCRIPTOR);
					final int _arg0;
					// Reads the one int the proxy wrote for requestPermissions and forwards it to
					// the implementation.
					_arg0 = data.readInt();
					this.requestPermissions(_arg0);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_requestComment: {
					data.enforceInterface(DESCRIPTOR);
					final int _arg0;
					_arg0 = data.readInt();
					this.requestComment(_arg0);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_requestChannelDescription: {
					data.enforceInterface(DESCRIPTOR);
					final int _arg0;
					_arg0 = data.readInt();
					this.requestChannelDescription(_arg0);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_registerUser: {
					data.enforceInterface(DESCRIPTOR);
					final int _arg0;
					_arg0 = data.readInt();
					this.registerUser(_arg0);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_kickBanUser: {
					data.enforceInterface(DESCRIPTOR);
					final int _arg0;
					// kickBanUser reads session id, reason and the ban flag in that order. The
					// reason string may be null, because writeString and readString both carry
					// null.
					_arg0 = data.readInt();
					final java.lang.String _arg1;
					_arg1 = data.readString();
					final boolean _arg2;
					_arg2 = (0 != data.readInt());
					this.kickBanUser(_arg0, _arg1, _arg2);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_sendUserTextMessage: {
					data.enforceInterface(DESCRIPTOR);
					final int _arg0;
					_arg0 = data.readInt();
					final java.lang.String _arg1;
					_arg1 = data.readString();
					// The message result uses the same 1-plus-fields or 0 marker as the other
					// object returns. A null Message from the implementation becomes a lone 0 in
					// the reply.
					final com.mimerio.jumble.model.Message _result = this.sendUserTextMessage(_arg0, _arg1);
					reply.writeNoException();
					if ((_result != null)) {
						reply.writeInt(1);
						_result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				case TRANSACTION_sendChannelTextMessage: {
					data.enforceInterface(DESCRIPTOR);
					final int _arg0;
					_arg0 = data.readInt();
					final java.lang.String _arg1;
					_arg1 = data.readString();
					final boolean _arg2;
					// The third argument of sendChannelTextMessage is a boolean written as 1 or 0
					// after the message text. It must be read last here because the proxy writes
					// it last.
					_arg2 = (0 != data.readInt());
					final com.mimerio.jumble.model.Message _result = this.sendChannelTextMessage(_arg0, _arg1, _arg2);
					reply.writeNoException();
					if ((_result != null)) {
						reply.writeInt(1);
						_result.writeToParcel(reply, android.os.Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				case TRANSACTION_setUserComment: {
					data.enforceInterface(DESCRIPTOR);
					final int _arg0;
					_arg0 = data.readInt();
					final java.lang.String _arg1;
					// setUserComment reads the session id and then the comment string. A null
					// comment passes through as null.
					_arg1 = data.readString();
					this.setUserComment(_arg0, _arg1);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_setPrioritySpeaker: {
					data.enforceInterface(DESCRIPTOR);
					final int _arg0;
					_arg0 = data.readInt();
					final boolean _arg1;
					// The priority flag follows the session id, matching the proxy's write order
					// in setPrioritySpeaker.
					_arg1 = (0 != data.readInt());
					this.setPrioritySpeaker(_arg0, _arg1);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_removeChannel: {
					data.enforceInterface(DESCRIPTOR);
					final int _arg0;
					_arg0 = data.readInt();
					this.removeChannel(_arg0);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_setMuteDeafState: {
					data.enforceInterface(DESCRIPTOR);
					final int _arg0;
					_arg0 = data.readInt();
					final boolean _arg1;
					// setMuteDeafState reads three values in order: session id, mute, then deaf.
					// Exchanging the two boolean reads would silently swap the meaning of the two
					// flags.
					_arg1 = (0 != data.readInt());
					final boolean _arg2;
					_arg2 = (0 != data.readInt());
					this.setMuteDeafState(_arg0, _arg1, _arg2);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_setSelfMuteDeafState: {
					data.enforceInterface(DESCRIPTOR);
					final boolean _arg0;
					// setSelfMuteDeafState has no session id, so mute is the first int after the
					// token and deaf is the second.
					_arg0 = (0 != data.readInt());
					final boolean _arg1;
					_arg1 = (0 != data.readInt());
					this.setSelfMuteDeafState(_arg0, _arg1);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_registerObserver: {
					data.enforceInterface(DESCRIPTOR);
					final com.mimerio.jumble.IJumbleObserver _arg0;
					// The observer arrives as a binder. readStrongBinder returns whatever the
					// proxy wrote, which is null when the caller passed a null observer, and the
					// asInterface result is handed to registerObserver without a null check.
					_arg0 = com.mimerio.jumble.IJumbleObserver.Stub.asInterface(data.readStrongBinder());
					this.registerObserver(_arg0);
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_unregisterObserver: {
					data.enforceInterface(DESCRIPTOR);
					final com.mimerio.jumble.IJumbleObserver _arg0;
					// For unregisterObserver the observer is rebuilt from the binder in the same
					// way as for registerObserver. The object passed here therefore comes from a
					// new asInterface call, not from the one made at registration.
					_arg0 = com.mimerio.jumble.IJumbleObserver.Stub.asInterface(data.readStrongBinder());
					this.unregisterObserver(_arg0);
					reply.writeNoException();
					return true;
				}
			}
			// Codes not listed above go to Binder.onTransact, which handles the platform's
			// reserved codes and reports unknown ones as not handled.
			return super.onTransact(code, data, reply, flags);
		}

		/**
		 * Client-side implementation used when the service is in another process. Every method
		 * follows the same steps: obtain two parcels, write the token and the arguments, transact
		 * synchronously, read the exception header, read the result, and recycle both parcels in
		 * finally.
		 */
		private static class Proxy implements IJumbleService {
			/**
			 * The remote binder all calls are sent through. It is set only in the constructor and
			 * never changes.
			 */
			private android.os.IBinder mRemote;

			Proxy(final android.os.IBinder remote) {
				mRemote = remote;
			}

			@Override
			public android.os.IBinder asBinder() {
				// Returns the wrapped binder rather than this, so passing a Proxy through another
				// parcel forwards the original remote object.
				return mRemote;
			}

			public java.lang.String getInterfaceDescriptor() {
				// Reports the same token the stub checks. This is not part of IJumbleService and
				// is only reachable on a Proxy reference.
				return DESCRIPTOR;
			}

			@Override
			public void disconnect() throws android.os.RemoteException {
				// Parcels come from a shared pool. Each one obtained here must be returned with
				// recycle exactly once, which the finally block below guarantees.
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// Flag 0 makes this a two-way call that blocks until the remote onTransact
					// finishes and the reply parcel is filled. A RemoteException is thrown if the
					// binder dies or the transaction fails.
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_disconnect, _data, _reply, 0);
					// readException consumes the header written by writeNoException. If the
					// service side wrote an exception instead, it is rethrown here in the caller's
					// thread.
					_reply.readException();
				} finally {
					// Both parcels are recycled on every path, including when transact or
					// readException throws, so the pool gets them back even on a failed call.
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public boolean isConnected() throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_isConnected, _data, _reply, 0);
					_reply.readException();
					// The result is read inside try. The finally block runs after this int is
					// read, so the reply parcel is still valid when the value is taken.
					return ((0 != _reply.readInt()));
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public boolean isConnecting() throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_isConnecting, _data, _reply, 0);
					_reply.readException();
					return ((0 != _reply.readInt()));
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public boolean isReconnecting() throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_isReconnecting, _data, _reply, 0);
					_reply.readException();
					return ((0 != _reply.readInt()));
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void cancelReconnect() throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_cancelReconnect, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public long getTCPLatency() throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				// _result is final, is assigned once inside try and is returned after finally. If
				// anything in try throws, the exception propagates and the return is never
				// reached.
				final long _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_getTCPLatency, _data, _reply, 0);
					_reply.readException();
					// Must be readLong to match the service's writeLong. The value is the
					// service's result passed through unchanged.
					_result = _reply.readLong();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public long getUDPLatency() throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				final long _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_getUDPLatency, _data, _reply, 0);
					_reply.readException();
					_result = _reply.readLong();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public int getServerVersion() throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				final int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_getServerVersion, _data, _reply, 0);
					_reply.readException();
					// The int is read right after the exception header, the only other item in
					// this reply.
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public java.lang.String getServerRelease() throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				final java.lang.String _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_getServerRelease, _data, _reply, 0);
					_reply.readException();
					// readString may return null when the service returned null, so callers of
					// these string getters must allow for null.
					_result = _reply.readString();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public java.lang.String getServerOSName() throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				final java.lang.String _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_getServerOSName, _data, _reply, 0);
					_reply.readException();
					_result = _reply.readString();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public java.lang.String getServerOSVersion() throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				final java.lang.String _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_getServerOSVersion, _data, _reply, 0);
					_reply.readException();
					_result = _reply.readString();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public int getSession() throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				final int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_getSession, _data, _reply, 0);
					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public com.mimerio.jumble.model.User getSessionUser() throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				final com.mimerio.jumble.model.User _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_getSessionUser, _data, _reply, 0);
					_reply.readException();
					// Reads the marker the stub wrote: non-zero means a User follows and is
					// rebuilt by User.CREATOR, while 0 means the service returned null.
					if ((0 != _reply.readInt())) {
						_result = com.mimerio.jumble.model.User.CREATOR.createFromParcel(_reply);
					} else {
						_result = null;
					}
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public com.mimerio.jumble.model.Channel getSessionChannel() throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				final com.mimerio.jumble.model.Channel _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_getSessionChannel, _data, _reply, 0);
					_reply.readException();
					if ((0 != _reply.readInt())) {
						// The marker check prevents Channel.CREATOR from reading past the end of a
						// reply that holds only a 0.
						_result = com.mimerio.jumble.model.Channel.CREATOR.createFromParcel(_reply);
					} else {
						_result = null;
					}
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public com.mimerio.jumble.model.Server getConnectedServer() throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				final com.mimerio.jumble.model.Server _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_getConnectedServer, _data, _reply, 0);
					_reply.readException();
					if ((0 != _reply.readInt())) {
						// Server results use the same marker scheme: a non-zero marker followed by
						// the Server fields.
						_result = com.mimerio.jumble.model.Server.CREATOR.createFromParcel(_reply);
					} else {
						_result = null;
					}
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public com.mimerio.jumble.model.User getUser(final int id) throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				final com.mimerio.jumble.model.User _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// The id follows the token and is the only argument, matching the single
					// readInt in the stub's getUser case.
					_data.writeInt(id);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_getUser, _data, _reply, 0);
					_reply.readException();
					if ((0 != _reply.readInt())) {
						_result = com.mimerio.jumble.model.User.CREATOR.createFromParcel(_reply);
					} else {
						_result = null;
					}
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public com.mimerio.jumble.model.Channel getChannel(final int id) throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				final com.mimerio.jumble.model.Channel _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// Same layout as getUser: token, then the id, then a marker and optional
					// Channel in the reply.
					_data.writeInt(id);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_getChannel, _data, _reply, 0);
					_reply.readException();
					if ((0 != _reply.readInt())) {
						_result = com.mimerio.jumble.model.Channel.CREATOR.createFromParcel(_reply);
					} else {
						_result = null;
					}
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public java.util.List getUserList() throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				final java.util.List _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_getUserList, _data, _reply, 0);
					_reply.readException();
					// This proxy's class loader is passed so that list elements of this package's
					// Parcelable types can be instantiated when read.
					java.lang.ClassLoader cl = (java.lang.ClassLoader) this.getClass().getClassLoader();
					// The result is a raw ArrayList, or null when the service returned null.
					// Callers cast its elements without any check.
					_result = _reply.readArrayList(cl);
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public java.util.List getChannelList() throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				final java.util.List _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_getChannelList, _data, _reply, 0);
					_reply.readException();
					java.lang.ClassLoader cl = (java.lang.ClassLoader) this.getClass().getClassLoader();
					// Same list read as getUserList. The element classes have to be reachable
					// through this class loader or unmarshalling fails.
					_result = _reply.readArrayList(cl);
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public int getPermissions() throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				final int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_getPermissions, _data, _reply, 0);
					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public java.util.List getMessageLog() throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				final java.util.List _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_getMessageLog, _data, _reply, 0);
					_reply.readException();
					java.lang.ClassLoader cl = (java.lang.ClassLoader) this.getClass().getClassLoader();
					// Message log entries are read with the same class-loader-based list read.
					_result = _reply.readArrayList(cl);
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public void clearMessageLog() throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_clearMessageLog, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public boolean isTalking() throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_isTalking, _data, _reply, 0);
					_reply.readException();
					// The boolean comes back as an int where any non-zero value is true.
					return ((0 != _reply.readInt()));
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void setTalkingState(final boolean transmit) throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// The boolean argument is written as 1 or 0, and the stub's non-zero test
					// turns it back into a boolean.
					_data.writeInt(((transmit) ? (1) : (0)));
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_setTalkingState, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public int getTransmitMode() throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				final int _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_getTransmitMode, _data, _reply, 0);
					_reply.readException();
					_result = _reply.readInt();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public void setTransmitMode(final int mode) throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// The mode int is written as is. The stub reads it with readInt and passes it
					// on without checking.
					_data.writeInt(mode);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_setTransmitMode, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void setVADThreshold(final float threshold) throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// writeFloat keeps the full float value, which the stub reads back with
					// readFloat.
					_data.writeFloat(threshold);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_setVADThreshold, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public boolean isBluetoothAvailable() throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_isBluetoothAvailable, _data, _reply, 0);
					_reply.readException();
					return ((0 != _reply.readInt()));
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void setBluetoothEnabled(final boolean enabled) throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// Enabled is written as 1 or 0, following the same boolean convention as the
					// other setters.
					_data.writeInt(((enabled) ? (1) : (0)));
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_setBluetoothEnabled, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void joinChannel(final int channelId) throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// Only the channel id follows the token. The reply carries nothing but the
					// exception header.
					_data.writeInt(channelId);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_joinChannel, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void createChannel(final int parent, final java.lang.String name, final java.lang.String description, final int position, final boolean temporary) throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// The write order parent, name, description, position, temporary has to stay
					// aligned with the stub's reads in its createChannel case.
					_data.writeInt(parent);
					_data.writeString(name);
					_data.writeString(description);
					_data.writeInt(position);
					// temporary goes last as 1 or 0. For example, createChannel(0, "a", null, 2,
					// true) writes the ints 0, 2 and 1 around the two strings, and the description
					// is carried as null.
					_data.writeInt(((temporary) ? (1) : (0)));
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_createChannel, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void sendAccessTokens(final java.util.List tokens) throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// writeList writes each element with a type tag. An element of a type Parcel
					// cannot marshal makes this throw a RuntimeException before transact is
					// called.
					_data.writeList(tokens);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_sendAccessTokens, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void requestBanList() throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// No arguments follow the token; the call still waits for the reply so that
					// any service-side exception reaches the caller.
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_requestBanList, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void requestUserList() throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_requestUserList, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void requestPermissions(final int channelId) throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(channelId);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_requestPermissions, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void requestComment(final int sessionId) throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// One int after the token, matching the readInt in the stub's requestComment
					// case.
					_data.writeInt(sessionId);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_requestComment, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void requestChannelDescription(final int channelId) throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(channelId);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_requestChannelDescription, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void registerUser(final int userId) throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// The user id is forwarded as a plain int, matching the single read on the
					// stub side.
					_data.writeInt(userId);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_registerUser, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void kickBanUser(final int sessionId, final java.lang.String reason, final boolean ban) throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(sessionId);
					// reason is written between the session id and the ban flag. A null reason is
					// encoded as a null string and read back as null.
					_data.writeString(reason);
					_data.writeInt(((ban) ? (1) : (0)));
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_kickBanUser, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public com.mimerio.jumble.model.Message sendUserTextMessage(final int sessionId, final java.lang.String message) throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				final com.mimerio.jumble.model.Message _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(sessionId);
					_data.writeString(message);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_sendUserTextMessage, _data, _reply, 0);
					_reply.readException();
					// A non-zero marker means the service returned a Message, rebuilt by
					// Message.CREATOR; 0 yields null to the caller.
					if ((0 != _reply.readInt())) {
						_result = com.mimerio.jumble.model.Message.CREATOR.createFromParcel(_reply);
					} else {
						_result = null;
					}
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public com.mimerio.jumble.model.Message sendChannelTextMessage(final int channelId, final java.lang.String message, final boolean tree) throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				final com.mimerio.jumble.model.Message _result;
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(channelId);
					_data.writeString(message);
					// tree is written after the message text, matching the stub, which reads it
					// last.
					_data.writeInt(((tree) ? (1) : (0)));
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_sendChannelTextMessage, _data, _reply, 0);
					_reply.readException();
					if ((0 != _reply.readInt())) {
						_result = com.mimerio.jumble.model.Message.CREATOR.createFromParcel(_reply);
					} else {
						_result = null;
					}
				} finally {
					_reply.recycle();
					_data.recycle();
				}
				return _result;
			}

			@Override
			public void setUserComment(final int sessionId, final java.lang.String comment) throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(sessionId);
					// comment may be null; writeString encodes it and the stub's readString
					// returns null.
					_data.writeString(comment);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_setUserComment, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void setPrioritySpeaker(final int sessionId, final boolean prioritySpeaker) throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(sessionId);
					// prioritySpeaker is written as 1 or 0 after the session id.
					_data.writeInt(((prioritySpeaker) ? (1) : (0)));
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_setPrioritySpeaker, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void removeChannel(final int channelId) throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(channelId);
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_removeChannel, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void setMuteDeafState(final int sessionId, final boolean mute, final boolean deaf) throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(sessionId);
					_data.writeInt(((mute) ? (1) : (0)));
					// deaf must come after mute, because the stub reads mute first and then deaf.
					_data.writeInt(((deaf) ? (1) : (0)));
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_setMuteDeafState, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void setSelfMuteDeafState(final boolean mute, final boolean deaf) throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeInt(((mute) ? (1) : (0)));
					// No session id here, so mute and deaf are the only two ints after the token.
					_data.writeInt(((deaf) ? (1) : (0)));
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_setSelfMuteDeafState, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void registerObserver(final com.mimerio.jumble.IJumbleObserver o) throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// A null observer is sent as a null binder. Otherwise the observer's asBinder
					// is sent, so a local observer object reaches the service as a binder that
					// calls back into this process.
					_data.writeStrongBinder((((o != null)) ? (o.asBinder()) : (null)));
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_registerObserver, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}

			@Override
			public void unregisterObserver(final com.mimerio.jumble.IJumbleObserver o) throws android.os.RemoteException {
				final android.os.Parcel _data = android.os.Parcel.obtain();
				final android.os.Parcel _reply = android.os.Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					// The same binder is sent as at registration, so on the service side the
					// binder, not the Java wrapper, is what the two calls have in common.
					_data.writeStrongBinder((((o != null)) ? (o.asBinder()) : (null)));
					mRemote.transact(com.mimerio.jumble.IJumbleService.Stub.TRANSACTION_unregisterObserver, _data, _reply, 0);
					_reply.readException();
				} finally {
					_reply.recycle();
					_data.recycle();
				}
			}
		}

		/**
		 * Transaction codes are FIRST_CALL_TRANSACTION plus a fixed index, here 0 through 47. The
		 * numbers are the wire identity of each method: renumbering or inserting one in the middle
		 * makes an older client's codes land on different methods.
		 */
		static final int TRANSACTION_disconnect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
		static final int TRANSACTION_isConnected = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
		static final int TRANSACTION_isConnecting = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
		static final int TRANSACTION_isReconnecting = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
		static final int TRANSACTION_cancelReconnect = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
		static final int TRANSACTION_getTCPLatency = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
		static final int TRANSACTION_getUDPLatency = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
		static final int TRANSACTION_getServerVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
		static final int TRANSACTION_getServerRelease = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
		static final int TRANSACTION_getServerOSName = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
		static final int TRANSACTION_getServerOSVersion = (android.os.IBinder.FIRST_CALL_TRANSACTION + 10);
		static final int TRANSACTION_getSession = (android.os.IBinder.FIRST_CALL_TRANSACTION + 11);
		static final int TRANSACTION_getSessionUser = (android.os.IBinder.FIRST_CALL_TRANSACTION + 12);
		static final int TRANSACTION_getSessionChannel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 13);
		static final int TRANSACTION_getConnectedServer = (android.os.IBinder.FIRST_CALL_TRANSACTION + 14);
		static final int TRANSACTION_getUser = (android.os.IBinder.FIRST_CALL_TRANSACTION + 15);
		static final int TRANSACTION_getChannel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 16);
		static final int TRANSACTION_getUserList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 17);
		static final int TRANSACTION_getChannelList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 18);
		static final int TRANSACTION_getPermissions = (android.os.IBinder.FIRST_CALL_TRANSACTION + 19);
		static final int TRANSACTION_getMessageLog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 20);
		static final int TRANSACTION_clearMessageLog = (android.os.IBinder.FIRST_CALL_TRANSACTION + 21);
		static final int TRANSACTION_isTalking = (android.os.IBinder.FIRST_CALL_TRANSACTION + 22);
		static final int TRANSACTION_setTalkingState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 23);
		static final int TRANSACTION_getTransmitMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 24);
		static final int TRANSACTION_setTransmitMode = (android.os.IBinder.FIRST_CALL_TRANSACTION + 25);
		static final int TRANSACTION_setVADThreshold = (android.os.IBinder.FIRST_CALL_TRANSACTION + 26);
		static final int TRANSACTION_isBluetoothAvailable = (android.os.IBinder.FIRST_CALL_TRANSACTION + 27);
		static final int TRANSACTION_setBluetoothEnabled = (android.os.IBinder.FIRST_CALL_TRANSACTION + 28);
		static final int TRANSACTION_joinChannel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 29);
		static final int TRANSACTION_createChannel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 30);
		static final int TRANSACTION_sendAccessTokens = (android.os.IBinder.FIRST_CALL_TRANSACTION + 31);
		static final int TRANSACTION_requestBanList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 32);
		static final int TRANSACTION_requestUserList = (android.os.IBinder.FIRST_CALL_TRANSACTION + 33);
		static final int TRANSACTION_requestPermissions = (android.os.IBinder.FIRST_CALL_TRANSACTION + 34);
		static final int TRANSACTION_requestComment = (android.os.IBinder.FIRST_CALL_TRANSACTION + 35);
		static final int TRANSACTION_requestChannelDescription = (android.os.IBinder.FIRST_CALL_TRANSACTION + 36);
		static final int TRANSACTION_registerUser = (android.os.IBinder.FIRST_CALL_TRANSACTION + 37);
		static final int TRANSACTION_kickBanUser = (android.os.IBinder.FIRST_CALL_TRANSACTION + 38);
		static final int TRANSACTION_sendUserTextMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 39);
		static final int TRANSACTION_sendChannelTextMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 40);
		static final int TRANSACTION_setUserComment = (android.os.IBinder.FIRST_CALL_TRANSACTION + 41);
		static final int TRANSACTION_setPrioritySpeaker = (android.os.IBinder.FIRST_CALL_TRANSACTION + 42);
		static final int TRANSACTION_removeChannel = (android.os.IBinder.FIRST_CALL_TRANSACTION + 43);
		static final int TRANSACTION_setMuteDeafState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 44);
		static final int TRANSACTION_setSelfMuteDeafState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 45);
		static final int TRANSACTION_registerObserver = (android.os.IBinder.FIRST_CALL_TRANSACTION + 46);
		static final int TRANSACTION_unregisterObserver = (android.os.IBinder.FIRST_CALL_TRANSACTION + 47);
	}

	/**
	 * Each method throws RemoteException, which the Proxy raises when the binder call fails and
	 * which also carries exceptions rethrown by readException.
	 */
	public void disconnect() throws android.os.RemoteException;

	public boolean isConnected() throws android.os.RemoteException;

	public boolean isConnecting() throws android.os.RemoteException;

	public boolean isReconnecting() throws android.os.RemoteException;

	public void cancelReconnect() throws android.os.RemoteException;

	public long getTCPLatency() throws android.os.RemoteException;

	public long getUDPLatency() throws android.os.RemoteException;

	public int getServerVersion() throws android.os.RemoteException;

	public java.lang.String getServerRelease() throws android.os.RemoteException;

	public java.lang.String getServerOSName() throws android.os.RemoteException;

	public java.lang.String getServerOSVersion() throws android.os.RemoteException;

	public int getSession() throws android.os.RemoteException;

	/**
	 * May return null; the reply carries a 0 marker in that case and the proxy returns null.
	 */
	public com.mimerio.jumble.model.User getSessionUser() throws android.os.RemoteException;

	public com.mimerio.jumble.model.Channel getSessionChannel() throws android.os.RemoteException;

	public com.mimerio.jumble.model.Server getConnectedServer() throws android.os.RemoteException;

	/**
	 * The id goes unchanged through the transaction. A null result is encoded with the 0 marker,
	 * so callers must handle null.
	 */
	public com.mimerio.jumble.model.User getUser(int id) throws android.os.RemoteException;

	public com.mimerio.jumble.model.Channel getChannel(int id) throws android.os.RemoteException;

	/**
	 * Raw List, rebuilt with readArrayList on the proxy side. The element type is not stated in
	 * the signature.
	 */
	public java.util.List getUserList() throws android.os.RemoteException;

	public java.util.List getChannelList() throws android.os.RemoteException;

	public int getPermissions() throws android.os.RemoteException;

	public java.util.List getMessageLog() throws android.os.RemoteException;

	public void clearMessageLog() throws android.os.RemoteException;

	public boolean isTalking() throws android.os.RemoteException;

	public void setTalkingState(boolean transmit) throws android.os.RemoteException;

	public int getTransmitMode() throws android.os.RemoteException;

	public void setTransmitMode(int mode) throws android.os.RemoteException;

	public void setVADThreshold(float threshold) throws android.os.RemoteException;

	public boolean isBluetoothAvailable() throws android.os.RemoteException;

	public void setBluetoothEnabled(boolean enabled) throws android.os.RemoteException;

	public void joinChannel(int channelId) throws android.os.RemoteException;

	/**
	 * The parameter order here defines the write order in the Proxy and the read order in
	 * onTransact.
	 */
	public void createChannel(int parent, java.lang.String name, java.lang.String description, int position, boolean temporary) throws android.os.RemoteException;

	/**
	 * Elements must be values Parcel.writeList can marshal, or the proxy call throws before
	 * reaching the service.
	 */
	public void sendAccessTokens(java.util.List tokens) throws android.os.RemoteException;

	public void requestBanList() throws android.os.RemoteException;

	public void requestUserList() throws android.os.RemoteException;

	public void requestPermissions(int channelId) throws android.os.RemoteException;

	public void requestComment(int sessionId) throws android.os.RemoteException;

	public void requestChannelDescription(int channelId) throws android.os.RemoteException;

	public void registerUser(int userId) throws android.os.RemoteException;

	public void kickBanUser(int sessionId, java.lang.String reason, boolean ban) throws android.os.RemoteException;

	/**
	 * The returned Message may be null, which travels as a 0 marker.
	 */
	public com.mimerio.jumble.model.Message sendUserTextMessage(int sessionId, java.lang.String message) throws android.os.RemoteException;

	public com.mimerio.jumble.model.Message sendChannelTextMessage(int channelId, java.lang.String message, boolean tree) throws android.os.RemoteException;

	public void setUserComment(int sessionId, java.lang.String comment) throws android.os.RemoteException;

	public void setPrioritySpeaker(int sessionId, boolean prioritySpeaker) throws android.os.RemoteException;

	public void removeChannel(int channelId) throws android.os.RemoteException;

	public void setMuteDeafState(int sessionId, boolean mute, boolean deaf) throws android.os.RemoteException;

	public void setSelfMuteDeafState(boolean mute, boolean deaf) throws android.os.RemoteException;

	/**
	 * The observer travels as its binder and may be null, in which case a null binder is sent.
	 */
	public void registerObserver(com.mimerio.jumble.IJumbleObserver o) throws android.os.RemoteException;

	public void unregisterObserver(com.mimerio.jumble.IJumbleObserver o) throws android.os.RemoteException;
}
