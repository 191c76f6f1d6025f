/*
 * Title text widget: left-to-right, bold and underlined, with no font size or color set here, so
 * those are left to the text style's defaults.
 */
package com.taldevia.applicationuiflutter.component.title;

import com.taldevia.flutter.dart.dart_ui.FontWeight;
import com.taldevia.flutter.dart.dart_ui.TextDecoration;
import com.taldevia.flutter.dart.dart_ui.TextDirection;
import com.taldevia.flutter.libraries.painting.TextStyle;
import com.taldevia.flutter.libraries.widgets.Text;

public class FlutterTitle extends Text
{
	public FlutterTitle(String aText)
	{
		super(aText, 
			TextCreateParams.instance()
			.textDirection(TextDirection.ltr)
			.style(
				new TextStyle(
					TextStyle.TextStyleCreateParams.instance()
					.decoration(TextDecoration.underline)
					.fontWeight(FontWeight.bold)
				)
			)
		);
	}
}
