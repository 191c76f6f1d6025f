/*
 * Builds a row or column of widgets, one for each interaction that an interaction provider returns
 * for this container's position. The provider is either given directly or, with the scene
 * constructor, fetched from the scene's view processor each time it is needed. During build the
 * container first registers itself with that provider and then asks it for the interactions. Each
 * interaction builds its own widget under the name "item" with the current context. A horizontal
 * orientation gives a centered row and any other orientation a start-aligned column.
 */
package com.taldevia.applicationuiflutter.component.container;

import com.taldevia.applicationui.component.orientation.UIOrientation;
import com.taldevia.applicationui.interaction.IUIInteraction;
import com.taldevia.applicationui.interaction.InteractionListContainer;
import com.taldevia.applicationui.interaction.InteractionProvider;
import com.taldevia.applicationuiflutter.LayoutUtil;
import com.taldevia.applicationuiflutter.component.panel.FlutterPanel;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.scene.FlutterScene;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.flutter.libraries.rendering.CrossAxisAlignment;
import com.taldevia.flutter.libraries.rendering.MainAxisAlignment;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;

import java.util.ArrayList;
import java.util.List;

public class InteractionComponentListContainer extends FlutterPanel implements InteractionListContainer<BuildContext> {

	/**
	 * The scene constructor leaves provider null and the provider constructor leaves scene null;
	 * every method checks provider first.
	 */
	private final FlutterScene scene;
	private final InteractionPosition position;
	private final UIOrientation orientation;
	private final InteractionProvider<Widget, BuildContext> provider;
	
	public InteractionComponentListContainer(FlutterScene aScene, InteractionPosition aPosition, UIOrientation anOrientation)
			throws Exception {
		super();
		this.scene = aScene;
		this.provider = null;
		this.position = aPosition;
		this.orientation = anOrientation;
	}
	
	public InteractionComponentListContainer(InteractionProvider<Widget, BuildContext> aProvider, InteractionPosition aPosition, UIOrientation anOrientation)
			throws Exception {
		super();
		this.scene = null;
		this.provider = aProvider;
		this.position = aPosition;
		this.orientation = anOrientation;
	}

	/**
	 * Builds the same per-interaction widgets as build, but does not register the container and
	 * does not wrap them in a row or column; exceptions propagate to the caller.
	 */
	public List<Widget> getInteractionWidgets(BuildContext aClickData) throws Exception {

		List<IUIInteraction<Widget, BuildContext>> anInteractions = null;
		
		if(this.provider != null) {
			anInteractions = this.provider.getInteractions(this.getPosition());
		}
		else {
			anInteractions = this.scene.getViewProcessor().getInteractionProvider().getInteractions(this.getPosition());
		}

		List<Widget> aComponents = new ArrayList<Widget>();
		for(IUIInteraction<Widget, BuildContext> anInteraction : anInteractions) {
			
			aComponents.add(anInteraction.buildComponent("item", aClickData));
		}
		return aComponents;
	}
	
	@Override
	public Widget build(BuildContext context) {
		
		try {

			List<IUIInteraction<Widget, BuildContext>> anInteractions = null;
			
			if(this.provider != null) {
				// Registration happens on every build, before the interactions are fetched.
				this.provider.register(this);
				anInteractions = this.provider.getInteractions(this.getPosition());
			}
			else {
				this.scene.getViewProcessor().getInteractionProvider().register(this);
				anInteractions = this.scene.getViewProcessor().getInteractionProvider().getInteractions(this.getPosition());
			}

			List<Widget> aComponents = new ArrayList<Widget>();
			for(IUIInteraction<Widget, BuildContext> anInteraction : anInteractions) {
				
				aComponents.add(anInteraction.buildComponent("item", context));
			}
			
			if(this.orientation == UIOrientation.HORIZONTAL) {
				return LayoutUtil.createRow(MainAxisAlignment.center, CrossAxisAlignment.center, aComponents);
			}
			else {
				return LayoutUtil.createColumn(MainAxisAlignment.start, CrossAxisAlignment.center, aComponents);
			}
		}
		catch(Exception e) {
			e.printStackTrace();
			return new FlutterText(e.getMessage());
		}
	}
	
	@Override
	public void refresh(BuildContext aClickData) throws Exception {
	}
	
	public InteractionPosition getPosition() {
		
		return this.position;
	}
	
}
