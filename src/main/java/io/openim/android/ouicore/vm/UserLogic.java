package io.openim.android.ouicore.vm;

import io.openim.android.ouicore.base.BaseViewModel;
import io.openim.android.ouicore.base.IView;

/**
 * The logged-in user's state, a variable of the contact list layout.
 */
public class UserLogic extends BaseViewModel<IView> {
}
