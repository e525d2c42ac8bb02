// Stand-in for Mob's MobSDK: there is no Mob service to sign in to.
package com.mob;

import android.content.Context;

public class MobSDK {

    /**
     * Does nothing here, unlike Mob's init, which sets the SDK up.
     */
    public static void init(Context context) {
    }
}
