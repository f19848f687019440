/*
 * Sends a claim for one story id to the claim endpoint and turns the reply into exactly one
 * ClaimCallback call.
 */
package androidx;

import android.content.Context;

import com.ronald.dailyrewards.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts claims to the server. The server answers with a status and a message: a true status
 * reaches onSuccess with the message, anything else onFailure.
 */
public class ClaimRequester {

    public static void sendClaim(Context context, ClaimCallback callback, String id) {
        StoryRequest request = StoryFetcher.newRequest(context, R.string.claim_endpoint).param(IntentKeys.keyId(), id);
        StoryFetcher.send(request, body -> onAnswer(body, callback), error -> callback.onFailure(new ErrorDetails(error.getMessage())));
    }

    private static void onAnswer(String body, ClaimCallback callback) {
        try {
            JSONObject answer = new JSONObject(body);
            // A missing or non-true status counts as failure; optString then gives an empty
            // message if none was sent.
            if (answer.optBoolean(IntentKeys.statusKey())) {
                // getString throws when a true status comes without a message, which the catch
                // turns into a failure.
                callback.onSuccess(answer.getString(IntentKeys.messageKey()));
            } else {
                callback.onFailure(new ErrorDetails(answer.optString(IntentKeys.messageKey())));
            }
        } catch (JSONException e) {
            callback.onFailure(new ErrorDetails(e.getMessage()));
        }
    }
}
