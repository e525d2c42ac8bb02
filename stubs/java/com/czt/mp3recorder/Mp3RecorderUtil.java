// Stand-in for mp3recorder's Mp3RecorderUtil: there is no LAME encoder to load here.
package com.czt.mp3recorder;

import android.content.Context;

public class Mp3RecorderUtil {

    public static void init(Context context, boolean debug) {
    }
}
