/*
 * Lets a member replace the photo on their card: it shows the current picture from a serialized
 * MemberCardInfo argument, takes a new image from the camera or gallery, shrinks it when large,
 * and uploads it as PNG bytes with the fan PIN through the digital platform client. The picker is
 * a SelectPhotoDialog that calls back into onCamera or onGallery, which launch intents whose
 * results return to onActivityResult under two request codes. The pending image lives in newAvatar
 * and the original in memberAvatar, so cancel can restore it. Upload shows a blocking overlay,
 * then a result dialog whose dismissal finishes the screen.
 */
package com.dalnoren.mcclient.MyMadrid.partners;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.activities.RealMadridFragment;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.insights.internal.Trackable;
import com.dalnoren.mcclient.MyMadrid.permissions.Permission;
import com.dalnoren.mcclient.MyMadrid.permissions.PermissionsHandler;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.InfoDialog;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.FanDataHandler;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.views.RealMadridDialogContainerView;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.base.EmptyResponse;
import com.microsoft.mdp.sdk.model.members.MemberAvatar;
import com.microsoft.mdp.sdk.model.members.MemberCardInfo;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;

/**
 * Tagged with the same screen name that is passed as the second argument to the BI tracker calls
 * below.
 */
@Trackable(name = "UpdatePhotoMember")
public class PartnerUpdatePhotoFragment extends RealMadridFragment implements SelectPhotoDialog.SelectPhotoDialogListener{

    /**
     * Argument key under which the caller passes the serialized MemberCardInfo that onCreate
     * reads.
     */
    public static final String EXTRA_CARD_INFO = "memberCardInfo";


    ProgressBar loading;
    ErrorView errorView;
    private PermissionsHandler mPermissionsHandler;

    TextView mPhotoRevision;
    TextView mPhotoHeader;
    TextView mPhotoSelectLbl;
    TextView mPhotoInfo;
    TextView mPhotoMoreInfo;
    TextView mPhotoSelectedConfirmation;
    ImageView mPartnerPhoto;
    Button mPhotoUpload;
    Button mCancel;

    ImageView mPhotoSelect;

    /**
     * Image waiting to be uploaded; null means nothing has been picked, and both the cancel and
     * upload handlers do nothing in that case.
     */
    Bitmap newAvatar = null;
    /**
     * Picture decoded from the card in loadData; cancel puts it back, and it stays null when the
     * card carries no picture.
     */
    private Bitmap memberAvatar = null;

    private MemberCardInfo memberCardInfo;

    /**
     * Read from the "memberNumber" argument and used only as a field in the BI tracking calls.
     */
    String memberNumber;

    /**
     * These two codes tell camera results from gallery results apart in onActivityResult; any
     * other code is ignored there.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1888;
    static final int REQUEST_IMAGE_SELECT = 1889;
    /**
     * Serves both as the size limit in kilobytes and as the longest side in pixels when an image
     * is scaled down.
     */
    static final int MAX_SIZE_IMG = 512;

