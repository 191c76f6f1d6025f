// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: the component factory.
package com.taldevia.applicationui.component;

import java.io.File;
import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationui.component.model.ObjectModel;
import com.taldevia.applicationui.component.orientation.UIOrientation;
import com.taldevia.applicationui.component.select.value.IChoiceDisplayer;
import com.taldevia.applicationui.component.select.value.IChoiceFilter;
import com.taldevia.applicationui.component.select.value.IChoiceProvider;
import com.taldevia.applicationui.component.text.edition.ITextFieldValueConverter;
import com.taldevia.applicationui.interaction.IUIInteraction;
import com.taldevia.applicationui.interaction.InteractionProvider;
import com.taldevia.applicationui.scene.Scene;
import com.taldevia.applicationui.view.UIView;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;

public interface ComponentProvider<W, C, P>
{
	void addChild(W aParentComponent, W aChildComponent);

	W buildEditDate(String aComponentId, ObjectModel<Date> aModel) throws Exception;

	W buildEditTime(String aComponentId, ObjectModel<Date> aModel) throws Exception;

	W buildEditTimeStamp(String aComponentId, ObjectModel<Date> aModel) throws Exception;

	<T extends Number> W buildEditNumber(String aComponentId, ObjectModel<T> aModel, ITextFieldValueConverter<T> aConverter, int aSize) throws Exception;

	W buildEditUrl(String aComponentId, ObjectModel<String> aModel, ITextFieldValueConverter<String> aConverter) throws Exception;

	W buildEditEmail(String aComponentId, ObjectModel<String> aModel, ITextFieldValueConverter<String> aConverter) throws Exception;

	W buildEditBoolean(String aComponentId, ObjectModel<Boolean> aModel) throws Exception;

	W buildEditPassword(String aComponentId, ObjectModel<String> aModel, int aSize) throws Exception;

	W buildEditString(String aComponentId, ObjectModel<String> aModel, int aSize) throws Exception;

	W buildEditTextArea(String aComponentId, ObjectModel<String> aModel, int aRows, int aCols) throws Exception;

	W buildTypeDisplayView(String aComponentId, UIView<W, C, P> aView, FrontendEntity aData, String[] aFieldNames) throws Exception;

	W buildTypeEditView(String aComponentId, UIView<W, C, P> aView, FrontendEntity aData, String[] aFieldNames) throws Exception;

	W buildFieldDisplayView(String aComponentId, UIView<W, C, P> aView, FrontendEntity aData, String aFieldName, boolean isDisplayTitle) throws Exception;

	W buildFieldEditView(String aComponentId, UIView<W, C, P> aView, FrontendEntity aData, String aFieldName, boolean isDisplayTitle) throws Exception;

	W buildFieldDisplayValueView(String aComponentId, UIView<W, C, P> aView, FrontendEntity aData, String aFieldName) throws Exception;

	W buildFieldEditValueView(String aComponentId, UIView<W, C, P> aView, FrontendEntity aData, String aFieldName) throws Exception;

	W buildImageComponent(String aComponentId, String aTitle, int aWidth, int aHeight, byte[] aData);

	W buildTitle(String aComponentId, String aText);

	W buildText(String aComponentId, String aText);

	W buildMiniText(String aComponentId, String aText);

	W buildEmpty(String aComponentId) throws Exception;

	W buildInteractionListContainerFromScene(String aComponentId, Scene<? extends UIView<W, C, P>, W, C, P> aScene, UIOrientation anOrientation, InteractionPosition aPosition) throws Exception;

	W buildInteractionListContainer(String aComponentId, InteractionProvider<W, C> aProvider, UIOrientation anOrientation, InteractionPosition aPosition) throws Exception;

	W buildEmptyIteration(String aComponentId);

	W buildIteration(String aComponentId, Collection<? extends W> aComponents);

	W buildEmptyContainer(String aComponentId, UIOrientation anOrientation);

	W buildContainer(String aComponentId, UIOrientation anOrientation, List<? extends W> aComponents);

	W buildLink(String aComponentId, String aText, ClickProcessor<C> aClickProcessor);

	W buildPaginationLink(String aComponentId, String aText, boolean isSelected, ClickProcessor<C> aClickProcessor);

	IUIInteraction<W, C> buildDownloadInteraction(InteractionPosition aPosition, ButtonKey aKey, String aName, ObjectModel<File> aFileModel, ObjectModel<String> aFileNameModel);

	IUIInteraction<W, C> buildInteraction(InteractionComponentType aComponentType, InteractionPosition aPosition, ButtonKey aKey, ClickProcessor<C> aClickProcessor);

	IUIInteraction<W, C> buildInteractionWithLabel(InteractionComponentType aComponentType, InteractionPosition aPosition, ButtonKey aKey, String aName, ClickProcessor<C> aClickProcessor);

	<CHOICE extends Serializable> W buildDropDownChoiceSelector(String aComponentId, IChoiceProvider<CHOICE> aProvider, IChoiceFilter<CHOICE> aFilter, IChoiceDisplayer<CHOICE> aDisplayer, ObjectModel<CHOICE> aModel, boolean isAutoSubmit) throws Exception;
}
