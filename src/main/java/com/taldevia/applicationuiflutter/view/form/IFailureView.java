/*
 * Contract for views that decide whether an exception gets a failure screen, and supply that
 * screen's message and buttons.
 */
package com.taldevia.applicationuiflutter.view.form;

import com.taldevia.applicationuiflutter.view.IFlutterView;

public interface IFailureView extends IFlutterView {
    boolean handle(final Exception e);

    String getFailureMessage() throws Exception;

    void buildFailureButtonList(final IFlutterView aForm) throws Exception;
}
