/*
 * Shows a member's seat details for the season together with an access-pass QR image fetched from
 * the digital platform. newInstance puts the card info and fan number into the fragment arguments,
 * and onCreate reads them back. onDataViewCreated fills the labels and the first seat entry, then
 * starts the access-pass request with the partner PIN held by FanDataHandler, using this dialog as
 * the listener. onResponse draws the returned QR bytes and hides the loading view, while onError
 * only hides it. onDestroy cancels the request if one was started.
 */
package com.dalnoren.mcclient.MyMadrid.partners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanDataHandler;
import com.dalnoren.mcclient.MyMadrid.utils.interfaces.Cancelable;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.members.MemberAccessPass;
import com.microsoft.mdp.sdk.model.members.MemberCardInfo;
import com.microsoft.mdp.sdk.model.members.MemberPin;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

public class MatchQRDialog extends RealMadridDialogContainerView implements ServiceResponseListener<MemberAccessPass> {

    /**
     * Argument key shared by newInstance (write) and onCreate (read); the card info travels as a
     * Serializable.
     */
    public static final String EXTRA_MEMBER_INFO = "memberInfo";
    public static final String EXTRA_MEMBER_NUMBER = "memberNumber";
    /**
     * Set only from the arguments in onCreate; stays null when the dialog is created without
     * arguments, which onDataViewCreated guards against.
     */
    MemberCardInfo memberCardInfo;
    TextView tvWeek, tvVomitory, tvVomVal, tvSector, tvSectVal, tvRow, tvRowVal, tvSeat, tvSeatVal, tvSocioDesc, tvSocio;
    ImageView ivQRCode;
    Button btClose;
    private String fanNumber;
    private View loading;

    /**
     * Handle to the pending access-pass call; it stays null unless a first seat entry exists,
     * hence the null check in onDestroy.
     */
    private Cancelable request;

    /**
     * Factory that carries both values through the arguments bundle, so they are read again in
     * onCreate if the fragment is recreated by the framework.
     */
    public static MatchQRDialog newInstance(String fanNumber, MemberCardInfo memberCardInfo) {
        MatchQRDialog dialog = new MatchQRDialog();
        Bundle args = new Bundle();
        args.putSerializable(MatchQRDialog.EXTRA_MEMBER_INFO, memberCardInfo);
        args.putString(MatchQRDialog.EXTRA_MEMBER_NUMBER, fanNumber);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fields keep their defaults (null) when no arguments were set.
        if (getArguments() != null) {
            memberCardInfo = (MemberCardInfo) getArguments().getSerializable(EXTRA_MEMBER_INFO);
            fanNumber = getArguments().getString(EXTRA_MEMBER_NUMBER);
        }
    }

    @Override
    public void onDataViewCreated(View rootView) {
        tvWeek = rootView.findViewById(R.id.tv_season);
        tvVomitory = rootView.findViewById(R.id.tv_vomitorium);
        tvVomVal = rootView.findViewById(R.id.tv_vomitorium_value);
        tvSector = rootView.findViewById(R.id.tv_sector);
        tvSectVal = rootView.findViewById(R.id.tv_sector_value);
        tvRow = rootView.findViewById(R.id.tv_row);
        tvRowVal = rootView.findViewById(R.id.tv_row_value);
        tvSeat = rootView.findViewById(R.id.tv_seat);
        tvSeatVal = rootView.findViewById(R.id.tv_seat_value);
        ivQRCode = rootView.findViewById(R.id.iv_qrcode);
        tvSocioDesc = rootView.findViewById(R.id.tv_socio_desc);
        tvSocio = rootView.findViewById(R.id.tv_num_socio);

        loading = rootView.findViewById(R.id.loading);
        btClose = rootView.findViewById(R.id.bt_close);

        tvSocioDesc.setText(getContext().getString(R.string.NMemberUpper));
        tvVomitory.setText(getContext().getString(R.string.VOMITORY));
        tvSector.setText(getContext().getString(R.string.SECTOR));
        tvRow.setText(getContext().getString(R.string.ROW));
        tvSeat.setText(getContext().getString(R.string.SEAT));
        btClose.setText(getContext().getString(R.string.Close));

        // The PIN comes from FanDataHandler, where MembersAccessDialog stores it after a
        // successful re-authentication, so this dialog expects that step to have run first.
        MemberPin memberPin = new MemberPin();
        String pin = FanDataHandler.getFanPartnerPIN();
        memberPin.setPIN(pin);

        // Seat fields are filled and the QR request is sent only when the first seat entry is
        // present; otherwise the seat views keep their layout text and no request is made.
        if (memberCardInfo != null && memberCardInfo.getSeatInfo() != null && !memberCardInfo.getSeatInfo().isEmpty()) {
            if (memberCardInfo.getSeatInfo().get(0) != null) {
                String season = AppConfigurationHandler.getInstance().getSeason(requireContext());
                // Turns a numeric season into a two-year span, e.g. "10" gives numSeason 10 and
                // then "10/11"; a value that Utils.getIntegerFromString cannot parse is shown
                // unchanged.
                if (season != null && !season.isEmpty()) {
                    Integer numSeason = Utils.getIntegerFromString(season);
                    if (numSeason != null) {
                        season += "/" + (numSeason + 1);
                    }
                }
                // Shown as the season label, a space, the season and a trailing space.
                tvWeek.setText(String.format("%s %s ", getContext().getString(R.string.Season), season));
                tvVomVal.setText(memberCardInfo.getSeatInfo().get(0).getVomitory());
                tvSeatVal.setText(memberCardInfo.getSeatInfo().get(0).getSeat());
                tvRowVal.setText(memberCardInfo.getSeatInfo().get(0).getRow());
                tvSectVal.setText(memberCardInfo.getSeatInfo().get(0).getSector());
                tvSeatVal.setText(memberCardInfo.getSeatInfo().get(0).getSeat());
                tvSocio.setText(fanNumber);

                // Wrapped in MdpCancelable so onDestroy can cancel it through the Cancelable
                // interface; the result arrives in onResponse or onError below.
                request = new MdpCancelable(DigitalPlatformClient.getInstance().getMembersHandler().getMemberAccessPass(memberPin, this));
            }
        }

        // Dismisses only; the analytics event is produced by sendCloseEvent.
        btClose.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected void sendCloseEvent() {
        // Records the close of the QR view as a navigation from "ViewMemberQRCode" to
        // "MemberHome", tagged with the fan number.
        BITracker.trackBusinessNavigationAtOnce(
                "CloseMemberQRCode",
                "ViewMemberQRCode",
                null,
                null,
                fanNumber,
                null,
                "MemberHome",
                null,
                null,
                null);
    }

    @Override
    public void onResponse(MemberAccessPass memberAccessPass) {
        // The QR comes as encoded image bytes; BitmapFactory returns null for bytes it cannot
        // decode, which leaves the image view empty.
        if (memberAccessPass.getQR() != null) {
            Bitmap bmQR = BitmapFactory.decodeByteArray(memberAccessPass.getQR(), 0, memberAccessPass.getQR().length);
            ivQRCode.setImageBitmap(bmQR);
        }
        // The loading indicator is hidden whether or not a QR image was received.
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onError(DigitalPlatformClientException e) {
        loading.setVisibility(View.GONE);
    }

    @Override
    public int getDataContainer() {
        // Layout whose views onDataViewCreated looks up by id.
        return R.layout.match_qr_dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the access-pass request so its listener is not left pending after the dialog is
        // destroyed.
        if (request != null) {
            request.cancel();
        }
    }
}
