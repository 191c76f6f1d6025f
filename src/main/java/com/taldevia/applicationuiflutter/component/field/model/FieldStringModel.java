/*
 * Binds one field of a frontend entity to a string model by handing the parent a getter lambda and
 * a setter lambda. Both lambdas use the field's string form of the value. An error in either
 * lambda is printed; the getter then returns null and the setter does nothing further.
 */
package com.taldevia.applicationuiflutter.component.field.model;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.applicationuiflutter.visualization.component.select.model.FlutterModel;

public class FieldStringModel extends FlutterModel<String> {
  private static final long serialVersionUID = 1L;

  public FieldStringModel(FrontendEntity anEntity, FrontEndModelField aField) {
    super(
        () -> {
          try {
            return aField.getStringValue(anEntity);
          } catch (Exception e) {
            e.printStackTrace();
          }
          return null;
        },
        aValue -> {
          try {
            aField.setStringValue(anEntity, aValue);
          } catch (Exception e) {
            e.printStackTrace();
          }
        });
  }
}
