/*
 * Shows the terms and privacy layout. Its link opens the policy page, and its accept button
 * records acceptance and then moves on to the main screen.
 */
package androidx;

import android.content.Intent;
import android.os.Bundle;

import com.ronald.dailyrewards.R;

/**
 * The terms and privacy screen shown until the user accepts. Accepting is stored and opens the
 * main screen, so later starts go straight there.
 */
public class AcceptTermPrivacyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accept_term_privacy);

        // The opened address is the base URL resource with the policy path resource appended.
        findViewById(R.id.txt_privacy_policy).setOnClickListener(v ->
                AppUtils.openUrl(this, getString(R.string.base_url) + getString(R.string.privacy_policy_url)));
        findViewById(R.id.btn_accept).setOnClickListener(v -> {
            // Acceptance is saved before the main screen starts.
            AppConfig.setTermsAccepted(true);
            startActivity(new Intent(this, MainActivity.class));
            // finish removes this screen, so Back from the main screen does not return to it.
            finish();
        });
    }
}
