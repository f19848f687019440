/*
 * Shows an update or download prompt built from intent extras and sends the user to a store page
 * or a download link when the button is pressed. onCreate reads the image, title, message and type
 * extras, sets the mode and button label, and captures the download URL and package name in the
 * click listener.
 */
package androidx;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.mediation.R;
import com.safedk.android.utils.Logger;

public class NewUpdateAppActivity extends BaseActivity {
    private Context context;
    private ImageView imageView;
    private TextView titleView, messageView;
    private Button downloadButton;

    /**
     * Defaults to update mode; only a type extra that differs from updateStatus() switches the
     * screen to download mode.
     */
    private boolean isUpdate = true;

    private void initViews() {
        imageView = findViewById(R.id.image_view);
        titleView = findViewById(com.ronald.dailyrewards.R.id.txt_title);
        messageView = findViewById(com.ronald.dailyrewards.R.id.txt_message);
        downloadButton = findViewById(com.ronald.dailyrewards.R.id.btn_download);
    }

    /**
     * Update mode opens the store page for this app's own package and ignores both extras.
     * Download mode prefers the URL; for example, a type of downloadStatus() with an empty or
     * absent downloadUrl opens the store page for the packageName extra instead.
     */
    private void onDownloadClicked(String downloadUrl, String packageName, View v) {
        if (isUpdate) {
            DateFormatter.openStorePage(context, getPackageName());
        }
        else {
            if (downloadUrl == null || downloadUrl.equals("")) {
                DateFormatter.openStorePage(context, packageName);
            }
            else {
                startActivityLogged(context, new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ronald.dailyrewards.R.layout.activity_new_update_app);

        context = this;

        initViews();

        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        catch (Exception ex) {
        }

        // The image is loaded only when the extra exists and is not blank after trimming;
        // otherwise the image view is left untouched.
        if (getIntent().hasExtra(IntentKeys.imageKey()) && !getIntent().getStringExtra(IntentKeys.imageKey()).trim().equals("")) {
            com.bumptech.glide.Glide.with(context).load(getIntent().getStringExtra(IntentKeys.imageKey())).placeholder(com.ronald.dailyrewards.R.drawable.abc_vector_material).into(imageView);
        }

        if (getIntent().hasExtra(IntentKeys.titleKey()))
            titleView.setText(getIntent().getStringExtra(IntentKeys.titleKey()));

        // The message is parsed as HTML, so tags in it are rendered rather than shown as text.
        if (getIntent().hasExtra(IntentKeys.messageKey()))
            messageView.setText(Html.fromHtml(getIntent().getStringExtra(IntentKeys.messageKey())));

        if (getIntent().hasExtra(IntentKeys.typeKey())) {
            isUpdate = getIntent().getStringExtra(IntentKeys.typeKey()).equals(IntentKeys.updateStatus());
        }

        if (isUpdate)
            downloadButton.setText(getString(com.ronald.dailyrewards.R.string.update));
        else
            downloadButton.setText(getString(com.ronald.dailyrewards.R.string.download));


        // Both values are read once here and captured by the click listener, so later changes to
        // the intent do not affect what the button opens.
        String downloadUrl = getIntent().getStringExtra(IntentKeys.downloadUrlKey());
        String packageName = getIntent().getStringExtra(IntentKeys.packageNameKey());

        downloadButton.setOnClickListener(v -> onDownloadClicked(downloadUrl, packageName, v));
    }

    private void closeActivity() {
        finish();
    }

    // Logs the call before starting the activity; a null intent is ignored
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }
}
