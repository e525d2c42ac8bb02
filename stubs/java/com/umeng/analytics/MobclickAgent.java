// Stand-in for Umeng analytics' MobclickAgent: nothing is counted or sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {

    public enum EScenarioType {
        E_UM_NORMAL
    }

    /**
     * Ignored here, unlike Umeng's, which records the scenario type.
     */
    public static void setScenarioType(Context context, EScenarioType type) {
    }
}
