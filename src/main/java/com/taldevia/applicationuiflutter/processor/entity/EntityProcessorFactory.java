/*
 * Static entry points that build each kind of entity processor from an entity name and, where
 * needed, an entity id or a child field name. None of them fetches data; the caller must still
 * call load on the returned processor. The overloads that take a parent id and a child field carry
 * a DartName annotation with a distinct name, since Dart has no method overloading.
 */
package com.taldevia.applicationuiflutter.processor.entity;

import com.taldevia.applicationuiflutter.processor.entity.action.create.CreateChildProcessor;
import com.taldevia.applicationuiflutter.processor.entity.action.create.CreateProcessor;
import com.taldevia.applicationuiflutter.processor.entity.action.existing.delete.DeleteProcessor;
import com.taldevia.applicationuiflutter.processor.entity.action.existing.display.DisplayProcessor;
import com.taldevia.applicationuiflutter.processor.entity.action.existing.edit.EditProcessor;
import com.taldevia.applicationuiflutter.processor.entity.action.list.ChildListProcessor;
import com.taldevia.applicationuiflutter.processor.entity.action.list.ListProcessor;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;

public class EntityProcessorFactory {

	/**
	 * The three-argument form scopes the list to one child field of one parent entity instead of a
	 * whole entity type.
	 */
	@DartName(name = "createListEditorForEntityAndField")
	public static ChildListProcessor createListEditor(String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
		return new ChildListProcessor(anEntityName, anEntityId, aChildFieldName);

	}

	/**
	 * Builds a list processor for the named entity type with no parent scope.
	 */
	public static ListProcessor createListEditor(String anEntityName) throws Exception {
		return new ListProcessor(anEntityName);

	}

	public static CreateProcessor createAddEditor(String anEntityName) throws Exception {
		return new CreateProcessor(anEntityName);
	}

	/**
	 * Here anEntityName names the parent; CreateChildProcessor looks up the type of the new entity
	 * from that parent and its field.
	 */
	@DartName(name = "createAddEditorForEntityAndField")
	public static CreateChildProcessor createAddEditor(String anEntityName, Integer anEntityId, String aChildFieldName) throws Exception {
		return new CreateChildProcessor(anEntityName, anEntityId, aChildFieldName);
	}

	/**
	 * Display, edit and delete all identify an existing entity by name and id.
	 */
	public static DisplayProcessor createDisplayEditor(String anEntityName, Integer anEntityId) throws Exception {
		return new DisplayProcessor(anEntityName, anEntityId);
	}

	public static EditProcessor createEditEditor(String anEntityName, Integer anEntityId) throws Exception {
		return new EditProcessor(anEntityName, anEntityId);
	}

	public static DeleteProcessor createDeleteEditor(String anEntityName, Integer anEntityId) throws Exception {
		return new DeleteProcessor(anEntityName, anEntityId);
	}

}
