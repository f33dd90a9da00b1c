/*
 * Shows and edits the signed-in fan's profile: nickname, real name and avatar. When the view is
 * built, it asks FanDataHandler to refresh the fan and passes this fragment as the listener.
 * onResponse then fills the fields, keeps the Fan in the shared fan field and arms the Save
 * button, while onError locks the form. Save sends an alias change through the identity handler
 * and, in the same call, a name change through putFan. A captured or picked photo is scaled in
 * onActivityResult and uploaded with putAvatar. Each successful save writes fan back through
 * FanDataHandler and calls userSaveListener.
 */
package com.dalnoren.mcclient.MyMadrid.profile;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.insights.internal.BITracker;
import com.dalnoren.mcclient.MyMadrid.permissions.Permission;
import com.dalnoren.mcclient.MyMadrid.permissions.PermissionRationaleDialog;
import com.dalnoren.mcclient.MyMadrid.permissions.PermissionResult;
import com.dalnoren.mcclient.MyMadrid.permissions.PermissionsHandler;
import com.dalnoren.mcclient.MyMadrid.permissions.PermissionsRequestListener;
import com.dalnoren.mcclient.MyMadrid.utils.AppConfigurationHandler;
import com.dalnoren.mcclient.MyMadrid.utils.FanDataHandler;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.UriUtils;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;
import com.dalnoren.mcclient.MyMadrid.utils.handlers.images.ImagesHandler;
import com.dalnoren.mcclient.MyMadrid.views.ErrorView;
import com.dalnoren.mcclient.MyMadrid.zoovel.ZoovelHandler;
import com.dalnoren.mcclient.MyMadrid.zoovel.ZoovelUtils;
import com.microsoft.mdp.sdk.DigitalPlatformClient;
import com.microsoft.mdp.sdk.base.DigitalPlatformClientException;
import com.microsoft.mdp.sdk.model.fan.Fan;
import com.microsoft.mdp.sdk.model.identities.AliasUpdate;
import com.microsoft.mdp.sdk.service.ServiceResponseListener;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.List;

/**
 * The fragment is itself the ServiceResponseListener<Fan> handed to FanDataHandler.refreshFan, so
 * the loaded profile arrives in onResponse(Fan) and a load failure arrives in onError.
 */
public class UserProfileFragment extends UserProfileBaseFragment implements ServiceResponseListener<Fan> {

    /**
     * The two request codes tell camera and gallery results apart in onActivityResult.
     */
    static final int REQUEST_IMAGE_CAPTURE = 1888;
    static final int REQUEST_IMAGE_SELECT = 1889;
    /**
     * The same number serves twice: in onActivityResult it is the size in KB above which a bitmap
     * is scaled, and it is also the pixel length the longer side is scaled to.
     */
    static final int MAX_SIZE_IMG = 512;


    TextView avatarTitle;
    TextView avatarSubtitle;
    TextView nicknameTitle;
    TextView nicknameSubtitle;
    TextView nicknameUnavailable;
    TextView nameTitle;
    View loading;
    TextView takePhoto;
    TextView selectPhoto;

    EditText name;
    EditText surname;
    EditText nickname;
    ImageView avatar;

    Button save;
    Button close;
    ErrorView error;

    LinearLayout selectPhotoLayout;

    /**
     * Holds the bitmap from the latest activity result. onActivityResult resets it to null on
     * every call, so an earlier photo is never uploaded a second time.
     */
    Bitmap newAvatar = null;

    /**
     * Null until onResponse stores the loaded profile. The save and upload callbacks change this
     * one object in place and then pass it to FanDataHandler.updateUserConfiguration.
     */
    Fan fan = null;

    /**
     * Kept so that onDestroy can dismiss the logout confirmation if it is still on screen.
     */
    private AlertDialog logOutDialog;
    /**
     * Created in onCreate, so it exists before any click listener set up in onCreateView can use
     * it to request the camera permission.
     */
    private PermissionsHandler mPermissionsHandler;

    /**
     * Stores the listener through the base class setter. Every successful alias, name or avatar
     * save calls onUserSaved on it.
     */
    public static Fragment newInstance(UserSaveListener listener) {

        UserProfileBaseFragment f = new UserProfileFragment();
        f.setUserSaveListener(listener);

        return f;
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPermissionsHandler = new PermissionsHandler();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_profile_user, container, false);

