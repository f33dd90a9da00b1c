/*
 * Lists the signed-in member's matches and lets them give up a seat for a match or take it back
 * through the platform's members service. initViews wires the spinner, the summary text views and
 * the list; loadData fetches the matches for the fan's PIN and language; updateData then fills the
 * filter spinner, sorts the matches and builds the adapter. The adapter calls back into cedeSeat,
 * recoverSeat and onConditions. Each request runs only after a confirmation dialog, and its result
 * updates the match status, refreshes that row, records a tracking event and shows a result
 * dialog. The spinner's tag holds the last handled position and stays -1 until data arrives, which
 * keeps filtering off until an adapter exists.
 */
package com.dalnoren.mcclient.MyMadrid.partners;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable;
import com.dalnoren.mcclient.MyMadrid.utils.LanguageUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DecisionDialog;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.InfoDialog;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanDataHandler;
import com.dalnoren.mcclient.MyMadrid.virtualstore.SpinnerArrayAdapter;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.members.MemberPin;
import com.microsoft.mdp.sdk.model.members.MemberSellMatch;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * The tracking name given here is reused as the screen argument in the tracking calls below.
 */
@Trackable (
        name="GiveSeatList"
)
public class PartnerCedeSeatFragment extends RealMadridFragment implements CedeSeatAdapter.CedeSeatListener{

    RecyclerView mMatchesList;
    CedeSeatAdapter matchesAdapter;
    // Stays empty when the fragment has no arguments. If arguments exist without the key,
    // getString yields null, and the tracking details then contain the text "null".
    String memberNumber = "";
    ErrorView errorView;
    ProgressBar loading;

    // Maps each spinner label to the filter value passed to the adapter. It is keyed by localized
    // text, so two labels that translate to the same string would share one entry.
    HashMap<String, Integer> spLabelValue = new HashMap<>();

    Spinner spinner;
    ArrayAdapter<String> spinnerAdapter;

    List<String> spinnerData;
    // Holds the list-header entries: an info string and a String array for the conditions row.
    // They are put at the top of the list only on phones.
    List<Object> headers = new ArrayList<>();

