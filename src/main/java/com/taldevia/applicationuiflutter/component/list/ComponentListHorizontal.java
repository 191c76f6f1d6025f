/*
 * A component list that always lays out its children in a row, with no separators.
 */
package com.taldevia.applicationuiflutter.component.list;

import com.taldevia.applicationui.component.orientation.UIOrientation;

public class ComponentListHorizontal extends ComponentList {
  public ComponentListHorizontal() {
    super(UIOrientation.HORIZONTAL);
  }
}
