/*
 * Exposes one field of a frontend entity as a read/write object model. Every get and set goes
 * straight through the field to the entity, and no value is cached here. Exceptions are printed
 * and swallowed: a failed read returns null and a failed write is silently dropped.
 */
package com.taldevia.applicationuiflutter.component.field.model;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.applicationui.component.model.ObjectModel;

import java.io.Serializable;

public class FieldModel<T extends Serializable> extends ObjectModel<T> {
  private static final long serialVersionUID = 1L;

  private final FrontendEntity entity;
  private final FrontEndModelField field;

  public FieldModel(FrontendEntity anEntity, FrontEndModelField aField) {
    entity = anEntity;
    field = aField;
  }

  @Override
  public T getObject() {
    try {
      // The cast to T is unchecked, so a field value of another type passes here and fails only
      // where the caller uses it.
      return (T) field.getValue(entity);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  @Override
  public void setObject(T aValue) {
    try {
      field.setValue(entity, aValue);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
