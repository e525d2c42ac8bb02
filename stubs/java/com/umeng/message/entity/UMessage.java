// Stand-in for Umeng push's UMessage: one pushed notification (made by a test or a try; there is no push server here).
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {

    public String title;
    public String text;
    /** The key-value pairs the sender attached. */
    public Map<String, String> extra = new HashMap<>();
    /** The notification style the sender asked for. */
    public int builder_id;
}
