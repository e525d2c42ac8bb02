package com.mob.elp.push;

import android.os.Bundle;
import android.text.TextUtils;

import com.mob.elp.PushMessage;
import com.mob.elp.log.PushLog;

class PushMessageTask implements Runnable {

	final PushDispatcher dispatcher;
	final Bundle extras;
	final String pushId;

	PushMessageTask(PushDispatcher dispatcher, Bundle extras, String pushId) {
		this.dispatcher = dispatcher;
		this.extras = extras;
		this.pushId = pushId;
	}

	/**
	 * Any throwable is logged and swallowed so a bad payload never escapes run.
	 */
	@Override
	public void run() {
		try {
			String data = extras.getString("data");
			if (TextUtils.isEmpty(data)) {
				return;
			}
			PushMessage message = PushMessage.createPushMessage(data, pushId);
			if (message == null) {
				return;
			}
			// No listeners yet: keep the message until one is registered
			if (dispatcher.pendingMessages.size() <= 0) {
				dispatcher.cachedMessages.put(pushId, message);
				return;
			}
			dispatcher.dispatchPushMessage(message);
		} catch (Throwable t) {
			PushLog.getInstance().log(t);
		}
	}

}