        loading = root.findViewById(R.id.loading_layout);
        error = (ErrorView) root.findViewById(R.id.error);
        avatarTitle = (TextView) root.findViewById(R.id.profile_avatar_title);
        avatarSubtitle = (TextView) root.findViewById(R.id.profile_avatar_subtitle);
        nicknameTitle = (TextView) root.findViewById(R.id.profile_nickname_title);
        nicknameSubtitle = (TextView) root.findViewById(R.id.profile_nickname_subtitle);
        nicknameUnavailable = (TextView) root.findViewById(R.id.profile_nickname_error);
        nameTitle = (TextView) root.findViewById(R.id.profile_name_title);


        save = (Button) root.findViewById(R.id.profile_save);
        close = (Button) root.findViewById(R.id.profile_close);
        name = (EditText) root.findViewById(R.id.profile_name);
        surname = (EditText) root.findViewById(R.id.profile_surname);
        nickname = (EditText) root.findViewById(R.id.profile_nickname);
        avatar = (ImageView) root.findViewById(R.id.profile_avatar);
        selectPhotoLayout = (LinearLayout) root.findViewById(R.id.profile_select_photo_layout);
        takePhoto = (TextView) selectPhotoLayout.findViewById(R.id.profile_takephoto);
        selectPhoto = (TextView) selectPhotoLayout.findViewById(R.id.profile_selectphoto);

