/*
 * Saves the wrapped frontend entity through the current Flutter session's data manager and then
 * replaces the wrapped entity with the one the manager returns.
 */
package com.taldevia.applicationuiflutter.domain;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.domain.FrontendEntityWrapper;
import com.taldevia.applicationuiflutter.session.FlutterSession;
import com.taldevia.lang.flutter.taldevia.annotation.DartAsync;
import com.taldevia.lang.rest.Promise;

public class FlutterFrontendEntityWrapper extends FrontendEntityWrapper {
    private static final long serialVersionUID = 1L;

    protected FlutterFrontendEntityWrapper(FrontendEntity anEntity) {
        super(anEntity);
    }

    @DartAsync
    public void save() throws Exception {
        // Waits on the promise from add, and the callback swaps the field for the returned result,
        // so after save the wrapper holds that instance.
        Promise.await(FlutterSession.getSession().getDataManager().add(entity).thenAccept(anEntityResult -> entity = (FrontendEntity) anEntityResult));
    }
}
