package com.dalnoren.mcclient.MyMadrid.finder;

/**
 * Interface for views that can be selected and deselected
 */
public interface SelectableView {

    /**
     * When this view is selected
     */
    public void select();

    /**
     * When this view is deselected
     */
    public void deselect();

}