    /**
     * Overlay made visible during an upload so further taps are blocked; only the error path hides
     * it again.
     */
    private View viewPreventClick;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, memberNumber and memberCardInfo stay null and loadData shows no
        // photo.
        if (getArguments() != null) {

            memberNumber = getArguments().getString("memberNumber");
            memberCardInfo = (MemberCardInfo) getArguments().getSerializable(EXTRA_CARD_INFO);
        }
        mPermissionsHandler = new PermissionsHandler();


    }



    @Override
    protected void initViews(View view, Bundle savedInstanceState) {

            mPhotoRevision = (TextView) view.findViewById(R.id.photo_info_revision);
            mPhotoHeader = (TextView) view.findViewById(R.id.photo_header);
            mPhotoSelectLbl = (TextView) view.findViewById(R.id.partner_photo_lbl);
            mPhotoInfo = (TextView) view.findViewById(R.id.photo_info);
            mPhotoMoreInfo = (TextView) view.findViewById(R.id.photo_more_info);
            mPhotoUpload = (Button) view.findViewById(R.id.upload_photo);
            mCancel = (Button) view.findViewById(R.id.cancel);
            viewPreventClick = view.findViewById(R.id.view_click_prevent);
            mPhotoSelectedConfirmation = (TextView) view.findViewById(R.id.partner_photo_selected_confirmation);
            mPartnerPhoto = (ImageView) view.findViewById(R.id.partner_photo);
            mPhotoSelect = (ImageView) view.findViewById(R.id.partner_photo_select);

        loading = (ProgressBar) view.findViewById(R.id.progressbar);

        //Inicialización del errorView
        errorView = (ErrorView) view.findViewById(R.id.error);
        errorView.setCancelable(true);

        mPhotoRevision.setText(getContext().getString(R.string.MessageDescriptionUpdatePhotoMembers));
        mPhotoHeader.setText(getContext().getString(R.string.UpdatePhotoMemberTitle));
        mPhotoMoreInfo.setText(getContext().getString(R.string.MoreInfoMembers));
        mPhotoSelectLbl.setText(getContext().getString(R.string.ChooseFile));
        mPhotoUpload.setText(getContext().getString(R.string.UploadImage));
        mCancel.setText(getContext().getString(R.string.Cancel));
        mPhotoInfo.setText(getContext().getString(R.string.UpdatePhotoMemberFooter));
        mPhotoSelectedConfirmation.setText(getContext().getString(R.string.UploadImageMembersOk));

        // Passing this fragment as the listener makes the dialog's camera and gallery choices come
        // back to onCamera and onGallery.
        mPhotoSelect.setOnClickListener(v -> {
            final DialogFragment selectImageDialog = SelectPhotoDialog.newInstance(this);
            selectImageDialog.show(getContext().getSupportFragmentManager(), null);
        });
        mPhotoMoreInfo.setOnClickListener(v->{
            RealMadridDialogContainerView dialog = InfoDialog.newInstance(getContext().getString(R.string.MessageDescriptionUpdatePhotoMembers));
            DialogFragmentStateHandler.getInstance().showDialog(getContext(), dialog);
        });
        // Discards the pending image, restores the card photo and disables both buttons until
        // onActivityResult enables them for a new image.
        mCancel.setOnClickListener(v-> {
            if (newAvatar != null) {
                newAvatar = null;
                mPhotoUpload.setEnabled(false);
                mCancel.setEnabled(false);
                mPhotoSelectedConfirmation.setVisibility(View.GONE);
                mPartnerPhoto.setImageBitmap(memberAvatar);
            }
        });

        mPhotoUpload.setOnClickListener(v -> {
            if (newAvatar != null) {

                // On success the overlay and spinner stay visible, because dismissing the result
                // dialog finishes the screen anyway.
                viewPreventClick.setVisibility(View.VISIBLE);
                loading.setVisibility(View.VISIBLE);

                MemberAvatar model = createAvatarModel(newAvatar);
                DigitalPlatformClient.getInstance().getMembersHandler().putUploadMemberAvatar(model, new
                  ServiceResponseListener<EmptyResponse>() {
                      @Override
                      public void onResponse(EmptyResponse empty) {
                          BITracker.trackBusinessNavigationAtOnce("SendMemberPhoto", "UpdatePhotoMember", null, null, memberNumber, null, null,null, null, null);
                            RealMadridDialogContainerView dialog = InfoDialog.newInstance(getContext().getString(R.string.TitleUploadPhotoMembersOk), getContext().getString(R.string.MessageUploadPhotoMembersOk));
                            dialog.setOnDismissListener(v-> {
                                finish();
                            });
                            DialogFragmentStateHandler.getInstance().showDialog(getContext(), dialog);
                      }

                      @Override
                      public void onError(DigitalPlatformClientException e)
                      {
                          // Failures are tracked with the exception message in the last slot; this
                          // result dialog also finishes the screen when dismissed.
                          BITracker.trackBusinessNavigationAtOnce("SendMemberPhotoFailed", "UpdatePhotoMember", null, null, memberNumber, null, null, null, null, e.getMessage());
                          RealMadridDialogContainerView dialog = InfoDialog.newInstance(getContext().getString(R.string.TitleUploadPhotoMembersKO), getContext().getString(R.string.MessageUploadPhotoMembersKO));
                          dialog.setOnDismissListener(v-> {
                              finish();
                          });
                          DialogFragmentStateHandler.getInstance().showDialog(getContext(), dialog);
                          viewPreventClick.setVisibility(View.GONE);
                          loading.setVisibility(View.GONE);
                          errorView.setVisibility(View.VISIBLE);
                      }
          });
            }
        });
    }

    @Override
    protected void loadData()
    {
        // Both the card and its picture bytes must be present; otherwise the image view keeps its
        // layout default.
        if (memberCardInfo != null && memberCardInfo.getPicture() != null)
        {
                    memberAvatar = BitmapFactory.decodeByteArray(memberCardInfo.getPicture(), 0, memberCardInfo.getPicture().length);
                    mPartnerPhoto.setImageBitmap(memberAvatar);
        }
    }

    /**
     * Opens a system chooser for any image type, started from the host activity with
     * REQUEST_IMAGE_SELECT.
     */
    private void chooseAvatar(){
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        getActivity().startActivityForResult(Intent.createChooser(intent, getActivity().getString(R.string.PickPhoto)), REQUEST_IMAGE_SELECT);
    }

    /**
     * Launches capture only when some installed app handles it; otherwise the tap does nothing.
     * Without an output URI the camera returns a small bitmap in the "data" extra, read in
     * onActivityResult.
     */
    private void captureAvatar() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //Si la camara tiene opciones de hacer la foto
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            getActivity().startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_IMAGE_CAPTURE || requestCode == REQUEST_IMAGE_SELECT){
            try {
                if(resultCode == Activity.RESULT_OK){
                    loading.setVisibility(View.VISIBLE);
                    if (requestCode == REQUEST_IMAGE_CAPTURE){
                        newAvatar = (Bitmap) data.getParcelableExtra("data");
                    }
                    if (requestCode == REQUEST_IMAGE_SELECT){
                        Uri uri = data.getData();
                        newAvatar = getBitmapFromUri(uri);
                    }
                    // Size is measured as lossless PNG bytes, not the size of the source file.
                    int sizeImg = getKBSize(newAvatar);
                    //La imagen tiene un máximo de 512 kb
                    if (sizeImg > MAX_SIZE_IMG) {
                        int width = newAvatar.getWidth();
                        int height = newAvatar.getHeight();
                        int newWidth = MAX_SIZE_IMG;
                        int newtHeight = MAX_SIZE_IMG;
                        // A square image falls into the else branch and becomes exactly 512×512.
                        if (width > height) {
                            newWidth = MAX_SIZE_IMG;
                            newtHeight = (height * MAX_SIZE_IMG) / width;
                        } else {
                            newtHeight = MAX_SIZE_IMG;
                            newWidth = (width * MAX_SIZE_IMG) / height;
                        }
                        newAvatar = Bitmap.createScaledBitmap(newAvatar, newWidth, newtHeight, false);
                    }

                }
                // Checked outside the RESULT_OK branch, so a cancelled pick leaves any earlier
                // pending image shown and its buttons enabled.
                if (newAvatar != null){
                    mPartnerPhoto.setImageBitmap(newAvatar);
                    mPhotoSelectedConfirmation.setVisibility(View.VISIBLE);
                    mPhotoUpload.setEnabled(true);
                    mCancel.setEnabled(true);
                }
                loading.setVisibility(View.GONE);

            }catch (Exception e){
                loading.setVisibility(View.GONE);
                errorView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect; the PIN comes from
     * FanDataHandler at upload time.
     */
    private MemberAvatar createAvatarModel(Bitmap newAvatar) {
        MemberAvatar model = new MemberAvatar();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        newAvatar.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        model.setAvatar(byteArray);
        model.setPin(FanDataHandler.getFanPartnerPIN());
        return model;
    }

    /**
     * Opens the content read-only and decodes it at full resolution; any failure is swallowed and
     * yields null.
     */
    private Bitmap getBitmapFromUri(Uri uri){
        Bitmap bitmap = null;
        try{
            ParcelFileDescriptor parcelFileDescriptor = getActivity().getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            parcelFileDescriptor.close();
        }catch (Exception e){

        }
        return bitmap;
    }

    /**
     * Integer division truncates, so 525,311 bytes count as 512 KB and are not scaled, while
     * 525,312 bytes count as 513 KB and are.
     */
    private int getKBSize(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        int imageKB = byteArray.length / 1024;

        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return imageKB;
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_partners_photo;
    }

    @Override
    public String getViewTitle() {
        return getContext().getString(R.string.UpdatePhoto);
    }

    /**
     * Captures straight away when the camera permission is already granted; after a request, it
     * captures only if the first result is granted, and a denial or empty result does nothing.
     */
    @Override
    public void onCamera() {
        if (PermissionsHandler.isGranted(getActivity(), Permission.CAMERA.getId())) {
            captureAvatar();
        } else {
            mPermissionsHandler.requestPermission(
                    getContext(),
                    Permission.CAMERA.getId(),
                    permissionResults -> {
                        if (!permissionResults.isEmpty() && permissionResults.get(0).isGranted()) {
                            captureAvatar();
                        } 
                    }
            );
        }
    }

    /**
     * The gallery path asks for no permission before launching the chooser.
     */
    @Override
    public void onGallery() {
        chooseAvatar();
    }

}
