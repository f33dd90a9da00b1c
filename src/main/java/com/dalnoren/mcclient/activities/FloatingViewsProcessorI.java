/*
 * Contract for adding floating views to a CommonAbstractActivity and removing them by a views
 * string.
 */
package com.dalnoren.mcclient.activities;

public interface FloatingViewsProcessorI {

    public void addFloatingViews(CommonAbstractActivity activity);

    public void removeFloatingViews(CommonAbstractActivity activity,
            String views);
}
