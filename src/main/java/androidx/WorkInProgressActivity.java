/*
 * Displays a full-screen message with an optional image, both taken from intent extras; Back
 * simply finishes the screen.
 */
package androidx;

import android.os.Bundle;
import android.text.Html;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.applovin.mediation.R;

public class WorkInProgressActivity extends BaseActivity {
    private ImageView imageView;
    private TextView messageView;

    private void initViews() {
        imageView = findViewById(R.id.image_view);
        messageView = findViewById(com.ronald.dailyrewards.R.id.txt_message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ronald.dailyrewards.R.layout.activity_working_progress);

        initViews();

        try {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        }
        catch (Exception ex) {
        }

        // Unlike the update screen, the image is loaded whenever the extra exists, even when it is
        // blank.
        if (getIntent().hasExtra(IntentKeys.imageKey()))
            com.bumptech.glide.Glide.with(this).load(getIntent().getStringExtra(IntentKeys.imageKey())).placeholder(com.ronald.dailyrewards.R.drawable.abc_vector_material).into(imageView);

        // The message extra is parsed as HTML, so its tags render as formatting.
        if (getIntent().hasExtra(IntentKeys.messageKey()))
            messageView.setText(Html.fromHtml(getIntent().getStringExtra(IntentKeys.messageKey())));
    }

    private void closeActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // When launched from handleResponse, which clears the task, finishing this screen leaves
        // no earlier activity in that task to return to.
        closeActivity();
    }
}
