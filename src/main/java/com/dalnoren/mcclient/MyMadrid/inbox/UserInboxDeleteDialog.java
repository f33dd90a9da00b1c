/*
 * Shows a yes/no confirmation dialog whose labels come from localized resource keys. Tapping the
 * "Yes" view calls the optional delete listener and then closes the dialog. Tapping "No" only
 * closes it. Register the listener through setDeleteListener before the user taps. If none is set,
 * confirming just dismisses.
 */
package com.dalnoren.mcclient.MyMadrid.inbox;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalnoren.mcclient.MyMadrid.R;
import com.dalnoren.mcclient.MyMadrid.utils.Utils;

public class UserInboxDeleteDialog extends DialogFragment implements View.OnClickListener{

    TextView cancel;
    TextView delete;
    /**
     * Null until setDeleteListener is called. onClick checks for null, so confirming without a
     * listener still closes the dialog.
     */
    UserInboxPlaceholderItem.OnDeleteListener deleteListener = null;

    public static UserInboxDeleteDialog getInstance(){
        UserInboxDeleteDialog f = new UserInboxDeleteDialog();
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment applies its style when the dialog is built, so the theme has to be set
        // here in onCreate, before the view or dialog exists.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_inbox_delete, container, false);
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText(Utils.getResource(getActivity(), "DeleteUserInboxMessage"));
        delete = (TextView) view.findViewById(R.id.delete);
        delete.setText(Utils.getResource(getActivity(),"Yes"));
        delete.setOnClickListener(this);
        cancel = (TextView) view.findViewById(R.id.cancel);
        cancel.setText(Utils.getResource(getActivity(), "No"));
        cancel.setOnClickListener(this);
        return view;
    }
    @Override
    public void onClick(View v) {
        // This compares by reference against the two views stored in onCreateView, which is also
        // the only place this listener is attached.
        if (v == delete){
            if (deleteListener != null)
                deleteListener.onDelete();
            // The listener runs before dismiss(), so any work it does happens while the dialog is
            // still showing.
            dismiss();
        } else if  (v == cancel){
            dismiss();
        }
    }

    public void setDeleteListener(UserInboxPlaceholderItem.OnDeleteListener listener){
        this.deleteListener = listener;
    }
}
