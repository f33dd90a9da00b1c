package com.dalnoren.mcclient.MyMadrid.views;

import android.os.Bundle;

import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;

/**
 * Base class which manages the case of a view opened because of Deep Linking. In these cases, the
 * data of the view need to be downloaded to be loaded. Whenever possible, it's preferable to load
 * all the data when the activity is opened to avoid redrawing of view. Nevertheless, when the view
 * has been opened by a Deep Link,the data must be loaded and once loaded the real view will be
 * drawn.
 *
 * @param <T> Entity of the view.
 */
public abstract class DeepLinkingView<T> extends RealMadridFragment {

    protected T mEntity;

    protected String mEntityId;

    @Override
    public void onCreate(Bundle savedData) {
        super.onCreate(savedData);

        // Without arguments both fields stay null, so loadData shows the error.
        if (getArguments() != null) {
            // The cast to T is unchecked, so an extra of the wrong type fails only where mEntity
            // is used as a concrete type.
            mEntity = (T) getArguments().getSerializable(getEntityExtraKey());
            // if there's no entity we get its ID.
            if (mEntity == null) {
                mEntityId = getArguments().getString(getEntityIdExtraKey());
            } else {
                // The id comes from the entity itself and may be null; loadData still uses the
                // entity.
                mEntityId = getEntityIdForValidEntity();
            }
        }
    }

    /**
     * Loads the view. If there's an entity, it will be loaded. If not, the view's data will be
     * downloaded with the entity Id.
     */
    @Override
    protected final void loadData() {
        // A full entity takes precedence over its id. The error is shown only when both are null.
        if (mEntity != null) {
            updateView();
        } else if (mEntityId != null) {
            getEntityById();
        } else {
            showError();
        }
    }

    /**
     * Shows an error message and hides other views.
     */
    protected abstract void showError();


    /**
     * Updates the view once the entity is loaded.
     */
    protected abstract void updateView();


    /**
     * Gets the entity using its Id.
     */
    protected abstract void getEntityById();


    /**
     * Returns the Id of the entity in case it belongs to a previously opened view (not from a deep
     * linking). In some cases this method might return null.
     *
     * @return Id of the entity or null if there's no entity Id.
     */
    protected abstract String getEntityIdForValidEntity();

    /**
     * Returns the key of the extra that will contain the entity's id.
     *
     * @return Key of the string extra containing the id of the entity
     */
    protected abstract String getEntityIdExtraKey();

    /**
     * Returns the key of the extra that will contain the entity.
     *
     * @return Key of the extra containing the complete entity.
     */
    protected abstract String getEntityExtraKey();

    /**
     * This is null when there were no arguments or getEntityIdForValidEntity returned null.
     */
    @Override
    public String getParameters() {
        return mEntityId;
    }

}
