/*
 * List component that can report its parent panel, plus a registry key that identifies an entity
 * by its name and id.
 */
package com.taldevia.applicationuiflutter.view.entity.action.list;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationui.component.list.IList;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.util.registry.RegistryKey;

public interface IListComponent extends IList {
	
	public Widget getParentPanel();
	
	static public class EntityKey extends RegistryKey {
		private final String key;
		public EntityKey(FrontendEntity anObject) {
			// For example, entity name "Order" with id 7 gives the key "Order_7".
			key = anObject.getEntityName() + "_" + anObject.getEntityId();
		}
		public String getSubKey() {
			return key;
		}
	}
	
}
