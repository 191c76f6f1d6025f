/*
 * Converts between the text of an edit field and a typed value by passing both directions to the
 * converter of the wrapped field's type. The locale arguments are ignored. A parse failure is
 * printed and rethrown wrapped in a new Exception, while a format failure is printed and yields
 * null.
 */
package com.taldevia.applicationuiflutter.component.field.model;

import com.taldevia.applicationmodel.model.field.typed.ModelFieldTyped;
import com.taldevia.applicationui.component.text.edition.ITextFieldValueConverter;

import java.util.Locale;

public class FieldConverter<T> implements ITextFieldValueConverter<T> {
  private static final long serialVersionUID = 1L;

  private final ModelFieldTyped field;

  public FieldConverter(ModelFieldTyped aField) {
    field = aField;
  }

  @Override
  public T parse(String value, Locale locale) throws Exception {
    try {
      // The cast to T is unchecked, so a converter that returns another type only fails later,
      // where the caller uses the value as T.
      return (T) field.getType().getConverter().parseFromString(value);
    } catch (Exception e) {
      e.printStackTrace();
      throw new Exception(e);
    }
  }

  @Override
  public String format(T value, Locale locale) {
    try {
      return field.getType().getConverter().genericFormatAsString(value);
    } catch (Exception e) {
      e.printStackTrace();
    }
    // Reached only when formatting threw, so callers must accept null as the text.
    return null;
  }
}
