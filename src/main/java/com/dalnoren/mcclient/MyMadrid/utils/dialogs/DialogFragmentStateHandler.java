/*
 * Holds dialog fragments back while their activity has saved its state and shows them once it
 * resumes. Activities report onSaveInstanceState, onPostResume and onDestroy here, which update a
 * per-activity flag keyed by hashCode. showDialog reads that flag to show the dialog at once or
 * append it to that activity's pending list. The handler is a lazily created singleton, and init
 * replaces it, discarding every queue and flag.
 */
package com.dalnoren.mcclient.MyMadrid.utils.dialogs;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Class to avoid showDialog error when calling from non-resumed activity
 */


public class DialogFragmentStateHandler {

    private static DialogFragmentStateHandler mInstance;

    private SparseArray<List<DialogInstance>> mPendingDialogs = new SparseArray<>();
    /**
     * An activity that has never reported is absent here, and SparseBooleanArray then returns
     * false, so its dialogs queue until onPostResume marks it resumed.
     */
    private SparseBooleanArray mActivitiesState = new SparseBooleanArray();

    public static DialogFragmentStateHandler getInstance() {
        if (mInstance == null) {
            mInstance = new DialogFragmentStateHandler();
        }

        return mInstance;
    }

    public static void init() {
        mInstance = new DialogFragmentStateHandler();
    }

    private DialogFragmentStateHandler() {

    }

    public void onSaveInstanceState(FragmentActivity activity) {
        if (activity == null) {
            return;
        }

        // Once state is saved, the flag turns false so later showDialog calls queue instead of
        // showing.
        mActivitiesState.put(activity.hashCode(), false);
    }

    public void onPostResume(FragmentActivity activity) {
        if (activity == null) {
            return;
        }

        mActivitiesState.put(activity.hashCode(), true);

        if (mPendingDialogs.get(activity.hashCode()) != null) {

            // Queued dialogs are shown in insertion order, skipping any already collected through
            // their weak reference. The whole list is then removed.
            for (DialogInstance dialogInstance : mPendingDialogs.get(activity.hashCode()))
                if (dialogInstance.get() != null) {
                    dialogInstance.get().show(activity.getSupportFragmentManager(), dialogInstance.getTag());
                }

            mPendingDialogs.delete(activity.hashCode());
        }
    }

    public void onDestroy(FragmentActivity activity) {
        if (activity == null) {
            return;
        }

        // Clears both the queue and the flag, so a later activity with an equal hashCode starts
        // out not resumed.
        mPendingDialogs.delete(activity.hashCode());
        mActivitiesState.delete(activity.hashCode());
    }

    public void showDialog(FragmentActivity activity, DialogFragment dialog) {
        showDialog(activity, dialog, null);
    }

    public void showDialog(FragmentActivity activity, DialogFragment dialog, String tag) {
        if (activity == null) {
            return;
        }

        if (mActivitiesState.get(activity.hashCode())) {
            dialog.show(activity.getSupportFragmentManager(), tag);
        }
        else {
            if (mPendingDialogs.get(activity.hashCode()) == null) {
                mPendingDialogs.put(activity.hashCode(), new ArrayList<DialogInstance>());
            }

            mPendingDialogs.get(activity.hashCode()).add(new DialogInstance(dialog, tag));
        }
    }

    private static class DialogInstance {
        /**
         * Weak reference, so a queued dialog that nothing else holds can be collected and is then
         * never shown.
         */
        private WeakReference<DialogFragment> dialog;
        private String tag;

        public DialogInstance(DialogFragment dialog, String tag) {
            this.dialog = new WeakReference<>(dialog);
            this.tag = tag;
        }

        public DialogFragment get() {
            return this.dialog.get();
        }

        public String getTag() {
            return tag;
        }
    }

}
