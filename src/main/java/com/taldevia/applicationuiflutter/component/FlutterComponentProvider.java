/*
 * Builds Flutter widgets, field views and click handlers for the generic UI layer, choosing
 * concrete classes from the arguments and from field metadata. Editors for numbers, text, e-mail,
 * URL, password and booleans wrap the caller's ObjectModel in a FlutterModelWrapper. Date and time
 * pickers instead convert between Java Date and Dart DateTime/TimeOfDay and write each pick back
 * into the model through a callback. Field display and edit views look up the field in the
 * FrontEndModel singleton and branch on its kind and DataType; the edit builder falls back to the
 * display builder for fields it shows read-only. The provider keeps no state between calls, and a
 * few operations are not implemented and throw UnsupportedOperationException.
 */
package com.taldevia.applicationuiflutter.component;

import com.taldevia.applicationfrontend.domain.FrontendEntity;
import com.taldevia.applicationfrontend.model.FrontEndModel;
import com.taldevia.applicationfrontend.model.field.FrontEndModelField;
import com.taldevia.applicationmodel.model.field.ModelFieldChecker;
import com.taldevia.applicationmodel.model.field.typed.ModelFieldTyped;
import com.taldevia.applicationui.component.ComponentProvider;
import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.applicationui.component.model.ObjectModel;
import com.taldevia.applicationui.component.orientation.UIOrientation;
import com.taldevia.applicationui.component.select.value.IChoiceDisplayer;
import com.taldevia.applicationui.component.select.value.IChoiceFilter;
import com.taldevia.applicationui.component.select.value.IChoiceProvider;
import com.taldevia.applicationui.component.text.edition.ITextFieldValueConverter;
import com.taldevia.applicationui.interaction.InteractionProvider;
import com.taldevia.applicationui.navigation.parameter.IViewParameters;
import com.taldevia.applicationui.scene.Scene;
import com.taldevia.applicationui.view.UIView;
import com.taldevia.applicationuiflutter.component.container.InteractionComponentListContainer;
import com.taldevia.applicationuiflutter.component.empty.Empty;
import com.taldevia.applicationuiflutter.component.field.FieldDisplayValueView;
import com.taldevia.applicationuiflutter.component.field.FieldDisplayValueViewBoolean;
import com.taldevia.applicationuiflutter.component.field.FieldDisplayValueViewChildMultiple;
import com.taldevia.applicationuiflutter.component.field.FieldDisplayValueViewChildSingle;
import com.taldevia.applicationuiflutter.component.field.FieldDisplayValueViewColor;
import com.taldevia.applicationuiflutter.component.field.FieldDisplayValueViewDate;
import com.taldevia.applicationuiflutter.component.field.FieldDisplayValueViewDateChrono;
import com.taldevia.applicationuiflutter.component.field.FieldDisplayValueViewDateMonth;
import com.taldevia.applicationuiflutter.component.field.FieldDisplayValueViewDateYear;
import com.taldevia.applicationuiflutter.component.field.FieldDisplayValueViewFileData;
import com.taldevia.applicationuiflutter.component.field.FieldDisplayValueViewForeign;
import com.taldevia.applicationuiflutter.component.field.FieldDisplayValueViewParent;
import com.taldevia.applicationuiflutter.component.field.FieldDisplayValueViewTime;
import com.taldevia.applicationuiflutter.component.field.FieldDisplayValueViewTimeStamp;
import com.taldevia.applicationuiflutter.component.field.FieldDisplayView;
import com.taldevia.applicationuiflutter.component.field.FieldEditValueView;
import com.taldevia.applicationuiflutter.component.field.FieldEditValueViewBoolean;
import com.taldevia.applicationuiflutter.component.field.FieldEditValueViewColor;
import com.taldevia.applicationuiflutter.component.field.FieldEditValueViewDate;
import com.taldevia.applicationuiflutter.component.field.FieldEditValueViewEmail;
import com.taldevia.applicationuiflutter.component.field.FieldEditValueViewEnum;
import com.taldevia.applicationuiflutter.component.field.FieldEditValueViewFileData;
import com.taldevia.applicationuiflutter.component.field.FieldEditValueViewForeign;
import com.taldevia.applicationuiflutter.component.field.FieldEditValueViewNumber;
import com.taldevia.applicationuiflutter.component.field.FieldEditValueViewPassword;
import com.taldevia.applicationuiflutter.component.field.FieldEditValueViewText;
import com.taldevia.applicationuiflutter.component.field.FieldEditValueViewTextArea;
import com.taldevia.applicationuiflutter.component.field.FieldEditValueViewTime;
import com.taldevia.applicationuiflutter.component.field.FieldEditValueViewTimeStamp;
import com.taldevia.applicationuiflutter.component.field.FieldEditValueViewUrl;
import com.taldevia.applicationuiflutter.component.field.FieldEditView;
import com.taldevia.applicationuiflutter.component.field.FieldEditViewBoolean;
import com.taldevia.applicationuiflutter.component.link.Link;
import com.taldevia.applicationuiflutter.component.list.ComponentList;
import com.taldevia.applicationuiflutter.component.list.ComponentListHorizontal;
import com.taldevia.applicationuiflutter.component.list.ComponentListVertical;
import com.taldevia.applicationuiflutter.component.text.FlutterText;
import com.taldevia.applicationuiflutter.component.title.FlutterTitle;
import com.taldevia.applicationuiflutter.component.type.TypeDisplayView;
import com.taldevia.applicationuiflutter.component.type.TypeEditView;
import com.taldevia.applicationuiflutter.interaction.FlutterInteraction;
import com.taldevia.applicationuiflutter.interaction.IFlutterInteraction;
import com.taldevia.applicationuiflutter.scene.FlutterScene;
import com.taldevia.applicationuiflutter.view.IFlutterView;
import com.taldevia.applicationuiflutter.visualization.component.edition.EditBoolean;
import com.taldevia.applicationuiflutter.visualization.component.edition.EditTextAreaString;
import com.taldevia.applicationuiflutter.visualization.component.edition.EditTextEmail;
import com.taldevia.applicationuiflutter.visualization.component.edition.EditTextNumber;
import com.taldevia.applicationuiflutter.visualization.component.edition.EditTextPassword;
import com.taldevia.applicationuiflutter.visualization.component.edition.EditTextString;
import com.taldevia.applicationuiflutter.visualization.component.edition.EditTextUrl;
import com.taldevia.applicationuiflutter.visualization.component.select.date.DateSelector;
import com.taldevia.applicationuiflutter.visualization.component.select.date.DateTimeSelector;
import com.taldevia.applicationuiflutter.visualization.component.select.date.TimeSelector;
import com.taldevia.applicationuiflutter.visualization.component.select.model.FlutterModelWrapper;
import com.taldevia.applicationuiflutter.visualization.component.select.value.dropdown.FlutterValueSelectorDropDown;
import com.taldevia.applicationworkflow.interaction.InteractionComponentType;
import com.taldevia.applicationworkflow.interaction.InteractionPosition;
import com.taldevia.applicationworkflow.interaction.action.WorkflowAction;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.applicationworkflow.interaction.transition.WorkflowTransition;
import com.taldevia.datatype.DataType;
import com.taldevia.flutter.dart.dart_core.DateTime;
import com.taldevia.flutter.libraries.material.TimeOfDay;
import com.taldevia.flutter.libraries.material.TimeOfDayFactory;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Container;
import com.taldevia.flutter.libraries.widgets.ImageFactory;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.flutter.taldevia.util.DartToJava;
import com.taldevia.lang.flutter.taldevia.util.JavaToDart;
import com.taldevia.util.collection.CollectionUtil;

