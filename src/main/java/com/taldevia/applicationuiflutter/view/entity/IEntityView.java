/*
 * Declares the string keys used to pass entity data between views and requires every entity view
 * to expose an editor and the name of its entity.
 */
package com.taldevia.applicationuiflutter.view.entity;

import com.taldevia.applicationuiflutter.processor.entity.EntityProcessor;
import com.taldevia.applicationuiflutter.view.IFlutterView;

/**
 * Interface for entity views
 */
public interface IEntityView extends IFlutterView {
	
	/**
	 * Keys for the string map carried in view parameters, covering the entity, its parent and
	 * field lists.
	 */
	String PARAMETER_TYPE               = "type";
	String PARAMETER_UNIQUEID           = "uniqueid";
	String PARAMETER_PARENTTYPE         = "parenttype";
	String PARAMETER_PARENTUNIQUEID     = "parentuniqueid";
	String PARAMETER_FIELDNAMELIST      = "fieldnamelist";
	String PARAMETER_PARENTFIELDCHILD   = "parentfieldchild";
	String PARAMETER_PARENTFIELDCHILDLIST = "parentfieldchildlist";
	
	public EntityProcessor getEditor();
	
	public String getEntityName();
	
}
