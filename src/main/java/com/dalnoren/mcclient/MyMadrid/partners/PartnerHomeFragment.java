/*
 * Builds the member home screen by loading the fan profile and then branching on membership.
 * Non-members are sent to the partner login destination, and this screen finishes. Active members
 * with no stored PIN get a non-cancelable PIN dialog; those with a PIN see their name, member
 * number and season, and their card info is fetched with the PIN. The photo, card, data and
 * virtual-office actions start disabled in initViews and are enabled only in showExtraMemberInfo,
 * once card info exists; the cede-seat view is made visible only there. Each network call is
 * wrapped in MdpCancelable and registered through addCancelable.
 */
package com.dalnoren.mcclient.MyMadrid.partners;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.base.MdpCancelable;
import com.dalnoren.mcclient.MyMadrid.browser.BrowserHandler;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable;
import com.dalnoren.mcclient.MyMadrid.navigation.AppDestinations;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanDataHandler;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.fan.Fan;
import com.microsoft.mdp.sdk.model.members.MemberCardInfo;
import com.microsoft.mdp.sdk.model.members.MemberPin;
import com.microsoft.mdp.sdk.model.members.MemberSeatInfo;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.util.HashMap;

@Trackable(name = "MemberHome")
public class PartnerHomeFragment extends RealMadridFragment implements MembersAccessDialog.EnterPinListener {

	/**
	 * Null until the loadData response stores it; the click handlers dereference it, so they must
	 * not run before that.
	 */
	Fan fan;
	/**
	 * Set either by onAccessed from the PIN dialog or by the getMemberCardInfo response; once
	 * non-null, showPartnerHome skips the fetch.
	 */
	private MemberCardInfo memberCardInfo;
	private View loading;
	private ErrorView errorView;
	private TextView mUpdatePhoto;
	private TextView mPartnerName;
	private TextView mPartnerSurname;
	private TextView mPartnerNumber;
	private TextView mPartnerNumberLbl;
	private TextView mPartnerInfo;
	private TextView mPartnerSeason;
	private TextView mPartnerViewData;
	private TextView mAccessStadiumLbl;
	private TextView mCedeSeatLbl;
	private TextView mVirtualOfficeLbl;
	private ImageView mPartnerPhoto;
	private View llCard;
	private View rlMemberdata;
	private View rlUpdatePhoto;
	private View mDataView;
	private View mCedeSeat;
	/**
	 * Spinner shown only while a virtual-office token request is in flight.
	 */
	View virtualOfficeLoading;
	View mVirtualOffice;
	
	@Override
	protected int getLayout() {
		return R.layout.activity_partners_home;
	}

