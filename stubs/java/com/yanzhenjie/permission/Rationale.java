// Replaces AndPermission's Rationale: lets the app go on with (resume) or drop (cancel) a request after explaining it.
package com.yanzhenjie.permission;

public interface Rationale {

    void cancel();

    void resume();
}
