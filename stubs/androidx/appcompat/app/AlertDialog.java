package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Stand-in for AndroidX's AlertDialog: its Builder hands every call to the framework builder.
 */
public class AlertDialog {
    public static class Builder {
        private final android.app.AlertDialog.Builder builder;

        public Builder(Context context) {
            builder = new android.app.AlertDialog.Builder(context);
        }

        /** Message text. */
        public Builder h(CharSequence message) {
            builder.setMessage(message);
            return this;
        }

        /** Message resource. */
        public Builder g(int messageId) {
            builder.setMessage(messageId);
            return this;
        }

        /** Title text. */
        public Builder t(CharSequence title) {
            builder.setTitle(title);
            return this;
        }

        /** Title resource. */
        public Builder s(int titleId) {
            builder.setTitle(titleId);
            return this;
        }

        /** Positive button. */
        public Builder o(int textId, DialogInterface.OnClickListener listener) {
            builder.setPositiveButton(textId, listener);
            return this;
        }

        /** Negative button. */
        public Builder j(int textId, DialogInterface.OnClickListener listener) {
            builder.setNegativeButton(textId, listener);
            return this;
        }

        /** Whether back or a tap outside cancels the dialog. */
        public Builder d(boolean cancelable) {
            builder.setCancelable(cancelable);
            return this;
        }

        /** Creates the dialog. */
        public android.app.AlertDialog a() {
            return builder.create();
        }
    }
}
