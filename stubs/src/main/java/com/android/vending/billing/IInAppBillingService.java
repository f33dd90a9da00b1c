// Stand-in for the Play in-app billing v3 service interface, which no registry serves (see the README, Stand-ins).
package com.android.vending.billing;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Stand-in for the store's in-app billing service interface (an AIDL of the store app, served by
 * no Maven artifact). With no store on the device the service answers as unavailable: every call
 * fails with a RemoteException, so nothing can be bought or consumed.
 */
public interface IInAppBillingService extends IInterface {

	Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload)
			throws RemoteException;

	int consumePurchase(int apiVersion, String packageName, String purchaseToken) throws RemoteException;

	abstract class Stub {

		public static IInAppBillingService asInterface(final IBinder binder) {
			if (binder == null) {
				return null;
			}
			return new IInAppBillingService() {
				@Override
				public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
						String developerPayload) throws RemoteException {
					throw new RemoteException("In-app billing is not available");
				}

				@Override
				public int consumePurchase(int apiVersion, String packageName, String purchaseToken)
						throws RemoteException {
					throw new RemoteException("In-app billing is not available");
				}

				@Override
				public IBinder asBinder() {
					return binder;
				}
			};
		}
	}
}
