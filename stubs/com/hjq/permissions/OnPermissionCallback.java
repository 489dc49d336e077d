/*
 * Stand-in for XXPermissions' com.hjq.permissions.OnPermissionCallback (the XXPermissions library
 * is not served by any registry): the result of one request.
 */
package com.hjq.permissions;

import androidx.annotation.NonNull;

import com.hjq.permissions.permission.base.IPermission;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * Called once per request on the main thread; every requested permission is in exactly one of
     * the two lists.
     */
    void onResult(@NonNull List<IPermission> grantedList, @NonNull List<IPermission> deniedList);
}