        // Save stays disabled and dimmed until one of the text watchers added in onResponse sees
        // an edit, so nothing can be saved before fan has been loaded.
        save.setEnabled(false);
        save.setAlpha(0.7f);

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the alias error left over from an earlier attempt, before a new save can
                // show it again.
                nicknameUnavailable.setVisibility(View.INVISIBLE);
                saveAllData();
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the Yes button has an action, which tracks the event and then logs out. No
                // is given a null listener, so it just closes the dialog.
                logOutDialog = Utils.showDialog(getContext(),
                        Utils.getResource(getActivity(), "Logout"),
                        Utils.getResource(getContext(), "Yes"), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                BITracker.trackBusinessNavigationAtOnce("CloseSession", "UserProfile", "User", null, null, null, "System", null, null, null);
                                Utils.logout(getActivity());
                            }
                        }, Utils.getResource(getActivity(), "No"), null, true);
            }
        });


        avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toogleSelect();
            }
        });


        takePhoto.setText(Utils.getResource(getActivity(), "TakePhoto"));
        selectPhoto.setText(Utils.getResource(getActivity(), "PickFromGallery"));


        takePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If the camera permission is already granted, the capture starts at once.
                // Otherwise the capture waits for the permission result, and a denial shows a
                // rationale dialog instead of the camera.
                if(PermissionsHandler.isGranted(getActivity(), Permission.CAMERA.getId())){
                    captureAvatar();
                }else{
                    mPermissionsHandler.requestPermission(getActivity(), Permission.CAMERA.getId(), new PermissionsRequestListener()
                    {
                        public void onPermissionsResult(List<PermissionResult> results)
                        {
                            if (PermissionsHandler.areAllResultsGranted(results))
                            {
                                captureAvatar();
                            }else{
                                DialogFragmentStateHandler
                                        .getInstance()
                                        .showDialog(
                                                getActivity(),
                                                PermissionRationaleDialog.newInstance(
                                                        getActivity(),
                                                        Utils.getResource(getActivity(), "CameraPermissionRequestDescription")));
                            }
                        }
                    });
                }

               // This runs as soon as the click is handled, without waiting for the permission
               // callback, so the photo options close while the permission prompt may still be
               // open.
               toogleSelect();
            }
        });

        selectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseAvatar();
                toogleSelect();
            }
        });


        // Labels and hints come from Utils.getResource by key, not from the layout.
        setTextResources(getActivity());

        // Starts loading the fan. Until onResponse or onError runs, fan stays null and Save stays
        // disabled.
        FanDataHandler.refreshFan(getActivity(), this);

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On tablets each of the three text fields is set to half the screen width. For example, a
        // 1600 px wide screen gives 800 px per field. Integer.valueOf(2) is unboxed, so this is
        // plain integer division.
        if (Utils.isTablet(getActivity())) {
            name.getLayoutParams().width = SizeUtils.getScreenWidth(getActivity()) / Integer.valueOf(2);
            surname.getLayoutParams().width = SizeUtils.getScreenWidth(getActivity()) / Integer.valueOf(2);
            nickname.getLayoutParams().width = SizeUtils.getScreenWidth(getActivity()) / Integer.valueOf(2);
        }
    }

    public void setTextResources(Context context) {
        avatarTitle.setText(Utils.getResource(context, "YourAvatar"));
        avatarSubtitle.setText(Utils.getResource(context, "PickPhoto"));
        nicknameTitle.setText(Utils.getResource(context, "ChooseNickName"));
        nicknameSubtitle.setText(Utils.getResource(context, "GoingToKnow"));
        nickname.setHint(Utils.getResource(context, "NickName"));
        nicknameUnavailable.setText(Utils.getResource(context, "ErrorAliasNotAvailable"));
        nameTitle.setText(Utils.getResource(context, "FillRealName"));
        name.setHint(Utils.getResource(context, "Name"));
        surname.setHint(Utils.getResource(context, "Surname"));
        save.setText(Utils.getResource(context, "SaveUserProfile"));
        close.setText(Utils.getResource(context, "Logout"));
    }

    /**
     * Both values are set to GONE first, so the views start from a clean state. Each request made
     * below shows the loading view again while it runs.
     */
    private void saveAllData() {
        error.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);

        final String newAlias = String.valueOf(nickname.getText());
        // The alias counts as changed when there was none and the field is now non-empty, or when
        // there was one and the field differs from it. For example, a stored alias of "pepe" and
        // an empty field counts as a change, while a null alias and an empty field does not.
        if ((fan.getAlias() == null && !newAlias.isEmpty()) || (fan.getAlias() != null && !fan.getAlias().equals(newAlias))) {
            loading.setVisibility(View.VISIBLE);
            final AliasUpdate aliasUpdate = new AliasUpdate();
            aliasUpdate.setAlias(newAlias);
            // An empty alias is sent straight to putUpdateAlias, with no availability check first.
            // A non-empty alias is sent only after getCheckAlias confirms it.
            if (newAlias.isEmpty()) {
                DigitalPlatformClient.getInstance().getIdentityHandler().putUpdateAlias(getActivity(), aliasUpdate, new ServiceResponseListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The callback can arrive after the fragment has been detached. The
                        // getActivity() check skips all UI and stored-data updates in that case.
                        if (getActivity() != null) {
                            BITracker.trackBusinessNavigationAtOnce("SaveUserInfo", "UserProfile", "User", null, null, null, null, null, null, null);
                            // The local fan gets the new alias only after the server has accepted
                            // it, so a failed update leaves fan unchanged.
                            fan.setAlias(newAlias);
                            FanDataHandler.updateUserConfiguration(getActivity(), fan, false);
                            Utils.showDialog(getActivity(),
                                    Utils.getResource(getActivity(), "MessageSaveAliasSuccessful"),
                                    Utils.getResource(getActivity(), "Done"), null);

                            loading.setVisibility(View.GONE);

                            if (userSaveListener != null) {
                                userSaveListener.onUserSaved();
                            }
                        }
                    }

                    @Override
                    public void onError(DigitalPlatformClientException e) {
                        nicknameUnavailable.setVisibility(View.VISIBLE);
                        loading.setVisibility(View.GONE);
                    }
                });
            } else {
                DigitalPlatformClient.getInstance().getIdentityHandler().getCheckAlias(getActivity(), newAlias, new ServiceResponseListener<Boolean>() {
                    @Override
                    public void onResponse(Boolean response) {
                        // Only a non-null Boolean.TRUE lets the update go ahead. A false or null
                        // reply is treated the same as an unavailable alias.
                        if (response != null && response && getActivity() != null) {
                            DigitalPlatformClient.getInstance().getIdentityHandler().putUpdateAlias(getActivity(), aliasUpdate, new ServiceResponseListener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    if (getActivity() != null) {
                                        BITracker.trackBusinessNavigationAtOnce("SaveUserInfo", "UserProfile", "User", null, null, null, null, null, null, null);
                                        fan.setAlias(newAlias);
                                        FanDataHandler.updateUserConfiguration(getActivity(), fan, false);
                                        Utils.showDialog(getActivity(),
                                                Utils.getResource(getActivity(), "MessageSaveAliasSuccessful"),
                                                Utils.getResource(getActivity(), "Done"), null);

                                        loading.setVisibility(View.GONE);

                                        if (userSaveListener != null) {
                                            userSaveListener.onUserSaved();
                                        }
                                    }
                                }

                                @Override
                                public void onError(DigitalPlatformClientException e) {
                                    nicknameUnavailable.setVisibility(View.VISIBLE);
                                    loading.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            nicknameUnavailable.setVisibility(View.VISIBLE);
                            loading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(DigitalPlatformClientException e) {
                        nicknameUnavailable.setVisibility(View.VISIBLE);
                        loading.setVisibility(View.GONE);
                    }
                });
            }
        }

        // This is called right after the alias request starts, without waiting for its reply. An
        // alias change and a name change can therefore run at the same time, and each success
        // calls onUserSaved on its own.
        saveNameAndSurname();
    }

    private void saveNameAndSurname() {
        // Names can be edited only when the fan is not an active paid fan with Madridistas
        // enabled, and is not an active member. This is the exact negation of the test in
        // onResponse that decides whether the name fields are shown.
        if(fan != null
                && (!AppConfigurationHandler.getInstance().isMadridistasEnabled()
                || fan.getIsActivePaidFan() == null
                || !fan.getIsActivePaidFan())
                && (fan.getIsActiveMember() == null
                || !fan.getIsActiveMember())) {

            String mName = String.valueOf(name.getText());
            String mSurname = String.valueOf(surname.getText());
            // Null stored names count as empty strings. A fan with no name and an empty field is
            // therefore seen as unchanged, and no request is sent.
            String actualName = fan.getName() == null ? "" : fan.getName();
            String actualSurname = fan.getSurname() == null ? "" : fan.getSurname();

            if(!mName.equals(actualName) || !mSurname.equals(actualSurname)){
                loading.setVisibility(View.VISIBLE);

                // The shared fan object is changed before the request. If putFan fails, the
                // previous values are put back.
                final String oldName = fan.getName();
                final String oldSurname = fan.getSurname();
                fan.setName(String.valueOf(name.getText()));
                fan.setSurname(String.valueOf(surname.getText()));

                // A null alias is replaced with "" before the whole fan is sent with putFan. The
                // onError branch below does not undo this replacement.
                if (fan.getAlias() == null) {
                    fan.setAlias("");
                }

                BITracker.trackBusinessNavigationAtOnce("SaveUserInfo", "UserProfile", "User", null, null, null, null, null, null, null);
                DigitalPlatformClient.getInstance().getFanHandler().putFan(getActivity(), fan, false, new ServiceResponseListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (getActivity() != null) {
                            FanDataHandler.updateUserConfiguration(getActivity(), fan, false);
                            Utils.showDialog(getActivity(),
                                    Utils.getResource(getActivity(), "MessageSaveNameSuccessful"),
                                    Utils.getResource(getActivity(), "Done"), null);

                            loading.setVisibility(View.GONE);

                            // After the name is saved, the Zoovel user is rebuilt from the updated
                            // fan, so it carries the new name and surname.
                            ZoovelHandler.getInstance().updateZoovelUser(ZoovelUtils.createZoovelUserFromFan(fan));

                            if (userSaveListener != null) {
                                userSaveListener.onUserSaved();
                            }
                        }
                    }

                    @Override
                    public void onError(DigitalPlatformClientException e) {
                        fan.setName(oldName);
                        fan.setSurname(oldSurname);
                        // A failed save shows the error as cancelable, so the form can still be
                        // used. This differs from the load failure in
                        // onError(DigitalPlatformClientException), which locks the form.
                        error.setCancelable(true);
                        error.setVisibility(View.VISIBLE);
                        loading.setVisibility(View.GONE);

                    }
                });
            }
        }
    }

    @Override
    public void onResponse(Fan response) {
        if (getActivity() != null) {
            fan = response;
            // The alias is shown for every fan. Name and surname below are filled only for fans
            // whose names can be edited, following the same test used in saveNameAndSurname.
            nickname.setText(fan.getAlias());
            // Java groups this as (Madridistas enabled and active paid fan) or (active member).
            // When it is true, the empty branch leaves the name views as the layout sets them.
            if (AppConfigurationHandler.getInstance().isMadridistasEnabled()
                    && fan.getIsActivePaidFan() != null
                    && fan.getIsActivePaidFan()
                    || (fan.getIsActiveMember() != null
                    && fan.getIsActiveMember())) {

            } else {
                nameTitle.setVisibility(View.VISIBLE);
                name.setVisibility(View.VISIBLE);
                surname.setVisibility(View.VISIBLE);
                name.setText(fan.getName());
                surname.setText(fan.getSurname());
            }


            // The stored avatar URL is loaded into the image view, and the missing_avatar drawable
            // is the fallback.
            ImagesHandler.INSTANCE.loadImage(getContext(), fan.getAvatarUrl(), avatar, R.drawable.missing_avatar);

            loading.setVisibility(View.GONE);

            // The watchers are added after setText has filled the fields. Loading the profile
            // therefore does not count as an edit, and only later typing enables Save.
            nickname.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    save.setEnabled(true);
                    save.setAlpha(1f);
                }
            });

            name.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    save.setEnabled(true);
                    save.setAlpha(1f);
                }
            });

            surname.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    save.setEnabled(true);
                    save.setAlpha(1f);
                }
            });

        }
    }

    @Override
    public void onError(DigitalPlatformClientException e) {
        error.setCancelable(false);
        error.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);

        save.setEnabled(false);
        save.setAlpha(0.5f);

        close.setEnabled(false);
        close.setAlpha(0.5f);

        nickname.setEnabled(false);
        name.setEnabled(false);
        surname.setEnabled(false);
    }

    /**
     * The capture is started only if some activity can handle ACTION_IMAGE_CAPTURE, and it is
     * started from the hosting activity, not the fragment. The camera returns a small bitmap in
     * the "data" extra, which onActivityResult reads.
     */
    private void captureAvatar() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            getActivity().startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            newAvatar = null;
            if (resultCode == Activity.RESULT_OK) {
                if (requestCode == REQUEST_IMAGE_CAPTURE) {
                    // A camera result carries the bitmap itself. A gallery result carries a
                    // content Uri, which getBitmapFromUri decodes.
                    newAvatar = (Bitmap) data.getExtras().get("data");
                }
                if (requestCode == REQUEST_IMAGE_SELECT) {
                    Uri selectedImageUri = data.getData();
                    newAvatar = getBitmapFromUri(selectedImageUri);
                }
                // Scale down so the longer side is MAX_SIZE_IMG, keeping the aspect ratio
                if (getKBSize(newAvatar) > MAX_SIZE_IMG) {
                    int width = newAvatar.getWidth();
                    int height = newAvatar.getHeight();
                    int newWidth, newHeight;

                    if (width > height) {
                        newWidth = MAX_SIZE_IMG;
                        newHeight = newWidth * height / width;
                    } else {
                        newHeight = MAX_SIZE_IMG;
                        newWidth = newHeight * width / height;
                    }

                    // The last argument turns bitmap filtering off for the scaling.
                    newAvatar = Bitmap.createScaledBitmap(newAvatar,
                            newWidth, newHeight, false);
                }
            }
            if (newAvatar != null) {
                // The new picture is shown straight away. fan.avatarUrl is pointed at a content
                // Uri for the local bitmap before the upload, but fan is written to FanDataHandler
                // only when putAvatar succeeds.
                avatar.setImageBitmap(newAvatar);
                loading.setVisibility(View.VISIBLE);
                Uri imageUri = UriUtils.INSTANCE.getBitmapContentUri(getActivity(), newAvatar);
                if(imageUri != null){
                    fan.setAvatarUrl(imageUri.toString());
                }
                DigitalPlatformClient.getInstance().getFanHandler().putAvatar(getActivity(), newAvatar, new ServiceResponseListener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (getActivity() != null) {
                            FanDataHandler.updateUserConfiguration(getActivity(), fan, false);

                            if (userSaveListener != null) {
                                userSaveListener.onUserSaved();
                            }

                            loading.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(DigitalPlatformClientException e) {
                        loading.setVisibility(View.GONE);

                        error.setCancelable(true);
                        error.setVisibility(View.VISIBLE);

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the Uri read-only through the content resolver and decodes it at full resolution. Any
     * failure returns null.
     */
    private Bitmap getBitmapFromUri(Uri uri) {
        Bitmap image = null;
        try {
            ParcelFileDescriptor parcelFileDescriptor =
                    getActivity().getContentResolver().openFileDescriptor(uri, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            image = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            parcelFileDescriptor.close();
        } catch (Exception e) {
        }

        return image;
    }

    private void chooseAvatar() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        getActivity().startActivityForResult(Intent.createChooser(intent, Utils.getResource(getActivity(), "PickPhoto")), REQUEST_IMAGE_SELECT);
    }

    /**
     * Switches the photo options between VISIBLE and GONE. A layout that is INVISIBLE is left as
     * it is.
     */
    private void toogleSelect() {
        if (selectPhotoLayout.getVisibility() == View.VISIBLE) {
            selectPhotoLayout.setVisibility(View.GONE);
        } else if (selectPhotoLayout.getVisibility() == View.GONE) {
            selectPhotoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Measures the bitmap by encoding it to PNG in memory. PNG is lossless, so the quality value
     * of 100 has no effect. The byte count is divided by 1024 with truncation: 525,000 bytes gives
     * 512, which is not above the limit, while 600,000 bytes gives 585, which is.
     */
    private int getKBSize(Bitmap b) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        int result = byteArray.length/1024;
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void onDestroy() {
        // Dismisses the logout dialog if it is still showing, so it does not outlive the fragment.
        if (logOutDialog != null && logOutDialog.isShowing()) {
            logOutDialog.dismiss();
        }
        super.onDestroy();
    }

}
