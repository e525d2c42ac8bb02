// Stand-in for the rest of Mob's push dispatcher (com.mob.elp.push): hands parsed push messages to its receivers, and keeps them while there are none.
package com.mob.elp.push;

import com.mob.elp.PushMessage;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

class PushDispatcher {

    interface Receiver {
        void onPushMessage(PushMessage message);
    }

    /** The receivers waiting for push messages. */
    final List<Receiver> pendingMessages = new CopyOnWriteArrayList<>();
    /** Messages that came while no receiver waited, by push id. */
    final Map<String, PushMessage> cachedMessages = new ConcurrentHashMap<>();

    /**
     * The loop walks a snapshot of the copy-on-write list, so a receiver that adds or removes
     * receivers during the call does not disturb it.
     */
    void dispatchPushMessage(PushMessage message) {
        for (Receiver receiver : pendingMessages) {
            receiver.onPushMessage(message);
        }
    }
}
