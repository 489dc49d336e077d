package io.openim.android.sdk.manager;

import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.internal.IMServer;
import io.openim.android.sdk.listener.OnBase;

/**
 * The managers' common step: runs a piece of work as the logged-in user (code 10102 when nobody is
 * logged in) and reports its result, or its {@link IMServer.IMError}, on the main thread.
 */
final class Calls {

    interface Work<T> {
        T run(String self) throws IMServer.IMError;
    }

    private Calls() {
    }

    static <T> void call(OnBase<T> base, Work<T> work) {
        String self = OpenIMClient.getInstance().getLoginUserID();
        if (self == null) {
            OpenIMClient.deliver(() -> base.onError(10102, "not logged in"));
            return;
        }
        try {
            T result = work.run(self);
            OpenIMClient.deliver(() -> base.onSuccess(result));
        } catch (IMServer.IMError e) {
            OpenIMClient.deliver(() -> base.onError(e.code, e.getMessage()));
        }
    }
}
