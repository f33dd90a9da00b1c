/*
 * Data-access object for SubscriptionInformation rows; it hands the entity class to BaseDAO and
 * looks records up by id through the base class's generic find.
 */
package com.microsoft.mdp.sdk.persistence.subscriptions;

import com.microsoft.mdp.sdk.model.subscriptions.SubscriptionInformation;
import com.microsoft.mdp.sdk.persistence.BaseDAO;

import java.util.List;

public class SubscriptionInformationDAO extends
		BaseDAO<SubscriptionInformation> {

	public SubscriptionInformationDAO() {
		super(SubscriptionInformation.class);
	}
	
	public List<SubscriptionInformation> findById(String id) {
		// The id is bound as a parameter rather than concatenated into the selection string.
		String selection = "id LIKE ?";
		String[] selectionArgs = { id };
		return this.find(selection, selectionArgs, null, null, null);
	}	
}
