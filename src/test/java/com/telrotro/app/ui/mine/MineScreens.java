package com.telrotro.app.ui.mine;

import static com.telrotro.app.AppTestSupport.waitUntil;

import android.app.Activity;
import android.widget.TextView;

import com.telrotro.app.vm.MineViewModel;
import com.telrotro.shybase.cache.UserCache;
import com.telrotro.shybase.model.MineUseInfo;

import io.openim.android.ouicore.data.LoginManager;

/** What the tests of the account screens share. */
final class MineScreens {
    private MineScreens() {
    }

    /** The value a settings row shows on its right. */
    static String rightText(Activity activity, int rowId) {
        // Settings rows share one layout from the shybase library, whose value view is tvContent.
        TextView right = activity.findViewById(rowId).findViewById(com.telrotro.shybase.R.id.tvContent);
        return right.getText().toString();
    }

    /** Loads the logged-in user's profile into UserCache, as the mine tab does. */
    static MineUseInfo fetchProfile() {
        // The wait also matches the uid, so a user an earlier test left in UserCache is not taken
        // for the one logged in now.
        new MineViewModel().fetchUserInfo(false);
        String uid = LoginManager.getInstance().getUid();
        waitUntil(() -> UserCache.instance.getUser() != null && uid.equals(UserCache.instance.getUser().getUid()));
        return UserCache.instance.getUser();
    }
}