	@Override
	protected void initViews(View rootView, Bundle savedInstanceState) {
		mUpdatePhoto = (TextView) rootView.findViewById(R.id.partner_photo_lbl);
		mPartnerName = (TextView) rootView.findViewById(R.id.partner_name);
		mPartnerSurname = (TextView) rootView.findViewById(R.id.partner_surname);
		mPartnerNumberLbl = (TextView) rootView.findViewById(R.id.partner_number_lbl);
		mPartnerNumber = (TextView) rootView.findViewById(R.id.partner_number);
		mPartnerInfo = (TextView) rootView.findViewById(R.id.partner_info);
		mPartnerSeason = (TextView) rootView.findViewById(R.id.partner_season);
		mPartnerViewData = (TextView) rootView.findViewById(R.id.edit_partner);
		mAccessStadiumLbl = (TextView) rootView.findViewById(R.id.access_stadium_lbl);
		mCedeSeatLbl = (TextView) rootView.findViewById(R.id.cede_seat_lbl);
		mVirtualOfficeLbl = (TextView) rootView.findViewById(R.id.access_virtual_office_lbl);
		llCard = rootView.findViewById(R.id.ll_go_to_carnet);
		rlMemberdata = rootView.findViewById(R.id.rl_edit_partner);
		rlUpdatePhoto = rootView.findViewById(R.id.rl_update_photo);
		virtualOfficeLoading = rootView.findViewById(R.id.view_virtual_office_loading);
		mDataView = rootView.findViewById(R.id.data_view);
		mVirtualOffice = rootView.findViewById(R.id.access_virtual_office);
		mCedeSeat = rootView.findViewById(R.id.cede_seat);
		mPartnerPhoto = (ImageView) rootView.findViewById(R.id.partner_photo);
		loading = rootView.findViewById(R.id.progressbar);
		errorView = (ErrorView) rootView.findViewById(R.id.error);

		mUpdatePhoto.setText(getContext().getString(R.string.UpdatePhoto));
		mPartnerNumberLbl.setText(getContext().getString(R.string.MemberIDUpper));
		mPartnerViewData.setText(getContext().getString(R.string.SeeData));
		mAccessStadiumLbl.setText(getContext().getString(R.string.SeeCard));
		mCedeSeatLbl.setText(getContext().getString(R.string.GiveupSeat));
		mVirtualOfficeLbl.setText(getContext().getString(R.string.GoVirtualOffice));
		// Hands the member number to the cede-seat screen under the "memberNumber" key.
		mCedeSeat.setOnClickListener(v -> {
			BITracker.setTriggeredBy("GiveSeatInformation", null, null, null, fan.getMemberNumber(), null);
			Bundle arguments = new Bundle();
			arguments.putString("memberNumber", fan.getMemberNumber());
			if (getNavigationHandler() != null) {
				getNavigationHandler().navigate(AppDestinations.Destination.PARTNERS_CEDE_SEAT, arguments);
			}
		});
		// Kept disabled until showExtraMemberInfo runs, so the photo screen always receives a
		// loaded memberCardInfo.
		rlUpdatePhoto.setEnabled(false);
		rlUpdatePhoto.setOnClickListener(v -> {
			BITracker.setTriggeredBy("UpdateMemberPhoto", null, null, null, fan.getMemberNumber(), null);
			Bundle arguments = new Bundle();
			arguments.putString("memberNumber", fan.getMemberNumber());
			arguments.putSerializable("memberCardInfo", memberCardInfo);
			if (getNavigationHandler() != null) {
				getNavigationHandler().navigate(AppDestinations.Destination.PARTNERS_PHOTO, arguments);
			}
		});
		llCard.setEnabled(false);
		llCard.setOnClickListener(v -> {
			BITracker.setTriggeredBy("ViewMemberCard", fan.getMemberNumber());
			// Opens the card as its own activity instead of going through the navigation handler.
			CardViewActivity.start(getContext(), memberCardInfo);
		});
		rlMemberdata.setEnabled(false);
		rlMemberdata.setOnClickListener(v -> {
			BITracker.setTriggeredBy("EditProfile");
			if (getNavigationHandler() != null) {
				getNavigationHandler().navigate(AppDestinations.Destination.PROFILE, null);
			}
		});
		mVirtualOffice.setEnabled(false);
		// Half transparency marks the button as inactive until showExtraMemberInfo restores alpha
		// 1.
		mVirtualOffice.setAlpha(0.5f);
		mVirtualOffice.setOnClickListener(v -> {
			// Disabling the button first stops a second token request while one runs; both
			// callbacks hide the spinner and enable it again.
			mVirtualOffice.setEnabled(false);
			virtualOfficeLoading.setVisibility(View.VISIBLE);
			MemberPin memberPin = new MemberPin();
			memberPin.setPIN(FanDataHandler.getFanPartnerPIN());
			addCancelable(new MdpCancelable(DigitalPlatformClient.getInstance().getMembersHandler().postAcquireToken(memberPin, new ServiceResponseListener<String>() {
				@Override
				public void onResponse(String s) {
					BITracker.setTriggeredBy("VirtualOffice", null, null, null, fan.getMemberNumber(), null);
					HashMap<String, String> headers = new HashMap<>();
					// The token returned for the PIN is sent as the OASAuthentication header when
					// the member office URL is opened.
					headers.put("OASAuthentication", s);
					BrowserHandler.openBrowser(getContext(), AppConfigurationHandler.getInstance().getUrlMemberOffice(), headers);
					virtualOfficeLoading.setVisibility(View.GONE);
					mVirtualOffice.setEnabled(true);
				}

				@Override
				public void onError(DigitalPlatformClientException e) {
					virtualOfficeLoading.setVisibility(View.GONE);
					mVirtualOffice.setEnabled(true);
				}
			})));
		});
	}

	@Override
	protected void loadData() {
		FanDataHandler.getFan(getContext(), new ServiceResponseListener<Fan>() {
			@Override
			public void onResponse(Fan fan) {
				// Skips the result if the fragment is no longer attached to an activity.
				if(getActivity() != null){
					PartnerHomeFragment.this.fan = fan;
					// A null active flag counts as not active and takes the login branch.
					if (PartnerHomeFragment.this.fan.getIsActiveMember() != null && PartnerHomeFragment.this.fan.getIsActiveMember()) {
						// With no stored PIN, the dialog reports back to this fragment, through
						// onAccessed with card info or through onCancel. Making it non-cancelable
						// stops it being dismissed with back or an outside touch.
						if (FanDataHandler.getFanPartnerPIN() == null) {
							MembersAccessDialog membersAccessDialog = new MembersAccessDialog();
							membersAccessDialog.setListener(PartnerHomeFragment.this);
							membersAccessDialog.setCancelable(false);
							DialogFragmentStateHandler.getInstance().showDialog(getActivity(), membersAccessDialog);

						} else {
							showPartnerHome();
						}
					} else {
						// Closes this screen before sending the user to partner login.
						finish(false);
						if (getNavigationHandler() != null) {
							getNavigationHandler().navigate(AppDestinations.Destination.PARTNERS_LOGIN, null);
						}
					}
                }
			}

			@Override
			public void onError(DigitalPlatformClientException e) {
				// Hides the spinner so the error view is not shown under it.
				loading.setVisibility(View.GONE);
				showError();
			}
		});
	}

