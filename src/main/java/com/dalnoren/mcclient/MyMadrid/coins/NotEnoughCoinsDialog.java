/*
 * Shows a not-enough-coins dialog whose buy button opens the coins store and whose cancel button
 * or close records a cancellation event. newInstance sets the type, listener and virtual-good id
 * through setters on the new instance, and the button handlers and sendCloseEvent read those
 * fields. Type TYPE_VG selects the virtual-good event names; any other value selects the
 * video-pack names.
 */
package com.dalnoren.mcclient.MyMadrid.coins;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.navigation.FragmentNavigationHandlerOwner;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;

public class NotEnoughCoinsDialog  extends RealMadridDialogContainerView {

    public static int TYPE_VG= 1;
    public static int TYPE_VDIEO = 0;

    public interface ViewListener{
        String getViewName();
        String getSubsection();
        String getSection();
    }

    int type;
    /**
     * Empty rather than null when never set; sent as the tracked item id.
     */
    String idvirtualgood = "";
    /**
     * May be null, in which case the cancel button tracks a null view name.
     */
    ViewListener viewListener;

    /**
     * Values live in plain fields, not fragment arguments, so a fragment re-created by the system
     * starts with the defaults.
     */
    public static DialogFragment newInstance(ViewListener viewListener, String idvirtualgood, int type){
        NotEnoughCoinsDialog dialog = new NotEnoughCoinsDialog();
        dialog.setType(type);
        dialog.setViewListener(viewListener);
        dialog.setIdvirtualgood(idvirtualgood);
        return dialog;
    }

    public void setIdvirtualgood(String idvirtualgood) {
        this.idvirtualgood = idvirtualgood;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
    }

    @Override
    public int getDataContainer() {
        return R.layout.dialog_not_enough_coins;
    }

    @Override
    public void onDataViewCreated(View view) {
        TextView title = (TextView) view.findViewById(R.id.tv_label_title);
        title.setText(getActivity().getString(R.string.NotEnoughCoins));


        // First listener is the buy button: it navigates only when the hosting context can supply
        // a navigation handler, and dismisses in both cases.
        setGenericButtons(getActivity().getString(R.string.BuyCoins), getActivity().getString(R.string.Cancel),  view1 -> {
            if (getContext() instanceof FragmentNavigationHandlerOwner) {
                final FragmentNavigationHandlerOwner navigationHandlerOwner = (FragmentNavigationHandlerOwner) getContext();

                CoinsStoreNavigator.INSTANCE.navigate(navigationHandlerOwner.getNavigationHandler());
            }

            dismiss();
        }, view12 -> {
            // Cancel button tracks the listener's view name, whereas sendCloseEvent uses fixed
            // screen names.
            if (type == TYPE_VG){
                BITracker.trackBusinessNavigationAtOnce("VGGetIt_Cancel",  viewListener!=null ? viewListener.getViewName() : null,  null,  null,  idvirtualgood,  null,  null,  null,  null,  null);
            }
            else{
                BITracker.trackBusinessNavigationAtOnce("VideoPackGetIt_Cancel",  viewListener!=null ? viewListener.getViewName() : null,  null,  null,  idvirtualgood,  null,  null,  null,  null,  null);
            }
            dismiss();
        });

    }

    @Override
    protected void sendCloseEvent() {
        // Same event names as the cancel button, but with fixed view names; only the virtual-good
        // case also fills the section slot.
        if (type == TYPE_VG){
            BITracker.trackBusinessNavigationAtOnce("VGGetIt_Cancel", "VGDetail", null, null, idvirtualgood, null, "VGDetail", null, null, null);
        }
        else{
            BITracker.trackBusinessNavigationAtOnce("VideoPackGetIt_Cancel", "Video_PackDetail", null, null, idvirtualgood, null, null, null, null, null);
        }
    }
}
