// Stand-in for appcompat's AlertDialog and its Builder, built on the framework android.app.AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.os.Bundle;

public final class AlertDialog extends android.app.AlertDialog {
    /** Not named mAlert: that would hide the framework dialog field of that name, which Robolectric reads. */
    public final AlertController alert = new AlertController();

    public AlertDialog(Context context, AlertController.AlertParams params) {
        super(context);
        setMessage(params.mMessage);
        if (params.mPositiveButtonText != null) {
            setButton(BUTTON_POSITIVE, params.mPositiveButtonText, params.mPositiveButtonListener);
        }
        if (params.mNegativeButtonText != null) {
            setButton(BUTTON_NEGATIVE, params.mNegativeButtonText, params.mNegativeButtonListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The icon chosen before show() goes in as the content is built.
        if (alert.mIcon != null) {
            setIcon(alert.mIcon);
        } else if (alert.mIconId != 0) {
            setIcon(alert.mIconId);
        }
        super.onCreate(savedInstanceState);
        alert.mIconView = findViewById(android.R.id.icon);
    }

    /** Fills P and creates the dialog from it. */
    public static final class Builder {
        public final Context context;
        public final AlertController.AlertParams P = new AlertController.AlertParams();

        public Builder(Context context) {
            this.context = context;
        }

        public AlertDialog create() {
            // Only the message and the two buttons reach the dialog, whereas appcompat's create
            // also applies P's cancel settings and listeners to it.
            return new AlertDialog(context, P);
        }
    }
}
