/*
 * A component list that always lays out its children in a column, with no separators.
 */
package com.taldevia.applicationuiflutter.component.list;

import com.taldevia.applicationui.component.orientation.UIOrientation;

public class ComponentListVertical extends ComponentList {
  public ComponentListVertical() {
    super(UIOrientation.VERTICAL);
  }
}
