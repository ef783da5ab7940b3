/*
 * Stand-in for XXPermissions' OnPermissionCallback (com.hjq.permissions), which no registry
 * serves: the answer to a runtime-permission request.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** Some or all permissions were granted; all tells whether every requested one was. */
    void onGranted(List<String> permissions, boolean all);

    /** Some permissions were refused; never tells whether they can never be granted. */
    void onDenied(List<String> permissions, boolean never);
}
