/*
 * Shows a fixed not-authorized message for single sign-on with one button labelled from GoHome.
 * Pressing that button calls the optional close listener and then dismisses the dialog.
 * newInstance creates the dialog with the listener already set, and the dialog sends no close
 * event when it goes away.
 */
package com.dalnoren.mcclient.MyMadrid.sso;

import android.view.View;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;

public class SSOInfoDialog extends RealMadridDialogContainerView {

    private TextView tvTitle;
    private TextView tvMesssage;
    private SSOInfoDialogCloseListener listener;

    public static SSOInfoDialog newInstance(SSOInfoDialogCloseListener listener) {
        SSOInfoDialog fragment = new SSOInfoDialog();
        fragment.setListener(listener);
        return fragment;
    }

    public void setListener(SSOInfoDialogCloseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDataViewCreated(View view) {

        tvTitle = view.findViewById(R.id.tv_title);
        tvMesssage = view.findViewById(R.id.tv_msg);

        tvTitle.setText(getActivity().getString(R.string.SSOAppNotAuthorizedTitle));
        tvMesssage.setText(getActivity().getString(R.string.SSOAppNotAuthorizedContent));

        // The listener runs before dismiss, and a null listener is skipped, so the dialog also
        // works with no callback attached.
        setGenericButtons(getActivity().getString(R.string.GoHome), null, v -> {

            if (listener != null) {
                listener.onClose();
            }
            dismiss();

        }, null);
    }

    @Override
    public int getDataContainer() {
        return R.layout.dialog_info_sso;
    }

    @Override
    protected void sendCloseEvent() {
        //Empty on purpose so that no close event is sent.
    }

    /**
     * Called when the GoHome button is pressed, just before the dialog is dismissed.
     */
    public interface SSOInfoDialogCloseListener {
        void onClose();
    }
}
