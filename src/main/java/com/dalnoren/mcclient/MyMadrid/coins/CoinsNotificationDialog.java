/*
 * Shows a dialog that tells the user how many coins a push notification gave or took, and why, by
 * paging through the fan's points transactions until one matches the notification. getInstance
 * stores the notification message and action id in the fragment arguments, onCreate reads them
 * back, and onDataViewCreated binds the views and starts the first getPoints request. Each page
 * arrives in onResponse, which asks searchData to find the transaction with the same action id; if
 * none matches and the server reports more results with a token, the next page is requested with
 * this dialog as listener again. Every request goes through addRequest, so onDismiss can cancel
 * them all.
 */
package com.dalnoren.mcclient.MyMadrid.coins;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable;
import com.dalnoren.mcclient.MyMadrid.notification.model.CoinsPushNotification;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.fan.PagedPointsTransactions;
import com.microsoft.mdp.sdk.model.fan.PointsTransaction;
import com.microsoft.mdp.sdk.model.team.LocaleDescription;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;

public class CoinsNotificationDialog extends  RealMadridDialogContainerView implements
        ServiceResponseListener<PagedPointsTransactions> {

    /**
     * Argument keys written by getInstance and read in onCreate, so the values come back when the
     * system re-creates the fragment.
     */
    public static final String ARG_MESSAGE = "message";
    public static final String ARG_DATA = "data";

    String message;
    /**
     * Action id from the notification, compared against each transaction's getIdAction in
     * searchData.
     */
    String data;

    /**
     * Latest page received; searchData reads it, so onResponse must set it before searching.
     */
    PagedPointsTransactions currentPagedPointsTransactions= null;

    /**
     * Every points request started by this dialog, kept so onDismiss can cancel them.
     */
    ArrayList<Cancelable> requests = new ArrayList<>();

    TextView tvMessage;
    ImageView icon;
    TextView tvPoints;
    private TextView tvCoinsWhy;


    public static CoinsNotificationDialog getInstance(CoinsPushNotification coinsPushNotification){
        CoinsNotificationDialog dialog = new CoinsNotificationDialog();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, coinsPushNotification.getMessage());
        args.putString(ARG_DATA, coinsPushNotification.getIdAction());
        dialog.setArguments(args);
        return dialog;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both message and data stay null.
        if (getArguments() != null) {
            message = getArguments().getString(ARG_MESSAGE);
            data = getArguments().getString(ARG_DATA);
        }

    }

    @Override
    public void onDataViewCreated(View view) {
        tvMessage = (TextView) view.findViewById(R.id.coins_info);
        tvMessage.setText(message);


        this.icon = (ImageView) view.findViewById(R.id.icon);
        this.tvPoints = (TextView) view.findViewById(R.id.icon_text);
        this.tvCoinsWhy = view.findViewById(R.id.coins_why);
        TextView triviaTitle = (TextView) view.findViewById(R.id.coins_congrats);
        triviaTitle.setText(getActivity().getString(R.string.CONGRATULATIONS));
        TextView triviaSubtitle = (TextView) view.findViewById(R.id.coins_congrats_info);
        triviaSubtitle.setText(getActivity().getString(R.string.YouWinCoins));

        // A null continuation token asks for the first page; later pages pass the token from the
        // previous response instead.
        addRequest(new MdpCancelable(DigitalPlatformClient.getInstance().getFanHandler()
                .getPoints(null, LanguageUtils.getLanguage(getActivity()), this)));
    }

    @Override
    protected void sendCloseEvent() {

    }

    @Override
    public int getDataContainer() {
        return R.layout.coins_notification_dialog;
    }

    @Override
    public void onResponse(PagedPointsTransactions pagedPointsTransactions) {
        // Stored first because searchData reads the field, not a parameter.
        this.currentPagedPointsTransactions = pagedPointsTransactions;

        // The activity check stops work once the dialog is detached, since searchData needs it for
        // the language; paging goes on only while no match has been found.
        if (getActivity() != null && !searchData()) {
            // getHasMoreResults is a Boolean that may be null, and null counts as no more pages; a
            // missing token also ends the chain, leaving the points and reason views as laid out.
            if ((currentPagedPointsTransactions.getHasMoreResults() != null) && (currentPagedPointsTransactions.getHasMoreResults())){
                if (currentPagedPointsTransactions.getContinuationTokenB64()!= null){
                    addRequest(new MdpCancelable(DigitalPlatformClient.getInstance().getFanHandler()
                            .getPoints(currentPagedPointsTransactions.getContinuationTokenB64(), LanguageUtils.getLanguage(getActivity()), this)));
                }
            }
        }
    }

    private boolean searchData(){
        // Stops at the first transaction whose action id equals data and returns true; a page with
        // no match returns false so the caller can fetch the next one.
        for(PointsTransaction pointsTransaction : currentPagedPointsTransactions.getResults()){
            if (pointsTransaction.getIdAction().equals(data)){
                for(LocaleDescription localeDescription : pointsTransaction.getActionDescription()){
                    // Uses the description whose locale equals the app language; if none matches,
                    // tvCoinsWhy keeps its layout text.
                    if (localeDescription.getLocale().equals(LanguageUtils.getLanguage(getActivity()))){
                        this.tvCoinsWhy.setText(localeDescription.getDescription());
                        break;
                    }
                }

                // Zero and positive counts get an explicit plus and the add icon, so 5 shows "+5";
                // negatives already carry their minus, so -3 shows "-3" with the subtract icon.
                if (pointsTransaction.getNumPoints() >= 0 ){
                    tvPoints.setText("+" + pointsTransaction.getNumPoints());
                    icon.setImageResource(R.drawable.coinsaddicon);
                }
                else{
                    tvPoints.setText(String.valueOf(pointsTransaction.getNumPoints()));
                    icon.setImageResource(R.drawable.coinssubstracticon);
                }

                return true;
            }
        }
        return false;
    }

    /**
     * An error ends the paging chain without changing the views.
     */
    @Override
    public void onError(DigitalPlatformClientException e) {

    }

    private void addRequest(Cancelable request) {
        requests.add(request);
    }

    /**
     * cancel is called on every recorded request, finished or not.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        for (Cancelable request : requests) {
            request.cancel();
        }
    }
}
