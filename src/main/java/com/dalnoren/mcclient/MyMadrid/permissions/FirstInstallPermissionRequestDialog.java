/*
 * Shows a first-install dialog listing camera, location and, only when Google Play services is
 * unavailable and phone state isn't granted, a phone-state row; tapping a row requests that
 * permission and a help icon expands its explanation. canShow decides whether the dialog is worth
 * opening at all. onCreate builds the PermissionsHandler before onDataViewCreated binds the views.
 * Rows already granted get a check drawable and lose their click listener, and onPermissionsResult
 * repeats that marking when a request comes back granted. Explanation heights are measured once
 * after the first layout, then the texts are hidden and animated open or shut by
 * toggleExplanation.
 */
package com.dalnoren.mcclient.MyMadrid.permissions;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SettingsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.SimpleAnimatorListener;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;

import java.util.List;

public class FirstInstallPermissionRequestDialog extends RealMadridDialogContainerView implements View.OnClickListener, PermissionsRequestListener {

    /**
     * Created in onCreate and reused for every row tap, so its cached request fragment is shared
     * across requests.
     */
    private PermissionsHandler mPermissionsHandler;

    private TextView tvTitle;
    private TextView tvDescription;

    private TextView tvCamera;
    private TextView tvLocation;
    private TextView tvPhone;

    private TextView tvCameraExplanation;
    private TextView tvLocationExplanation;
    private TextView tvPhoneExplanation;

    private View viewCameraHelp;
    private View viewLocationHelp;
    private View viewPhoneHelp;

    private View viewPhoneContainer;

    private View viewCameraTextContainer;
    private View viewLocationTextContainer;
    private View viewPhoneTextContainer;

    /**
     * Measured heights of the explanation texts, filled by the runnables posted in
     * onDataViewCreated; they stay 0 until those runnables have run.
     */
    private int tvCameraExplanationHeight = 0;
    private int tvLocationExplanationHeight = 0;
    private int tvPhoneExplanationHeight = 0;

    /**
     * True only when Google Play services doesn't report SUCCESS and READ_PHONE_STATE is not yet
     * granted; both canShow and the phone row's visibility depend on it.
     */
    private static boolean shouldShowPhonePermission(Context context) {
        return (!isGooglePlayServicesAvailable(context) && !PermissionsHandler.isGranted(context, Permission.PHONE_STATE.getId()));
    }

    /**
     * Needs the first-install flag plus at least one missing item: camera, fine or coarse location
     * ungranted, or the phone row needed. E.g. on first install with camera and both locations
     * granted and Play services present, this returns false.
     */
    public static boolean canShow(Context context) {
        return (SettingsHandler.isFirstInstall(context) &&
                (!PermissionsHandler.areGranted(context, new String[]{
                        Permission.CAMERA.getId(),
                        Permission.FINE_LOCATION.getId(),
                        Permission.COARSE_LOCATION.getId()}) || shouldShowPhonePermission(context)));
    }

