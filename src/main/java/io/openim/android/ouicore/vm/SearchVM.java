package io.openim.android.ouicore.vm;

import java.util.Collections;
import java.util.List;

import io.openim.android.ouicore.base.BaseViewModel;
import io.openim.android.ouicore.base.IView;
import io.openim.android.ouicore.base.vm.State;
import io.openim.android.sdk.OpenIMClient;
import io.openim.android.sdk.enums.JoinSource;
import io.openim.android.sdk.listener.OnBase;
import io.openim.android.sdk.models.GroupInfo;
import io.openim.android.sdk.models.UserInfo;

/**
 * Finding a person or a group, and asking to become a friend or to join: the search screen, the
 * person screen and the request screen share it.
 */
public class SearchVM extends BaseViewModel<IView> {
    /** Whether people are searched and befriended, else groups. */
    public boolean isPerson;
    /** The query; on the request screen, the ID of the person or group asked. */
    public State<String> searchContent = new State<>("");
    /** The message sent with a request. */
    public State<String> hail = new State<>("");
    /**
     * Set only on a successful search. A failure leaves the last results in place and toasts the
     * error.
     */
    public State<List<UserInfo>> userInfo = new State<>();
    /**
     * Holds at most the one group asked for, and is set only on success.
     */
    public State<List<GroupInfo>> groupsInfo = new State<>();

    /** Finds the people the query names by ID or phone number, or by part of their nickname. */
    public void searchUser(String keyword) {
        OpenIMClient.getInstance().friendshipManager.searchUsers(new OnBase<List<UserInfo>>() {
            @Override
            public void onError(int code, String error) {
                toast(error);
            }

            @Override
            public void onSuccess(List<UserInfo> data) {
                userInfo.setValue(data);
            }
        }, keyword);
    }

    /** Finds the group with the ID. */
    public void searchGroup(String groupID) {
        // Only an exact ID finds a group, since the list passed holds just that one.
        OpenIMClient.getInstance().groupManager.getSpecifiedGroupsInfo(new OnBase<List<GroupInfo>>() {
            @Override
            public void onError(int code, String error) {
                toast(error);
            }

            @Override
            public void onSuccess(List<GroupInfo> data) {
                groupsInfo.setValue(data);
            }
        }, Collections.singletonList(groupID));
    }

    /**
     * Sends a friend request to the person in {@link #searchContent}, or applies to join that group,
     * with {@link #hail}; the screen is told the result.
     */
    public void addFriend() {
        OnBase<String> callBack = new OnBase<String>() {
            @Override
            public void onError(int code, String error) {
                toast(error);
                // The screen may be gone by the time the answer comes, so the view is checked
                // first.
                IView view = getIView();
                if (view != null) view.onError(error);
            }

            @Override
            public void onSuccess(String data) {
                IView view = getIView();
                if (view != null) view.onSuccess(data);
            }
        };
        // On the request screen, searchContent holds the person's or group's ID, not a query.
        if (isPerson) {
            OpenIMClient.getInstance().friendshipManager.addFriend(callBack, searchContent.getValue(), hail.getValue());
        } else {
            // The join is marked as coming from a search.
            OpenIMClient.getInstance().groupManager.joinGroup(callBack, searchContent.getValue(), hail.getValue(),
                    JoinSource.Search.value);
        }
    }
}
