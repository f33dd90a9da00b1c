/*
 * Shows a modal password prompt with OK and Cancel buttons and passes the typed text to a
 * registered listener on OK. Callers create it with newInstance, register a listener with
 * setListener, then show it. onCreateDialog builds the AlertDialog and captures the password field
 * that the OK handler later reads.
 */
package tv.tok.profile;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import tv.tok.R;
import tv.tok.utils.StringUtils;

public class PasswordCheckDialog extends DialogFragment {
    private EditText mPasswordField;
    private PasswordCheckDialogListener mListener;

    public void setListener(PasswordCheckDialogListener listener) {
        this.mListener = listener;
    }

    public static PasswordCheckDialog newInstance() {
        PasswordCheckDialog dialog = new PasswordCheckDialog();

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.toktv_dialog_password_check_title);

        // OK reads the field only when a listener is set, and forwards the text only if
        // StringUtils.validString accepts it; otherwise the dialog just closes with no callback.
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (mListener != null) {
                    String value = mPasswordField.getText().toString();
                    if (StringUtils.validString(value)) {
                        mListener.onConfirm(value);
                    }
                }
            }
        });
        builder.setNegativeButton(android.R.string.cancel, null);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Passing a root makes inflate attach the layout to this new FrameLayout and return the
        // FrameLayout, so findViewById below searches inside it.
        View layout = inflater.inflate(R.layout.toktv_dialog_password_check, new FrameLayout(getActivity()));

        mPasswordField = (EditText) layout.findViewById(R.id.password_field);

        builder.setView(layout);

        return builder.create();
    }

    public interface PasswordCheckDialogListener {
        void onConfirm(String password);
    }
}