import java.io.File;
import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Click processors built below are lambdas cast to Serializable, and the class itself declares no
 * fields, so no serial version id is kept.
 */
@SuppressWarnings({"serial"})
public class FlutterComponentProvider implements
    ComponentProvider<Widget, BuildContext, Map<String, String>>
{
    // Nothing is initialised; the throws clause only means callers constructing a provider must
    // handle Exception.
    public FlutterComponentProvider() throws Exception
    {
        
    }

    // Widgets here get their children when they are constructed, so a parent cannot be extended
    // afterwards through this interface.
    @Override
    public void addChild(Widget aParentComponent, Widget aChildComponent)
    {
        // Any call fails at once; to group widgets, use buildContainer or
        // ComponentList.addComponent on a list from buildEmptyContainer.
        throw new UnsupportedOperationException(getClass().getName() + ".addChild");
    }

    // Returns a date picker whose initial value is the model's current Date, converted to a Dart
    // DateTime.
    @Override
    public DateSelector buildEditDate(String aComponentId, ObjectModel<Date> aModel) throws Exception
    {
        // The conversion happens once at build time; later changes to the model do not move the
        // picker's initial date.
        DateTime initialDate = JavaToDart.toDateTime(aModel.getObject());
        
        // aComponentId is not used: every picker gets the fixed id "select". The callback runs on
        // each pick and replaces the whole Date in the model.
        return new DateSelector("select", initialDate, (
            (value) -> 
            {
                try
                {
                    // The picked value arrives untyped and is cast to DateTime; a different type
                    // raises ClassCastException, which the catch below absorbs.
                    aModel.setObject(DartToJava.toDate((DateTime) value));
                }
                catch (Exception e)
                {
                    // On any conversion or model failure the trace is printed and the model keeps
                    // its previous value; the exception does not reach the widget.
                    e.printStackTrace();
                }
            }
        ));
    }
    
    // Returns a time-of-day picker that keeps the date part of the model's value and replaces only
    // hours and minutes.
    @Override
    public TimeSelector buildEditTime(String aComponentId, ObjectModel<Date> aModel) throws Exception
    {
        DateTime initialDate = JavaToDart.toDateTime(aModel.getObject());
        
        // An empty model gives a null initial time, so the picker opens with no preselected time.
        TimeOfDay initialTime = initialDate != null ? TimeOfDayFactory.fromDateTime(initialDate) : null;
        
        return new TimeSelector("select", initialTime, (
            (value) -> 
            {
                try
                {
                    // The date part comes from initialDate, captured when the widget was built,
                    // not from the model at pick time. Example: a model holding 14:30 on some day,
                    // picked to 09:15, becomes 09:15 on that same day; an empty model becomes
                    // 09:15 on 1 January 1970. A null pick gives 00:00. Seconds are not passed, so
                    // they end up at the DateTime default.
                    Date finalDate = DartToJava.toDate(new DateTime(
                        initialDate != null ? initialDate.year : 1970, 
                        initialDate != null ? initialDate.month : 1, 
                        initialDate != null ? initialDate.day : 1, 
                        value != null ? ((TimeOfDay) value).hour : 0, 
                        value != null ? ((TimeOfDay) value).minute : 0));
                    // The new Date object replaces the model value rather than mutating the old
                    // one.
                    aModel.setObject(finalDate);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        ));
    }
    
    // Returns a combined picker with two callbacks, one for the date half and one for the time
    // half, each merging its half with what the model currently holds.
    @Override
    public DateTimeSelector buildEditTimeStamp(String aComponentId, ObjectModel<Date> aModel) throws Exception
    {
        DateTime initialDate = JavaToDart.toDateTime(aModel.getObject());
        
        // As in buildEditTime, an empty model leaves both halves of the picker without an initial
        // value.
        TimeOfDay initialTime = initialDate != null ? TimeOfDayFactory.fromDateTime(initialDate) : null;
        
        return new DateTimeSelector("select", initialDate, initialTime, (
            (dateValue) -> 
            {
                try
                {
                    // The model is reread on every date pick, so a time chosen earlier through the
                    // time callback survives a later date change.
                    Date currentDate = aModel.getObject();
                    TimeOfDay currentTime = currentDate != null ? TimeOfDayFactory.fromDateTime(JavaToDart.toDateTime(currentDate)) : null;
                    // Year, month and day come from the pick and hours and minutes from the
                    // current model value (00:00 if it is empty). Example: model at 18:45, user
                    // picks a new day, result is that day at 18:45. Seconds are dropped. A null
                    // dateValue throws inside the try and is only printed.
                    Date finalDate = DartToJava.toDate(new DateTime(
                        ((DateTime)dateValue).year, 
                        ((DateTime)dateValue).month, 
                        ((DateTime)dateValue).day, 
                        currentTime != null ? currentTime.hour : 0,
                        currentTime != null ? currentTime.minute : 0
                        ));
                    aModel.setObject(finalDate);
                }
                catch (Exception e)
                {
                    // Failures leave the model untouched and are printed, not propagated.
                    e.printStackTrace();
                }
            }
            ), 
            (
            (timeValue) -> 
            {
                // The time callback mirrors the date callback in reverse: the date comes from the
                // current model, the time from the pick.
                try
                {
                    // Rereading here means a date picked just before is kept; with an empty model
                    // the date defaults to 1 January 1970.
                    DateTime currentDate = JavaToDart.toDateTime(aModel.getObject());
                    // Unlike buildEditTime, no null check guards timeValue; a null pick throws
                    // inside the try and the model is left as it was.
                    Date finalDate = DartToJava.toDate(new DateTime(
                        currentDate != null ? currentDate.year : 1970, 
                        currentDate != null ? currentDate.month : 1, 
                        currentDate != null ? currentDate.day : 1, 
                        ((TimeOfDay)timeValue).hour,
                        ((TimeOfDay)timeValue).minute
                        ));
                    aModel.setObject(finalDate);
                }
                catch (Exception e)
                {
                    // Same policy as the other callbacks: print and keep the previous model value.
                    e.printStackTrace();
                }
            }
            )
        );
    }

    // The wrapper adapts the generic model for the Flutter text field; the converter turns between
    // text and T, and aSize is passed on unchanged.
    @Override
    public <T extends Number> EditTextNumber<T> buildEditNumber(String aComponentId, ObjectModel<T> aModel, ITextFieldValueConverter<T> aConverter, int aSize) throws Exception
    {
        return new EditTextNumber<T>(aComponentId, new FlutterModelWrapper<T>(aModel), aConverter, aSize);
    }

    // URL and e-mail editors differ only in the component class; both share the caller's model
    // through a wrapper and use the given converter.
    @Override
    public EditTextUrl buildEditUrl(String aComponentId, ObjectModel<String> aModel, ITextFieldValueConverter<String> aConverter) throws Exception
    {
        return new EditTextUrl(aComponentId, new FlutterModelWrapper<String>(aModel), aConverter);
    }

    @Override
    public EditTextEmail buildEditEmail(String aComponentId, ObjectModel<String> aModel, ITextFieldValueConverter<String> aConverter) throws Exception
    {
        return new EditTextEmail(aComponentId, new FlutterModelWrapper<String>(aModel), aConverter);
    }

    // aComponentId is not passed to the checkbox component; only the wrapped model is.
    @Override
    public EditBoolean buildEditBoolean(String aComponentId, ObjectModel<Boolean> aModel) throws Exception
    {
        return new EditBoolean(new FlutterModelWrapper<Boolean>(aModel));
    }

    // Password and string editors take a size but no converter, so the model must hold String
    // values directly.
    @Override
    public EditTextPassword buildEditPassword(String aComponentId, ObjectModel<String> aModel, int aSize) throws Exception
    {
        return new EditTextPassword(aComponentId, new FlutterModelWrapper<String>(aModel), aSize);
    }

    @Override
    public EditTextString buildEditString(String aComponentId, ObjectModel<String> aModel, int aSize) throws Exception
    {
        return new EditTextString(aComponentId, new FlutterModelWrapper<String>(aModel), aSize);
    }

    // The id is replaced by an empty string, and the column count is passed before the row count,
    // the order the constructor call here uses.
    @Override
    public EditTextAreaString buildEditTextArea(String aComponentId, ObjectModel<String> aModel, int aRows, int aCols) throws Exception
    {
        return new EditTextAreaString("", new FlutterModelWrapper<String>(aModel), aCols, aRows);
    }

    // The view must be an IFlutterView; any other UIView implementation fails with
    // ClassCastException. The same cast applies to every view-based builder below.
    @Override
    public Widget buildTypeDisplayView(String aComponentId, UIView<Widget, BuildContext, Map<String, String>> aView, FrontendEntity anEntity, String[] aFieldNames) throws Exception
    {
        return new TypeDisplayView((IFlutterView) aView, anEntity, aFieldNames);
    }

    // Same shape as the display variant, producing an editing view over the listed field names.
    @Override
    public Widget buildTypeEditView(String aComponentId, UIView<Widget, BuildContext, Map<String, String>> aView, FrontendEntity anEntity, String[] aFieldNames) throws Exception
    {
        return new TypeEditView((IFlutterView) aView, anEntity, aFieldNames);
    }

    // Display views need no field lookup here; the title flag is passed straight through.
    @Override
    public Widget buildFieldDisplayView(String aComponentId, UIView<Widget, BuildContext, Map<String, String>> aView, FrontendEntity anEntity, String aFieldName, boolean isDisplayTitle) throws Exception
    {
        return new FieldDisplayView((IFlutterView) aView, anEntity, aFieldName, isDisplayTitle);
    }

    // Picks the labelled edit wrapper for one field: booleans get their own class, every other
    // field the generic one.
    @Override
    public Widget buildFieldEditView(String aComponentId, UIView<Widget, BuildContext, Map<String, String>> aView, FrontendEntity anEntity, String aFieldName, boolean isDisplayTitle) throws Exception
    {
        // The field is resolved by entity name and field name in the FrontEndModel singleton; the
        // code dereferences the result without a null check.
        FrontEndModelField aField = FrontEndModel.getInstance().getField(anEntity.getEntityName(), aFieldName);

        // Only typed fields can carry a DataType, so the type check is nested inside this test;
        // enum and relation fields go straight to the generic view.
        if(ModelFieldChecker.isFieldTyped(aField.getField()))
        {
            ModelFieldTyped aFieldTyped = (ModelFieldTyped) aField.getField();
            
            if(aFieldTyped.getType() == DataType.BOOLEAN)
            {
                return new FieldEditViewBoolean((IFlutterView) aView, anEntity, aFieldName, isDisplayTitle);
            }
        }
            
        return new FieldEditView((IFlutterView) aView, anEntity, aFieldName, isDisplayTitle);
    }

    // Chooses a read-only value widget by testing, in order, enum, relation and typed fields; the
    // first matching test decides.
    @Override
    public Widget buildFieldDisplayValueView(String aComponentId, UIView<Widget, BuildContext, Map<String, String>> aView, FrontendEntity anEntity, String aFieldName) throws Exception
    {
        FrontEndModelField aField = FrontEndModel.getInstance().getField(anEntity.getEntityName(), aFieldName);
        
        // Enum fields use the generic value view, the same class as the final fallback.
        if(ModelFieldChecker.isFieldEnum(aField.getField()))
        {
            return new FieldDisplayValueView((IFlutterView) aView, anEntity, aFieldName);
        }
        else if(ModelFieldChecker.isFieldRelation(aField.getField()))
        {
            if(ModelFieldChecker.isFieldParent(aField.getField()))
            {
                return new FieldDisplayValueViewParent((IFlutterView) aView, anEntity, aFieldName);
            }
            else if(ModelFieldChecker.isFieldForeign(aField.getField()))
            {
                return new FieldDisplayValueViewForeign((IFlutterView) aView, anEntity, aFieldName);
            }
            else if(ModelFieldChecker.isFieldChildSingle(aField.getField()))
            {
                return new FieldDisplayValueViewChildSingle((IFlutterView) aView, anEntity, aFieldName);
            }
            else if(ModelFieldChecker.isFieldChildMultiple(aField.getField()))
            {
                return new FieldDisplayValueViewChildMultiple((IFlutterView) aView, anEntity, aFieldName);
            }
        }
        else if(ModelFieldChecker.isFieldTyped(aField.getField()))
        {
            ModelFieldTyped aFieldTyped = (ModelFieldTyped) aField.getField();
            
            if(aFieldTyped.getType() == DataType.FILEDATA)
            {
                return new FieldDisplayValueViewFileData((IFlutterView) aView, anEntity, aFieldName);
            }
            else if(aFieldTyped.getType() == DataType.COLOR)
            {
                return new FieldDisplayValueViewColor((IFlutterView) aView, anEntity, aFieldName);
            }
            else if(aFieldTyped.getType() == DataType.DAY)
            {
                return new FieldDisplayValueViewDate((IFlutterView) aView, anEntity, aFieldName);
            }
            else if(aFieldTyped.getType() == DataType.BOOLEAN)
            {
                return new FieldDisplayValueViewBoolean((IFlutterView) aView, anEntity, aFieldName);
            }
            else if(aFieldTyped.getType() == DataType.TIME)
            {
                return new FieldDisplayValueViewTime((IFlutterView) aView, anEntity, aFieldName);
            }
            else if(aFieldTyped.getType() == DataType.TIMESTAMP)
            {
                return new FieldDisplayValueViewTimeStamp((IFlutterView) aView, anEntity, aFieldName);
            }
            else if(aFieldTyped.getType() == DataType.MONTH)
            {
                return new FieldDisplayValueViewDateMonth((IFlutterView) aView, anEntity, aFieldName);
            }
            else if(aFieldTyped.getType() == DataType.YEAR)
            {
                return new FieldDisplayValueViewDateYear((IFlutterView) aView, anEntity, aFieldName);
            }
            else if(aFieldTyped.getType() == DataType.CHRONO)
            {
                return new FieldDisplayValueViewDateChrono((IFlutterView) aView, anEntity, aFieldName);
            }
            else
            {
                return new FieldDisplayValueView((IFlutterView) aView, anEntity, aFieldName);
            }
        }
        
        // Reached by relation fields of no listed role and by fields that are neither enum,
        // relation nor typed.
        return new FieldDisplayValueView((IFlutterView) aView, anEntity, aFieldName);
    }

    // Chooses an editable value widget with the same enum, relation, typed order as the display
    // builder, but some kinds are routed back to read-only display.
    @Override
    public Widget buildFieldEditValueView(String aComponentId, UIView<Widget, BuildContext, Map<String, String>> aView, FrontendEntity anEntity, String aFieldName) throws Exception
    {
        FrontEndModelField aField = FrontEndModel.getInstance().getField(anEntity.getEntityName(), aFieldName);
        if(ModelFieldChecker.isFieldEnum(aField.getField()))
        {
            return new FieldEditValueViewEnum((IFlutterView) aView, anEntity, aFieldName);
        }
        else if(ModelFieldChecker.isFieldRelation(aField.getField())) // Relation
        {
            // Only foreign-key relations are editable here; parent and child relations are
            // delegated to buildFieldDisplayValueView and so appear read-only.
            if(ModelFieldChecker.isFieldForeign(aField.getField()))
            {
                return new FieldEditValueViewForeign((IFlutterView) aView, anEntity, aFieldName);
            }
            else if(ModelFieldChecker.isFieldParent(aField.getField()))
            {
                return this.buildFieldDisplayValueView(aComponentId, aView, anEntity, aFieldName);
            }
            else if(ModelFieldChecker.isFieldChildMultiple(aField.getField()))
            {
                return this.buildFieldDisplayValueView(aComponentId, aView, anEntity, aFieldName);
            }
            else if(ModelFieldChecker.isFieldChildSingle(aField.getField()))
            {
                return this.buildFieldDisplayValueView(aComponentId, aView, anEntity, aFieldName);
            }
        }
        else if(ModelFieldChecker.isFieldTyped(aField.getField()))
        {
            ModelFieldTyped aFieldTyped = (ModelFieldTyped) aField.getField();
            
            // Tested before the DataType, so a primary field is shown read-only whatever its type,
            // e.g. an INTEGER primary field never gets a number editor.
            if(ModelFieldChecker.isFieldTypedPrimary(aFieldTyped))
            {
                return this.buildFieldDisplayValueView(aComponentId, aView, anEntity, aFieldName);
            }
            else if(aFieldTyped.getType() == DataType.FILEDATA)
            {
                return new FieldEditValueViewFileData((IFlutterView) aView, anEntity, aFieldName);
            }
            else if(aFieldTyped.getType() == DataType.PASSWORD)
            {
                return new FieldEditValueViewPassword((IFlutterView) aView, anEntity, aFieldName);
            }
            else if(aFieldTyped.getType() == DataType.EMAIL)
            {
                return new FieldEditValueViewEmail((IFlutterView) aView, anEntity, aFieldName);
            }
            else if(aFieldTyped.getType() == DataType.URL)
            {
                return new FieldEditValueViewUrl((IFlutterView) aView, anEntity, aFieldName);
            }
            else if(aFieldTyped.getType() == DataType.DAY)
            {
                return new FieldEditValueViewDate((IFlutterView) aView, anEntity, aFieldName);
            }
            else if(aFieldTyped.getType() == DataType.COLOR)
            {
                return new FieldEditValueViewColor((IFlutterView) aView, anEntity, aFieldName);
            }
            else if(aFieldTyped.getType() == DataType.TIME)
            {
                return new FieldEditValueViewTime((IFlutterView) aView, anEntity, aFieldName);
            }
            else if(aFieldTyped.getType() == DataType.TIMESTAMP)
            {
                return new FieldEditValueViewTimeStamp((IFlutterView) aView, anEntity, aFieldName);
            }
            else if(aFieldTyped.getType() == DataType.BOOLEAN)
            {
                return new FieldEditValueViewBoolean((IFlutterView) aView, anEntity, aFieldName);
            }
            else if(aFieldTyped.getType() == DataType.TEXT)
            {
                return new FieldEditValueViewText((IFlutterView) aView, anEntity, aFieldName);
            }
            else if(aFieldTyped.getType() == DataType.INTEGER)
            {
                return new FieldEditValueViewNumber<Integer>((IFlutterView) aView, anEntity, aFieldName);
            }
            else if(aFieldTyped.getType() == DataType.DOUBLE)
            {
                return new FieldEditValueViewNumber<Double>((IFlutterView) aView, anEntity, aFieldName);
            }
            else if(aFieldTyped.getType() == DataType.LONG)
            {
                return new FieldEditValueViewNumber<Long>((IFlutterView) aView, anEntity, aFieldName);
            }
            else if(aFieldTyped.getType() == DataType.TEXTAREA)
            {
                return new FieldEditValueViewTextArea((IFlutterView) aView, anEntity, aFieldName);
            }
        }
        
        return new FieldEditValueView((IFlutterView) aView, anEntity, aFieldName);
    }

    // aComponentId and aTitle are not used; the bytes are shown as an in-memory image of the
    // requested size.
    @Override
    public Widget buildImageComponent(String aComponentId, String aTitle, int aWidth, int aHeight, byte[] aData)
    {
        // The Java byte array is converted to a Dart Uint8List, and the int sizes are boxed as
        // Double because the Flutter image parameters take doubles.
        return ImageFactory.memory(
            JavaToDart.toUint8List(aData), 
            ImageFactory.ImageCreateMemoryParams.instance().width(Double.valueOf(aWidth)).height(Double.valueOf(aHeight))); 
    }

    @Override
    public FlutterTitle buildTitle(String aComponentId, String aText)
    {
        return new FlutterTitle(aText);
    }

    @Override
    public FlutterText buildText(String aComponentId, String aText)
    {
        return new FlutterText(aText);
    }

    // Differs from buildText only by the extra constructor argument 11.
    @Override
    public FlutterText buildMiniText(String aComponentId, String aText)
    {
        return new FlutterText(aText, 11);
    }
    
    // Used as the placeholder widget wherever nothing should be shown, including by buildContainer
    // for an empty list.
    @Override
    public Widget buildEmpty(String aComponentId) throws Exception
    {
        return new Empty();
    }

    // The scene must be a FlutterScene, otherwise the cast throws ClassCastException; the
    // container then collects the scene's interactions for the given position and orientation.
    @Override
    public InteractionComponentListContainer buildInteractionListContainerFromScene(
        String aComponentId, 
        Scene<? extends UIView<Widget, BuildContext, Map<String, String>>, Widget, BuildContext, Map<String, String>> aScene,
        UIOrientation anOrientation, 
        InteractionPosition aPosition) throws Exception
    {
        return new InteractionComponentListContainer((FlutterScene) aScene, aPosition, anOrientation);
    }

    // Same container, but reading interactions from a provider instead of a scene.
    @Override
    public InteractionComponentListContainer buildInteractionListContainer(
        String aComponentId, 
        InteractionProvider<Widget, BuildContext> aProvider,
        UIOrientation anOrientation, 
        InteractionPosition aPosition) throws Exception
    {
        return new InteractionComponentListContainer(aProvider, aPosition, anOrientation);
    }

    @Override
    public Widget buildEmptyIteration(String aComponentId)
    {
        // Iteration widgets are not supported; lists of widgets go through buildContainer instead.
        throw new UnsupportedOperationException(getClass().getName() + ".buildEmptyIteration");
    }

    @Override
    public Widget buildIteration(String aComponentId, Collection<? extends Widget> aComponents)
    {
        throw new UnsupportedOperationException(getClass().getName() + ".buildIteration");
    }

    // Any orientation other than VERTICAL gives a horizontal list; a null orientation makes the
    // switch throw NullPointerException.
    @Override
    public ComponentList buildEmptyContainer(String aComponentId, UIOrientation anOrientation)
    {
        switch(anOrientation)
        {
            case VERTICAL :
                return new ComponentListVertical();
            case HORIZONTAL :
                return new ComponentListHorizontal();
            default :
                return new ComponentListHorizontal();
        }
    }

    @Override
    public Widget buildContainer(String aComponentId, UIOrientation anOrientation, List<? extends Widget> aComponents)
    {
        // Three cases: a null or empty list gives Empty, one widget is wrapped in a plain
        // Container so the orientation is ignored, and two or more go into an oriented list in
        // their original order.
        if(!CollectionUtil.isEmptyOrNull(aComponents))
        {
            if(aComponents.size() == 1)
            {
                return new Container(Container.ContainerCreateParams.instance().child(aComponents.get(0)));
            }
            else
            {
                // The list comes from buildEmptyContainer, so its orientation rules, including the
                // horizontal default, apply here.
                ComponentList aContainer = this.buildEmptyContainer(aComponentId, anOrientation);
    
                for(Widget aComponent : aComponents)
                {
                    aContainer.addComponent(aComponent);
                }
                
                return aContainer;
            }
        }
        else
        {
            return new Empty();
        }
    }

    // The component id is not used; the link only carries its text and the processor run on click.
    @Override
    public Link buildLink(String aComponentId, String aText, ClickProcessor<BuildContext> aClickProcessor)
    {
        return new Link(aText, aClickProcessor);
    }

    @Override
    public Widget buildPaginationLink(String aComponentId, String aText, boolean selected, ClickProcessor<BuildContext> aClickProcessor)
    {
        // The selected flag is ignored, so the current page link looks and behaves like any other
        // link.
        return this.buildLink(aComponentId, aText, aClickProcessor);
    }

    // The intersection cast makes the lambda serializable; serialization then also needs the
    // captured view and action to be serializable.
    public ClickProcessor<BuildContext> buildActionProcessor(UIView<Widget, BuildContext, Map<String, String>> aView, WorkflowAction anAction)
    {
        return (ClickProcessor<BuildContext> & Serializable) ((aContext) -> 
        {
            // The click context is passed on so the view can run the action against the current
            // BuildContext.
            aView.executeAction(aContext, anAction);
        });
    }
    
    // Returns a serializable handler that navigates for a workflow transition, either by explicit
    // view parameters or by the transition's destination key.
    public ClickProcessor<BuildContext> buildTransitionProcessor(UIView<Widget, BuildContext, Map<String, String>> aView, WorkflowTransition aTransition, IViewParameters<?> aViewParameters)
    {
        return (ClickProcessor<BuildContext> & Serializable) ((aContext) -> 
        {
            // needBack is false exactly when paramContained reports the transition's position
            // among PAGE_DRAWER, PAGE_FOOTER and PAGE_HEADER, and true for every other position.
            boolean needBack = !CollectionUtil.paramContained(aTransition.getPosition(), InteractionPosition.PAGE_DRAWER, InteractionPosition.PAGE_FOOTER, InteractionPosition.PAGE_HEADER);
            if(aViewParameters != null)
            {
                // The action is written into the shared parameters object, so the change persists
                // for later clicks that use the same parameters.
                if(!needBack)
                {
                    aViewParameters.setAction("back");
                }
                
                // With parameters, needBack affects navigation only through the action set above;
                // it is not passed to the navigator.
                aView.getViewNavigator().navigateToParameters(aContext, aViewParameters);
            }
            else
            {
                // Without parameters the navigator gets the destination key and the needBack flag
                // directly.
                aView.getViewNavigator().navigateToKey(aContext, aTransition.getDestination(), needBack);
            }
        });
    }

    @Override
    public IFlutterInteraction buildDownloadInteraction(InteractionPosition aPosition, ButtonKey aKey, String aName, ObjectModel<File> aFileModel, ObjectModel<String> aFileNameModel)
    {
        // Download interactions are not supported; any call fails at once.
        throw new UnsupportedOperationException(getClass().getName() + ".buildDownloadInteraction");
    }
    
    // Wraps type, position, key and processor in one interaction object; no label is given, unlike
    // the variant below.
    @Override
    public IFlutterInteraction buildInteraction(InteractionComponentType aComponentType, InteractionPosition aPosition, ButtonKey aKey, ClickProcessor<BuildContext> aClickProcessor)
    {
        return new FlutterInteraction(aComponentType, aPosition, aKey, aClickProcessor);
    }

    @Override
    public IFlutterInteraction buildInteractionWithLabel(InteractionComponentType aComponentType, InteractionPosition aPosition, ButtonKey aKey, String aName, ClickProcessor<BuildContext> aClickProcessor)
    {
        return new FlutterInteraction(aComponentType, aPosition, aKey, aName, aClickProcessor);
    }

    // Builds a drop-down over the provider's choices, filtered and rendered by the given helpers,
    // bound to aModel.
    @Override
    public <CHOICE extends Serializable> Widget buildDropDownChoiceSelector(
        String aComponentId, 
        IChoiceProvider<CHOICE> aProvider,
        IChoiceFilter<CHOICE> aFilter,
        IChoiceDisplayer<CHOICE> aDisplayer,
        ObjectModel<CHOICE> aModel, 
        boolean isAutoSubmit) throws Exception
    {
        // aComponentId and isAutoSubmit are not used; the two boolean arguments are fixed at false
        // and true for every drop-down.
        FlutterValueSelectorDropDown<CHOICE> selector = new FlutterValueSelectorDropDown<CHOICE>(aModel, aDisplayer, 
        aProvider, aFilter, false, true);
        // Only the selector's input widget is returned, cast to Widget; the selector object itself
        // is not kept by this provider.
        return (Widget) selector.getInput();
    }

}
