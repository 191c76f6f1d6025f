/*
 * Text widget set to left-to-right in every constructor; the overloads add a font size, or a color
 * taken from a ColorEnum or parsed from a string, always fully opaque. Distinct Dart names keep
 * the overloaded constructors apart on the Dart side.
 */
package com.taldevia.applicationuiflutter.component.text;

import com.taldevia.datatype.color.ColorEnum;
import com.taldevia.flutter.dart.dart_ui.ColorFactory;
import com.taldevia.flutter.dart.dart_ui.TextDirection;
import com.taldevia.flutter.libraries.painting.TextStyle;
import com.taldevia.flutter.libraries.widgets.Text;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;

public class FlutterText extends Text
{
	public FlutterText(String aText)
	{
		super(aText, 
			TextCreateParams.instance()
			.textDirection(TextDirection.ltr));
	}
	
	/**
	 * The int size is widened to double because the style's font size is set as a double, so 14
	 * becomes 14.0.
	 */
	@DartName(name = "withSize")
	public FlutterText(String aText, int aSize)
	{
		super(aText, 
			TextCreateParams.instance()
				.textDirection(TextDirection.ltr)
				.style(
					new TextStyle(
						TextStyle.TextStyleCreateParams.instance()
							.fontSize((double)aSize)
					)
			)
		);
	}

	@DartName(name = "fromColor")
	public FlutterText(String aText, ColorEnum aColor)
	{
		super(aText, 
			TextCreateParams.instance()
				.textDirection(TextDirection.ltr)
				.style(
					new TextStyle(
						TextStyle.TextStyleCreateParams.instance()
							.color(
								ColorFactory.fromRGBO(aColor.getRed(), aColor.getGreen(), aColor.getBlue(), 1.0)
							)
					)
			)
		);
	}

	/**
	 * Red, green and blue are each parsed separately from the same string by ColorEnum; opacity is
	 * fixed at 1.0.
	 */
	@DartName(name = "fromStringColor")
	public FlutterText(String aText, String aColor)
	{
		super(aText, 
			TextCreateParams.instance()
				.textDirection(TextDirection.ltr)
				.style(
					new TextStyle(
						TextStyle.TextStyleCreateParams.instance()
							.color(
								ColorFactory.fromRGBO(ColorEnum.parseRed(aColor), ColorEnum.parseGreen(aColor), ColorEnum.parseBlue(aColor), 1.0)
							)
					)
			)
		);
	}
}
