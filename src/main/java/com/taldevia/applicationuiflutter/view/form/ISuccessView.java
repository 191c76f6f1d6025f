/*
 * Contract for views that supply the message and buttons shown after a successful submit.
 */
package com.taldevia.applicationuiflutter.view.form;

import com.taldevia.applicationuiflutter.view.IFlutterView;

public interface ISuccessView extends IFlutterView {
    String getSuccessMessage() throws Exception;

    void buildSuccessButtonList(final IFlutterView aForm) throws Exception;
}