    // Reads the member number before initViews and loadData use it in tracking details.
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            memberNumber = bundle.getString("memberNumber");
        }
    }

    private TextView tvLabelNotSold;
    private TextView tvNotSold;
    private TextView tvLabelSold;
    private TextView tvSold;
    private TextView tvLabelNotCeded;
    private TextView tvNotCeded;
    private TextView tvConditionsFirstLine;
    private TextView tvConditionsSecondLine;
    private TextView tvInfo;

    // Looks up every view and sets up the spinner with an empty backing list that updateData fills
    // later. On tablets, it fills the static header texts that phones get as list rows instead.
    @Override
    protected void initViews(View root, Bundle savedInstanceState){
        mMatchesList = (RecyclerView) root.findViewById(R.id.access_stadium_list);
        spinner = (Spinner) root.findViewById(R.id.cede_spinner);

        tvLabelNotSold = root.findViewById(R.id.tv_label_not_sold);
        tvNotSold = root.findViewById(R.id.tv_not_sold);
        tvLabelSold = root.findViewById(R.id.tv_label_sold);
        tvSold = root.findViewById(R.id.tv_sold);
        tvLabelNotCeded = root.findViewById(R.id.tv_label_not_ceded);
        tvNotCeded = root.findViewById(R.id.tv_not_ceded);
        tvConditionsFirstLine = root.findViewById(R.id.cede_conditions_firstline);
        tvConditionsSecondLine = root.findViewById(R.id.cede_conditions_secondline);
        tvInfo = root.findViewById(R.id.cede_info);

        errorView = (ErrorView) root.findViewById(R.id.error);
        loading = (ProgressBar) root.findViewById(R.id.progressbar);

        spinnerData = new ArrayList<>();
        spinnerAdapter = new SpinnerArrayAdapter(getContext(), spinnerData);
        spinner.setAdapter(spinnerAdapter);
        // -1 marks "no data yet", so selection events fired before updateData are ignored and
        // showFiltered is never called on a null adapter.
        spinner.setTag(-1);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Acts only when data is loaded and the position differs from the last handled
                // one. For example, the tag is 0 after load; picking position 2 stores 2, tracks
                // the label and filters by the value mapped to that label. Picking 2 again does
                // nothing.
                int selected = (int) spinner.getTag();
                if (selected != -1 && selected != position) {
                    spinner.setTag(position);
                    BITracker.trackBusinessNavigationAtOnce("GiveSeat_StatusSelected", "GiveSeatList", null, null,
                            memberNumber + "," +  spinnerAdapter.getItem(position), null, null, null, null, null);

                    // Looks up the label at the chosen position to get its numeric filter (for
                    // example -2 for the history label) and hands it to the adapter.
                    int filter = spLabelValue.get(spinnerData.get(position));
                    matchesAdapter.showFiltered(filter);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        if (Utils.isTablet(getContext())) {
            tvLabelNotSold.setText(this.getContext().getString(R.string.CededAndUnsoldSeat));
            tvLabelSold.setText(this.getContext().getString(R.string.SoldSeat));
            tvLabelNotCeded.setText(this.getContext().getString(R.string.TitleSeatBelongsToMember));
            tvConditionsFirstLine.setText(this.getContext().getString(R.string.WhatAdvantages));
            tvConditionsSecondLine.setText(String.format("%s %s", this.getContext().getString(R.string.SeeConditions), this.getContext().getString(R.string.Here)));
            tvInfo.setText(this.getContext().getString(R.string.InfoGiveupSeat));
            // On tablets the "see conditions" line opens the same conditions dialog that phones
            // reach through the adapter callback.
            tvConditionsSecondLine.setOnClickListener(v -> onConditions());
        }

        mMatchesList.setHasFixedSize(true);
        // Tablets scroll the matches horizontally, phones vertically. The fixed-size flag assumes
        // the list's own size doesn't change with its content.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), Utils.isTablet(getContext()) ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false);
        mMatchesList.setLayoutManager(layoutManager);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_partners_cede_seat;
    }

    @Override
    protected void loadData() {
        // Resets the headers before the request. updateData clears and refills them anyway.
        headers = new ArrayList<>();

        MemberPin pin = new MemberPin();
        pin.setPIN(FanDataHandler.getFanPartnerPIN());

        // Registers the request as a cancelable with the fragment, so it can be cancelled through
        // that registry.
        addCancelable(new MdpCancelable(DigitalPlatformClient.getInstance().getMembersHandler().getMemberMatchesInfo(pin, LanguageUtils.getLanguage(getContext()), new ServiceResponseListener<List<MemberSellMatch>>() {
            @Override
            public void onResponse(List<MemberSellMatch> response) {
                loading.setVisibility(View.GONE);
                // An empty response shows the no-data message instead of building an adapter.
                if (response.size() > 0) {
                    updateData(response);
                } else
                    showNoElements();
            }

            @Override
            public void onError(DigitalPlatformClientException exception) {
                // The error view is shown without setting a message, so it keeps whatever text it
                // already holds.
                showError();
            }
        })));
    }

    // Rebuilds all list and filter state from one response. It is called only with a non-empty
    // list.
    private void updateData(List<MemberSellMatch> response) {
        headers.clear();
        headers.add(this.getContext().getString(R.string.InfoGiveupSeat));
        headers.add(new String[]{this.getContext().getString(R.string.WhatAdvantages), this.getContext().getString(R.string.SeeConditions), this.getContext().getString(R.string.Here)});

        // Clearing first keeps a repeat load from duplicating labels. The map entries are simply
        // overwritten with the same values.
        spinnerData.clear();

        // Spinner order is fixed: next matches (-1), history (-2), then statuses 1, 0, 2 and 3.
        // These are the same numbers the tablet summary counts by.
        spinnerData.add(getString(R.string.NEXT_MATCHES));
        spLabelValue.put(getString(R.string.NEXT_MATCHES), -1);

        spinnerData.add(getString(R.string.HISTORY));
        spLabelValue.put(getString(R.string.HISTORY), -2);

        spinnerData.add(getString(R.string.TitleSeatBelongsToMember));
        spLabelValue.put(getString(R.string.TitleSeatBelongsToMember), 1);

        spinnerData.add(getString(R.string.CededAndUnsoldSeat));
        spLabelValue.put(getString(R.string.CededAndUnsoldSeat), 0);

        spinnerData.add(getString(R.string.SoldSeat));
        spLabelValue.put(getString(R.string.SoldSeat), 2);

        spinnerData.add(getString(R.string.BeingSold));
        spLabelValue.put(getString(R.string.BeingSold), 3);

        // Sorts the response in place by match date, earliest first. This assumes every entry has
        // a match with a date.
        Collections.sort(response, (arg0, arg1) -> arg0.getMatch().getDate().compareTo(arg1.getMatch().getDate()));

        List<Object> list = new ArrayList<>();

        // On phones the two header entries come first, so match rows start at adapter position 2.
        // The positions passed back in the callbacks are adapter positions.
        if (!Utils.isTablet(this.getContext())) {
            list.addAll(headers);
        }
        list.addAll(response);

        if (Utils.isTablet(this.getContext())) {
            int sold = 0;
            int notSold = 0;
            int notCeded = 0;
            // Only MemberSellMatch items are counted, so header entries would be skipped even if
            // present. For example, statuses [0, 2, null, 3] give notSold 1, sold 1 and notCeded
            // 1, and status 3 is not counted.
            for (Object item: list) {
                if (item instanceof MemberSellMatch) {
                    MemberSellMatch match = (MemberSellMatch) item;
                    // A missing status counts as a seat still held by the member
                    int status = match.getStatus() != null ? match.getStatus() : 1;
                    switch (status) {
                        case 0:
                            notSold++;
                            break;
                        case 1:
                            notCeded++;
                            break;
                        case 2:
                            sold++;
                            break;
                        default:
                            break;
                    }
                }
            }
            tvSold.setText(String.valueOf(sold));
            tvNotSold.setText(String.valueOf(notSold));
            tvNotCeded.setText(String.valueOf(notCeded));
        }

        // Sets the tag to 0 before selecting position 0, so the listener sees no change and does
        // not filter. The adapter then starts on its full list.
        spinner.setTag(0);
        spinner.setSelection(0);
        spinnerAdapter.notifyDataSetChanged();

        // Each load replaces the adapter, which the result handlers later notify by position.
        matchesAdapter = new CedeSeatAdapter(this.getContext(), list, this);
        mMatchesList.setAdapter(matchesAdapter);

        if (list.isEmpty()) {
            showNoElements();
        } else {
            errorView.setVisibility(View.GONE);
        }
    }

    private void showNoElements() {
        loading.setVisibility(View.GONE);
        errorView.setMessageById(R.string.NoMatchData);
        errorView.setVisibility(View.VISIBLE);
    }

    private void showError() {
        loading.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public String getViewTitle() {
        return this.getContext().getString(R.string.GiveSeatHeader);
    }

    // Confirms first; the seat request is sent only from onOk. Cancel does nothing.
    @Override
    public void cedeSeat(MemberSellMatch match, int position) {
        DecisionDialog dialog = DecisionDialog.newInstance(this.getContext().getString(R.string.TitleConfirmGiveSeat), this.getContext().getString(R.string.MessageConfirmGiveSeat), this.getContext().getString(R.string.Request), this.getContext().getString(R.string.Cancel));
        dialog.setListener(new DecisionDialog.DecisionCallback() {
            @Override
            public void onOk() {
                loading.setVisibility(View.VISIBLE);
                MemberPin pin = new MemberPin();
                pin.setPIN(FanDataHandler.getFanPartnerPIN());
                // The match and position captured here are used later to update that same row once
                // the response arrives.
                addCancelable(new MdpCancelable(DigitalPlatformClient.getInstance().getMembersHandler().putSellMemberSeat(pin, match.getIdMatchAvet(), new ServiceResponseListener<Integer>() {
                    @Override
                    public void onResponse(Integer response) {
                        loading.setVisibility(View.GONE);
                        cedeSeatResponse(response, match, position, null);
                    }

                    @Override
                    public void onError(DigitalPlatformClientException exception) {
                        loading.setVisibility(View.GONE);
                        // A failed call is reported as code 8, so the user sees the code-8 failure
                        // title and text. The exception message is not used in that case.
                        cedeSeatResponse(8, match, position, exception);
                    }
                })));
            }

            @Override
            public void onCancel() {
            }
        });
        DialogFragmentStateHandler.getInstance().showDialog(getContext(), dialog);
    }

    // Handles both outcomes of a give-up request. Code 0 sets the match status to 0 and redraws
    // its row; any other code only records a failure. In both cases the code picks the dialog
    // title and text.
    private void cedeSeatResponse(Integer response, MemberSellMatch match, int position, DigitalPlatformClientException exception) {
        // Details combine the member number, the match id and the label currently selected in the
        // spinner.
        String details = memberNumber + "," + match.getIdMatchAvet() + "," + spinner.getSelectedItem();

        if (response != null) {
            if (response == 0) {
                match.setStatus(0);
                matchesAdapter.notifyItemChanged(position);
                BITracker.trackBusinessNavigationAtOnce("GiveSeat", "GiveSeatList", null, null, details, null, null, null, null, null);
            } else {
                BITracker.trackBusinessNavigationAtOnce("GiveSeatFailed", "GiveSeatList", null, null, details, null, null, null, null, getCedeText(response));
            }

            InfoDialog dialog = InfoDialog.newInstance(getCedeTitle(response), getCedeText(response));
            DialogFragmentStateHandler.getInstance().showDialog(getContext(), dialog);
        } else {
            BITracker.trackBusinessNavigationAtOnce("GiveSeatFailed", "GiveSeatList", null, null, details, null, null, null, null, exception != null ? exception.getMessage() : null);
        }
    }

    // Code 0 gives the success title and codes 1 to 8 give the failure title. Any other code
    // returns an empty string, so the dialog shows with no title.
    private String getCedeTitle(int code) {
        String message = "";
        switch (code) {
            case 0:
                message = this.getContext().getString(R.string.GiveSeatOKTitle);
                break;
            case 1:
                message = this.getContext().getString(R.string.GiveSeatKOTitle);
                break;
            case 2:
                message = this.getContext().getString(R.string.GiveSeatKOTitle);
                break;
            case 3:
                message = this.getContext().getString(R.string.GiveSeatKOTitle);
                break;
            case 4:
                message = this.getContext().getString(R.string.GiveSeatKOTitle);
                break;
            case 5:
                message = this.getContext().getString(R.string.GiveSeatKOTitle);
                break;
            case 6:
                message = this.getContext().getString(R.string.GiveSeatKOTitle);
                break;
            case 7:
                message = this.getContext().getString(R.string.GiveSeatKOTitle);
                break;
            case 8:
                message = this.getContext().getString(R.string.GiveSeatKOTitle);
                break;
        }

        return message;
    }

    // Uses 0 as a "no match" marker, which works because generated resource ids are never 0.
    // Unknown codes therefore return an empty string.
    private String getCedeText(int code) {
        int mstring = 0;
        switch (code) {
            case 0:
                mstring = R.string.GiveSeatOKDescription;
                break;
            case 1:
                mstring = R.string.GiveSeatErrorNoSeat;
                break;
            case 2:
                mstring = R.string.GiveSeatErrorCedeNotAllowed;
                break;
            case 3:
                mstring = R.string.GiveSeatErrorStartedGame;
                break;
            case 4:
                mstring = R.string.GiveSeatErrorGameIsNotAvailable;
                break;
            case 5:
                mstring = R.string.GiveSeatErrorGameDoesntExist;
                break;
            case 6:
                mstring = R.string.GiveSeatErrorSeatHasBeenCeded;
                break;
            case 7:
                mstring = R.string.GiveSeatErrorSeatIsNotRecoverable;
                break;
            case 8:
                mstring = R.string.GiveSeatErrorIssuedSeat;
                break;
        }
        return mstring != 0 ? getString(mstring) : "";
    }

    @Override
    public void recoverSeat(MemberSellMatch match, int position) {
        DecisionDialog dialog = DecisionDialog.newInstance(this.getContext().getString(R.string.TitleConfirmRetrieve), this.getContext().getString(R.string.MessageConfirmRetrieve), this.getContext().getString(R.string.Request), this.getContext().getString(R.string.Cancel));
        dialog.setListener(new DecisionDialog.DecisionCallback() {
            @Override
            public void onOk() {
                loading.setVisibility(View.VISIBLE);
                MemberPin pin = new MemberPin();
                pin.setPIN(FanDataHandler.getFanPartnerPIN());
                addCancelable(new MdpCancelable(DigitalPlatformClient.getInstance().getMembersHandler().putRecoverMemberSeat(pin, match.getIdMatchAvet(), new ServiceResponseListener<Integer>() {
                    @Override
                    public void onResponse(Integer response) {
                        loading.setVisibility(View.GONE);
                        recoverSeatResponse(response, match, position, null);
                    }

                    @Override
                    public void onError(DigitalPlatformClientException exception) {
                        loading.setVisibility(View.GONE);
                        // A failed call is reported as code 6, the last code the recover tables
                        // know.
                        recoverSeatResponse(6, match, position, exception);
                    }
                })));
            }

            @Override
            public void onCancel() {
            }
        });
        DialogFragmentStateHandler.getInstance().showDialog(getContext(), dialog);
    }

    // Called from the adapter on phones and from the conditions text on tablets. It records the
    // member number and shows the fixed conditions text.
    @Override
    public void onConditions() {
        BITracker.trackBusinessNavigationAtOnce("OpenSeeConditions", null, null, null, memberNumber, null, null, null, null, null);
        InfoDialog dialog = InfoDialog.newInstance(getContext().getString(R.string.TitleGiveSeatConditions), getContext().getString(R.string.MessageGiveSeatConditions));
        DialogFragmentStateHandler.getInstance().showDialog(getContext(), dialog);
    }

    // Same flow as cedeSeatResponse, except that success sets the match status to 1, the value the
    // tablet summary counts as still held by the member.
    private void recoverSeatResponse(Integer response, MemberSellMatch match, int position, DigitalPlatformClientException exception) {
        String details = memberNumber + "," + match.getIdMatchAvet() + "," + spinner.getSelectedItem();
        if (response != null) {
            if (response == 0) {
                match.setStatus(1);
                matchesAdapter.notifyItemChanged(position);
                BITracker.trackBusinessNavigationAtOnce("RecoverSeat", "GiveSeatList", null, null, details, null, null, null, null, null);
            } else {
                BITracker.trackBusinessNavigationAtOnce("RecoverSeatFailed", "GiveSeatList", null, null, details, null, null, null, null, getRecoverText(response));
            }

            InfoDialog dialog = InfoDialog.newInstance(getRecoverTitle(response), getRecoverText(response));
            DialogFragmentStateHandler.getInstance().showDialog(getContext(), dialog);
        } else {
            BITracker.trackBusinessNavigationAtOnce("RecoverSeatFailed", "GiveSeatList", null, null, details, null, null, null, null, exception == null ? null : exception.getMessage());
        }
    }

    // Code 0 gives the success title, codes 1 to 6 the failure title, and anything else an empty
    // string.
    private String getRecoverTitle(int code) {
        String message = "";
        switch (code) {
            case 0:
                message = this.getContext().getString(R.string.RecoverSeatOkTitle);
                break;
            case 1:
                message = this.getContext().getString(R.string.RecoverSeatKOTitle);
                break;
            case 2:
                message = this.getContext().getString(R.string.RecoverSeatKOTitle);
                break;
            case 3:
                message = this.getContext().getString(R.string.RecoverSeatKOTitle);
                break;
            case 4:
                message = this.getContext().getString(R.string.RecoverSeatKOTitle);
                break;
            case 5:
                message = this.getContext().getString(R.string.RecoverSeatKOTitle);
                break;
            case 6:
                message = this.getContext().getString(R.string.RecoverSeatKOTitle);
                break;
        }

        return message;
    }

    // This table differs from the give-up one: the same number can mean a different message. For
    // example, 2 here maps to the started-game text, while in getCedeText 2 maps to the
    // not-allowed text.
    private String getRecoverText(int code) {
        int mstring = 0;
        switch (code) {
            case 0:
                mstring = R.string.RecoverSeatOkDescription;
                break;
            case 1:
                mstring = R.string.RecoverSeatKONoSeat;
                break;
            case 2:
                mstring = R.string.RecoverSeatKOStartedGame;
                break;
            case 3:
                mstring = R.string.RecoverSeatKOGameIsNotAvailable;
                break;
            case 4:
                mstring = R.string.RecoverSeatKOGameDoesntExist;
                break;
            case 5:
                mstring = R.string.RecoverSeatKOSeatIsNotRecoverable;
                break;
            case 6:
                mstring = R.string.RecoverSeatKOIssuedSeat;
                break;
        }
        return mstring != 0 ? getString(mstring) : "";
    }
}