    private static boolean isGooglePlayServicesAvailable(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    @Override
    public int getDataContainer() {
        return R.layout.dialog_first_install_permissions_request;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPermissionsHandler = new PermissionsHandler();
    }

    /**
     * Overridden with an empty body, so closing this dialog does nothing extra here.
     */
    @Override
    protected void sendCloseEvent() {

    }

    @Override
    public void onDataViewCreated(View rootView) {
        tvTitle = (TextView) rootView.findViewById(R.id.tvTitle);
        tvDescription = (TextView) rootView.findViewById(R.id.tvDescription);
        tvCamera = (TextView) rootView.findViewById(R.id.tvCamera);
        tvLocation = (TextView) rootView.findViewById(R.id.tvLocation);
        tvPhone = (TextView) rootView.findViewById(R.id.tvPhone);
        tvCameraExplanation = (TextView) rootView.findViewById(R.id.tvCameraExplanation);
        tvLocationExplanation = (TextView) rootView.findViewById(R.id.tvLocationExplanation);
        tvPhoneExplanation = (TextView) rootView.findViewById(R.id.tvPhoneExplanation);
        viewCameraHelp = rootView.findViewById(R.id.ivCameraHelp);
        viewLocationHelp = rootView.findViewById(R.id.ivLocationHelp);
        viewPhoneHelp = rootView.findViewById(R.id.ivPhoneHelp);
        viewPhoneContainer = rootView.findViewById(R.id.rlPhoneContainer);
        viewCameraTextContainer = rootView.findViewById(R.id.cameraContainer);
        viewLocationTextContainer = rootView.findViewById(R.id.locationContainer);
        viewPhoneTextContainer = rootView.findViewById(R.id.phoneContainer);
        tvTitle.setText(getActivity().getString(R.string.PermissionRequestTitle));
        tvDescription.setText(getActivity().getString(R.string.PermissionRequestDescription));
        tvCamera.setText(getActivity().getString(R.string.PermissionCameraItem));
        tvLocation.setText(getActivity().getString(R.string.PermissionLocationItem));
        tvPhone.setText(getActivity().getString(R.string.PermissionPhoneItem));

        tvCameraExplanation.setText(getActivity().getString(R.string.CameraPermissionRequestDescription));
        tvLocationExplanation.setText(getActivity().getString(R.string.LocationPermissionRequestDescription));
        tvPhoneExplanation.setText(getActivity().getString(R.string.PhonePermissionRequestDescription));
        viewCameraTextContainer.setOnClickListener(this);
        viewLocationTextContainer.setOnClickListener(this);
        viewPhoneTextContainer.setOnClickListener(this);
        viewCameraHelp.setOnClickListener(this);
        viewLocationHelp.setOnClickListener(this);
        viewPhoneHelp.setOnClickListener(this);

        // An already-granted row shows its icon with a filled check on the right and drops its
        // click listener, so tapping it starts no request; its help icon stays active.
        if (PermissionsHandler.isGranted(requireActivity(), Permission.CAMERA.getId())) {
            tvCamera.setCompoundDrawables(getBoundedDrawable(R.drawable.ic_camera_blue), null, getBoundedDrawable(R.drawable.ic_checked_fill), null);
            viewCameraTextContainer.setOnClickListener(null);
        }

        // Location counts as granted only when both fine and coarse are granted.
        if (PermissionsHandler.areGranted(requireActivity(), PermissionGroup.LOCATION.getPermissionsIds())) {
            tvLocation.setCompoundDrawables(getBoundedDrawable(R.drawable.ic_location), null, getBoundedDrawable(R.drawable.ic_checked_fill), null);
            viewLocationTextContainer.setOnClickListener(null);
        }

        if (shouldShowPhonePermission(requireActivity())) {
            viewPhoneContainer.setVisibility(View.VISIBLE);

            // Posting waits until after layout so getHeight returns the measured height; the text
            // is then hidden and that height becomes the animation target.
            tvPhoneExplanation.post(() -> {
                tvPhoneExplanationHeight = tvPhoneExplanation.getHeight();
                tvPhoneExplanation.setVisibility(View.GONE);
            });

            if (PermissionsHandler.isGranted(requireActivity(), Permission.PHONE_STATE.getId())) {
                tvPhone.setCompoundDrawables(getBoundedDrawable(R.drawable.ic_phone), null, getBoundedDrawable(R.drawable.ic_checked_fill), null);
                viewPhoneTextContainer.setOnClickListener(null);
            }
        }

        // Same measure-then-hide step for the camera and location explanations.
        tvCameraExplanation.post(() -> {
            tvCameraExplanationHeight = tvCameraExplanation.getHeight();
            tvCameraExplanation.setVisibility(View.GONE);
        });

        tvLocationExplanation.post(() -> {
            tvLocationExplanationHeight = tvLocationExplanation.getHeight();
            tvLocationExplanation.setVisibility(View.GONE);
        });

        setGenericButtons(requireActivity().getString(R.string.Close), null);
    }

    /**
     * Animates the layout height between 0 and viewHeight, writing each frame into LayoutParams
     * and requesting layout. E.g. opening with viewHeight 120 sets VISIBLE first, then runs 0 to
     * 120; closing runs 120 to 0 and sets GONE only at animation end, so the collapse stays
     * visible.
     */
    private void toggleExplanation(View view, int viewHeight, boolean isVisible) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(isVisible ? 0 : viewHeight, !isVisible ? 0 : viewHeight);
        valueAnimator.addUpdateListener(animation -> {
            view.getLayoutParams().height = (int) animation.getAnimatedValue();
            view.requestLayout();
        });

        if (isVisible) {
            view.setVisibility(View.VISIBLE);
        } else {
            valueAnimator.addListener(new SimpleAnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    view.setVisibility(View.GONE);
                }
            });
        }

        valueAnimator.start();
    }

    @Override
    public void onClick(View view) {
        // Row containers start a request with this dialog as listener; a help icon opens its
        // explanation when it isn't VISIBLE and closes it otherwise.
        switch (view.getId()) {
            case R.id.cameraContainer:
                mPermissionsHandler.requestPermission(requireActivity(), Permission.CAMERA.getId(), this);
                break;
            case R.id.locationContainer:
                // Both location ids go in one call, so they come back in one result list.
                mPermissionsHandler.requestPermissions(requireActivity(), PermissionGroup.LOCATION.getPermissionsIds(), this);
                break;
            case R.id.phoneContainer:
                mPermissionsHandler.requestPermission(requireActivity(), Permission.PHONE_STATE.getId(), this);
                break;
            case R.id.ivCameraHelp:
                toggleExplanation(tvCameraExplanation, tvCameraExplanationHeight, !(tvCameraExplanation.getVisibility() == View.VISIBLE));
                break;
            case R.id.ivLocationHelp:
                toggleExplanation(tvLocationExplanation, tvLocationExplanationHeight, !(tvLocationExplanation.getVisibility() == View.VISIBLE));
                break;
            case R.id.ivPhoneHelp:
                toggleExplanation(tvPhoneExplanation, tvPhoneExplanationHeight, !(tvPhoneExplanation.getVisibility() == View.VISIBLE));
                break;
        }
    }

    @Override
    public void onPermissionsResult(List<PermissionResult> result) {
        // The result may arrive after the dialog has detached; returning early avoids
        // requireActivity in getBoundedDrawable.
        if (getActivity() == null)
            return;

        // Rows change only when every result is granted; an empty or partly denied list leaves
        // them as they were.
        if (PermissionsHandler.areAllResultsGranted(result)) {
            // Camera and phone are matched on the first result only, as each is requested alone;
            // location matches if any result id is in the group.
            PermissionResult permissionResult = result.get(0);

            if (permissionResult.getPermission().equals(Permission.CAMERA.getId())) {
                tvCamera.setCompoundDrawables(getBoundedDrawable(R.drawable.ic_camera_blue), null, getBoundedDrawable(R.drawable.ic_checked_fill), null);
                viewCameraTextContainer.setOnClickListener(null);
            }

            if (PermissionGroup.resultsBelongsToGroup(result, PermissionGroup.LOCATION)) {
                tvLocation.setCompoundDrawables(getBoundedDrawable(R.drawable.ic_location), null, getBoundedDrawable(R.drawable.ic_checked_fill), null);
                viewLocationTextContainer.setOnClickListener(null);
            }

            if (permissionResult.getPermission().equals(Permission.PHONE_STATE.getId())) {
                tvPhone.setCompoundDrawables(getBoundedDrawable(R.drawable.ic_phone), null, getBoundedDrawable(R.drawable.ic_checked_fill), null);
                viewPhoneTextContainer.setOnClickListener(null);
            }
        }
    }

    /**
     * Bounds the drawable to a 24 dp square in pixels, since setCompoundDrawables draws with the
     * bounds already set; a null drawable is returned as is.
     */
    private Drawable getBoundedDrawable(int drawable) {
        Drawable dr = ContextCompat.getDrawable(requireActivity(), drawable);

        if (dr != null) {
            int drawableSize = SizeUtils.getDpSizeInPixels(requireActivity(), 24);
            Rect drawableBounds = new Rect(0, 0, drawableSize, drawableSize);
            dr.setBounds(drawableBounds);
        }

        return dr;
    }
}