	/**
	 * Requires fan to be set; callers reach it only after loadData has stored it.
	 */
	private void showPartnerHome() {
		mDataView.setVisibility(View.VISIBLE);

		mPartnerNumber.setText(fan.getMemberNumber());

		// Phones split the name and the surname across two views, adding the second surname when
		// present. Tablets put all three in one view, with nulls replaced by empty text, e.g.
		// "Ana", "Ruiz", null gives "Ana Ruiz " with a trailing space.
		if (!Utils.isTablet(getContext())) {
			mPartnerName.setText(fan.getName());
			String surname = fan.getSurname();
			if (fan.getSecondName() != null) {
				surname = fan.getSurname() + " " + fan.getSecondName();
			}
			mPartnerSurname.setText(surname);
		} else {
			mPartnerName.setText(String.format("%s %s %s",
					fan.getName() != null ? fan.getName() : "",
					fan.getSurname() != null ? fan.getSurname() : "",
					fan.getSecondName() != null ? fan.getSecondName() : ""));
		}

		// A season that parses as an integer N becomes "N/N+1", e.g. "10" becomes "10/11"; other
		// text is kept as is, and null shows as empty.
		String season = AppConfigurationHandler.getInstance().getSeason(requireContext());
		if(season != null && !season.isEmpty()){
			Integer value = Utils.getIntegerFromString(season);
			if(value != null) {
				value++;
				season += "/" + value;
			}
		}

		mPartnerSeason.setText(String.format("%s %s", getString(R.string.SeasonUpper), season != null ? season : ""));

		// Card info already exists when the PIN dialog supplied it through onAccessed, so only the
		// PIN-stored path fetches it here.
		if (memberCardInfo == null) {
			MemberPin memberPin = new MemberPin();
			memberPin.setPIN(FanDataHandler.getFanPartnerPIN());
			addCancelable(new MdpCancelable(DigitalPlatformClient.getInstance().getMembersHandler().getMemberCardInfo(memberPin, new ServiceResponseListener<MemberCardInfo>() {
				@Override
				public void onResponse(MemberCardInfo memberCardInfo) {
					// Cached so the photo and card actions and later showPartnerHome calls reuse
					// it without a new request.
					PartnerHomeFragment.this.memberCardInfo = memberCardInfo;
					showExtraMemberInfo();
				}

				@Override
				public void onError(DigitalPlatformClientException e) {
					loading.setVisibility(View.GONE);
					showError();
				}
			})));
		} else {
			showExtraMemberInfo();
		}
	}

	private void showExtraMemberInfo() {
		loading.setVisibility(View.GONE);
		String info = getContext().getString(R.string.SinAbono);
		// A seat counts only for sport 1 with non-empty vomitory, row, seat and sector. Any such
		// entry switches the text to the with-pass string and shows cede seat. The loop does not
		// stop at the first match, but the result is the same.
		if (memberCardInfo.getSeatInfo() != null && memberCardInfo.getSeatInfo().size() > 0) {
			for (MemberSeatInfo seatInfo : memberCardInfo.getSeatInfo()) {
				if (seatInfo.getSport() != null && seatInfo.getSport() == 1
						&& seatInfo.getVomitory() != null && !seatInfo.getVomitory().isEmpty()
						&& seatInfo.getRow() != null && !seatInfo.getRow().isEmpty()
						&& seatInfo.getSeat() != null && !seatInfo.getSeat().isEmpty()
						&& seatInfo.getSector() != null && !seatInfo.getSector().isEmpty()) {
					info = getContext().getString(R.string.ConAbono);
					mCedeSeat.setVisibility(View.VISIBLE);
				}
			}
		}
		// Card info now exists, so every action that depends on it is enabled and shown at full
		// opacity.
		mVirtualOffice.setEnabled(true);
		mVirtualOffice.setAlpha(1f);
		rlUpdatePhoto.setEnabled(true);
		llCard.setAlpha(1f);
		llCard.setEnabled(true);
		rlMemberdata.setEnabled(true);

		// decodeByteArray returns null for bytes it cannot decode, which clears the image view.
		if (memberCardInfo.getPicture() != null) {
			Bitmap bmp = BitmapFactory.decodeByteArray(memberCardInfo.getPicture(), 0, memberCardInfo.getPicture().length);
			mPartnerPhoto.setImageBitmap(bmp);
		}

		mPartnerInfo.setText(info);
	}

	private void showError() {
		errorView.setVisibility(View.VISIBLE);
	}

	@Override
	public String getViewTitle() {
		return getContext().getString(R.string.MembersHeader);
	}

	@Override
	public void onAccessed(MemberCardInfo memberCardInfo) {
		// Records the move from the PIN request to this screen, keyed by member number.
		BITracker.trackBusinessNavigationAtOnce("RequestPin", "MemberHome",
				null, null, fan.getMemberNumber(), null,
				null, null, null, null);
		this.memberCardInfo = memberCardInfo;
		showPartnerHome();
	}

	@Override
	public void onCancel() {
		// Leaving the PIN dialog closes the member area, since nothing here can be shown without a
		// PIN.
		finish();
	}

}
