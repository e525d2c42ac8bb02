// Stand-in for Mob's push message (com.mob.elp): the JSON payload of one push and its id.
package com.mob.elp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built only through createPushMessage, so content is always a parsed JSON object and never null.
 */
public class PushMessage {

    public final String pushId;
    public final JSONObject content;

    private PushMessage(String pushId, JSONObject content) {
        this.pushId = pushId;
        this.content = content;
    }

    /** null when the payload is not a JSON object. */
    public static PushMessage createPushMessage(String data, String pushId) {
        try {
            return new PushMessage(pushId, new JSONObject(data));
        } catch (JSONException e) {
            return null;
        }
    }
}
