package io.openim.android.ouicore.vm;

import io.openim.android.ouicore.base.BaseViewModel;
import io.openim.android.ouicore.base.IView;

/**
 * The contact list's view model, a variable of the contact list layout.
 */
public class ContactListVM extends BaseViewModel<IView> {
}
