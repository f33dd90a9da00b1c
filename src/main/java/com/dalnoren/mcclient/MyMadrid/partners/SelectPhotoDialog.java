/*
 * Shows a bottom sheet that offers a camera or a gallery source for a photo and reports the choice
 * to a SelectPhotoDialogListener before dismissing itself. The sheet slides into place shortly
 * after its view is created and can be dragged downward; on release it either snaps back or slides
 * out and dismisses. The listener is set through setListener by newInstance, not through fragment
 * arguments.
 */
package com.dalnoren.mcclient.MyMadrid.partners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.dalnoren.mcclient.MyMadrid.R;

public class SelectPhotoDialog extends DialogFragment implements View.OnClickListener, View.OnTouchListener {
    /**
     * Raw screen Y of the last touch down, used as the origin for measuring the drag.
     */
    private float mInitialYDown = 0;
    private float mDiffMovement = 0;
    private TextView tvSelectPhoto;
    private TextView tvFromCamera;
    private View imgFromCamera;
    private View selectPhotoLayout;
    private View imgFromGallery;
    private TextView tvFromGallery;
    private SelectPhotoDialogListener listener;

    /**
     * Implemented by the screen that opens the dialog; exactly one callback fires per tap on an
     * option.
     */
    public interface SelectPhotoDialogListener {
        void onCamera();
        void onGallery();
    }


    /**
     * Run as the end action of the slide-out animation, so the dialog closes only after the sheet
     * has left the screen.
     */
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    public static DialogFragment newInstance(SelectPhotoDialogListener listener) {

        DialogFragment dialogFragment = new SelectPhotoDialog();
        ((SelectPhotoDialog)dialogFragment).setListener(listener);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_partners_select_photo, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvSelectPhoto = view.findViewById(R.id.tv_label_select_photo);
        tvFromCamera = view.findViewById(R.id.tv_label_camera);
        tvFromGallery = view.findViewById(R.id.tv_label_gallery);
        imgFromCamera = view.findViewById(R.id.img_camera);
        selectPhotoLayout = view.findViewById(R.id.layout_select_photo);
        imgFromGallery = view.findViewById(R.id.img_gallery);
        tvSelectPhoto.setText(getActivity().getString(R.string.PickPhoto));
        tvFromGallery.setText(getActivity().getString(R.string.PickFromGallery));
        tvFromCamera.setText(getActivity().getString(R.string.TakePhoto));
        imgFromCamera.setOnClickListener(this);
        imgFromGallery.setOnClickListener(this);
        selectPhotoLayout.setOnTouchListener(this);
        // After 150 ms the sheet animates to a translation of zero, its resting position.
        selectPhotoLayout.postDelayed(() -> selectPhotoLayout.animate().translationY(0), 150);
    }

    public void setListener(SelectPhotoDialogListener listener){
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction() & motionEvent.getActionMasked()){
            case MotionEvent.ACTION_DOWN:
                mInitialYDown = motionEvent.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                mDiffMovement = mInitialYDown - motionEvent.getRawY();
                // Moving the finger down makes the difference negative, and the sheet follows by
                // that distance; upward drags leave it where it is.
                if (mDiffMovement < 0) {
                    selectPhotoLayout.setTranslationY(Math.abs(mDiffMovement));
                }

                break;

            case MotionEvent.ACTION_UP:
                // With a sheet 600 px high the threshold is 600 − 200 = 400, so a release below
                // 400 px of drag snaps back and anything further slides out and dismisses.
                if (selectPhotoLayout.getTranslationY()< (selectPhotoLayout.getHeight() - selectPhotoLayout.getHeight()/3))
                    selectPhotoLayout.animate().translationY(0).start();
                else
                    selectPhotoLayout.animate().translationY(selectPhotoLayout.getHeight()).withEndAction(dismissRunnable).start();

                break;
        }
        // Returning true consumes every touch on the sheet, including those not handled above.
        return true;
    }

    @Override
    public void onClick(View view) {
        // Each option notifies the listener when one is set, then dismisses whether or not it was
        // set.
        switch(view.getId()){
            case R.id.img_camera:
                if(listener != null)
                    listener.onCamera();
                dismiss();
                break;

            case R.id.img_gallery:
                if(listener != null)
                    listener.onGallery();
                dismiss();
                break;
        }
    }
}
