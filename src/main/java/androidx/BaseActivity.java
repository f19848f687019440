/*
 * Gives every screen one managed progress dialog: each show first drops the previous dialog, and
 * the dialog is dismissed again when the screen is destroyed.
 */
package androidx;

import android.app.ProgressDialog;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every screen: one progress dialog at a time, shown over the screen while it waits for
 * an ad or a page.
 */
public class BaseActivity extends AppCompatActivity {
    private ProgressDialog progressDialog;

    public void showProgressDialog(String message, boolean cancelable) {
        showCancelableProgressDialog(message, cancelable, null);
    }

    /** Cancelling (back key) calls onCancel; a new call replaces the dialog on screen. */
    public void showCancelableProgressDialog(String message, boolean cancelable, DialogInterface.OnCancelListener onCancel) {
        // Dismissing before the finishing check means a finishing screen ends with no dialog at
        // all, not the old one.
        hideProgressDialog();
        if (isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        // Only the back key can cancel, and only when cancelable is true; touches outside never
        // do.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setOnCancelListener(onCancel);
        progressDialog.show();
    }

    public void hideProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    @Override
    protected void onDestroy() {
        // Dismissed before the superclass's onDestroy runs.
        hideProgressDialog();
        super.onDestroy();
    }
}
