/*
 * Hosts a subclass's content in a shared dialog shell: a scroll container with a height limit, a
 * touch-to-dismiss outer area, and up to two generic buttons. The subclass supplies a layout
 * resource through getDataContainer and gets control in onDataViewCreated, which is posted after
 * onViewCreated has found the button views. setGenericButtons and the enable methods touch those
 * views, so they work only after onViewCreated has run. On dismissal, sendCloseEvent runs first,
 * then any DialogDismissListener, then the DialogFragment's own handling.
 */
package com.dalnoren.mcclient.MyMadrid.views;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.SizeUtils;
import com.dalnoren.mcclient.MyMadrid.utils.dialogs.DialogFragmentStateHandler;

public abstract class RealMadridDialogContainerView extends DialogFragment
{
    /**
     * Set in onAttach and returned by the getContext override, so it is null before the fragment
     * is attached.
     */
    private Context mHostContext;
    /**
     * Passed to SizeUtils.getDpSizeInPixels, and the result is subtracted from the screen height
     * to cap the scroll container.
     */
    private static final int SCROLL_CONTAINER_VERTICAL_PADDING = 120;

    private View layoutGenericButtons;
    private Button btGenericNegative;
    private Button btGenericPositive;
    private View dataLayout;
    /**
     * Null or empty text leaves the matching button hidden.
     */
    private String positiveText;

    private String negativeText;

    /**
     * A null listener makes the button simply dismiss the dialog.
     */
    private View.OnClickListener positiveOnClickListener;
    private View.OnClickListener negativeOnClickListener;

    public interface DialogDismissListener
    {
        void onDismissed(DialogInterface dialogInterface);
    }

    private DialogDismissListener mOnDismissListener;

    /**
     * Shows the dialog with a null tag.
     */
    public static void showDialog(FragmentActivity fragmentActivity, DialogFragment dialolFragment)
    {
        showDialog(fragmentActivity, dialolFragment, null);
    }

    /**
     * Showing is delegated to the shared DialogFragmentStateHandler instance.
     */
    public static void showDialog(FragmentActivity fragmentActivity, DialogFragment dialogFragment, String tag)
    {
        DialogFragmentStateHandler.getInstance().showDialog(fragmentActivity, dialogFragment, tag);
    }

    public RealMadridDialogContainerView()
    {
        super();
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);

        mHostContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Must run here, before DialogFragment builds its dialog, so that DialogTheme is applied.
        setStyle(STYLE_NORMAL, R.style.DialogTheme);
    }

    /**
     * Final, so subclasses cannot swap the shell; their content comes from getDataContainer
     * instead.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.dialog_container_view, parent, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        if (null != getDialog() && null != getDialog().getWindow())
        {
            // Pans the window to keep a focused input visible instead of resizing the dialog.
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        MaxHeightScrollView outerLayout = view.findViewById(R.id.data_layout);
        // Example: on a 1920 px screen where 120 converts to 360 px, content taller than 1560 px
        // scrolls.
        outerLayout.setMaxHeight(SizeUtils.getScreenHeigth(getActivity())
                - SizeUtils.getDpSizeInPixels(getContext(), SCROLL_CONTAINER_VERTICAL_PADDING));

        // on click outside, close dialog
        view.findViewById(R.id.layoutOuter).setOnTouchListener((v, event) ->
        {
            // Any touch event on the outer layout dismisses the dialog, not only a completed
            // click; returning isCancelable() leaves the event unconsumed when the dialog cannot
            // be cancelled.
            if (isCancelable())
            {
                dismiss();
            }
            return isCancelable();
        });

        // With a non-null root, inflate attaches the layout and returns the root, so dataLayout is
        // the scroll container itself, not the inflated child.
        dataLayout = View.inflate(getActivity(), getDataContainer(), outerLayout);
        layoutGenericButtons = view.findViewById(R.id.generic_buttons_layout);
        btGenericNegative = view.findViewById(R.id.generic_bt_cancel);
        btGenericPositive = view.findViewById(R.id.generic_bt_ok);
        // Deferred through post, so the subclass callback runs after onViewCreated has returned
        // and the button fields are assigned.
        dataLayout.post(() -> onDataViewCreated(dataLayout));
    }

    @Override
    public Context getContext()
    {
        return mHostContext;
    }

    /**
     * Only ever makes views visible. An empty text leaves its button as it was, and a null
     * listener falls back to dismissing the dialog.
     */
    protected void initGenericLayout()
    {
        if (!TextUtils.isEmpty(positiveText) || !TextUtils.isEmpty(negativeText))
        {
            layoutGenericButtons.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(positiveText))
        {
            btGenericPositive.setVisibility(View.VISIBLE);
            btGenericPositive.setText(positiveText);

            btGenericPositive.setOnClickListener(positiveOnClickListener == null ? v ->
            {
                dismiss();
            } : positiveOnClickListener);

        }
        if (!TextUtils.isEmpty(negativeText))
        {
            btGenericNegative.setVisibility(View.VISIBLE);
            btGenericNegative.setText(negativeText);
            btGenericNegative.setOnClickListener(negativeOnClickListener == null ? v ->
            {
                dismiss();
            } : negativeOnClickListener);
        }
    }

    public void setOnDismissListener(DialogDismissListener listener)
    {
        this.mOnDismissListener = listener;
    }

    /**
     * A null listener does not clear one set by an earlier call, so the earlier listener stays in
     * force.
     */
    public void setGenericButtons(String positiveText, String negativeText, View.OnClickListener positiveOnClickListener, View.OnClickListener negativeOnClickListener)
    {
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        if(positiveOnClickListener != null)
            this.positiveOnClickListener = positiveOnClickListener;
        if(negativeOnClickListener != null)
            this.negativeOnClickListener= negativeOnClickListener;

        initGenericLayout();
    }

    /**
     * As above, with the text colours (colour resources) of the positive and negative buttons.
     */
    public void setGenericButtons(String positiveText, String negativeText, int positiveColorRes, int negativeColorRes, View.OnClickListener positiveOnClickListener, View.OnClickListener negativeOnClickListener)
    {
        // Text colours are applied to both buttons even when one stays hidden; requireActivity
        // throws if the fragment is not attached.
        setGenericButtons(positiveText, negativeText, positiveOnClickListener, negativeOnClickListener);
        btGenericPositive.setTextColor(ContextCompat.getColor(requireActivity(), positiveColorRes));
        btGenericNegative.setTextColor(ContextCompat.getColor(requireActivity(), negativeColorRes));
    }

    public void setGenericButtons(String positiveText, String negativeText)
    {
        setGenericButtons(positiveText, negativeText, null, null);
    }

    /**
     * Blue text when enabled and grey when disabled.
     */
    protected void enablePositiveButton(boolean enabled)
    {
        btGenericPositive.setTextColor(ContextCompat.getColor(requireActivity(), enabled ? R.color.clickable_blue : R.color.rm_gray ));
        btGenericPositive.setEnabled(enabled);
    }

    protected void enableNegativeButton(boolean enabled){
        btGenericNegative.setTextColor(ContextCompat.getColor(requireActivity(), enabled ? R.color.clickable_blue : R.color.rm_gray ));
        btGenericNegative.setEnabled(enabled);
    }

    /**
     * Layout resource inflated into the scroll container.
     */
    public abstract int getDataContainer();

    /**
     * Receives the scroll container that holds the inflated layout.
     */
    public abstract void onDataViewCreated(View dataView);

    protected abstract void sendCloseEvent();

    @Override
    public void onDismiss(DialogInterface dialog)
    {
        // Called before the listener and before the superclass, so it runs on every dismissal.
        sendCloseEvent();
        if (mOnDismissListener != null)
        {
            mOnDismissListener.onDismissed(dialog);
        }
        super.onDismiss(dialog);
    }
}
