// Replaces AndPermission's RationaleListener: asked to explain a request the user has turned down before.
package com.yanzhenjie.permission;

public interface RationaleListener {

    void showRequestPermissionRationale(int requestCode, Rationale rationale);
}
