// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: material's TextField.
package com.taldevia.flutter.libraries.material;

import java.util.List;

import com.taldevia.flutter.dart.dart_core.DartList;
import com.taldevia.flutter.libraries.services.TextInputFormatter;
import com.taldevia.flutter.libraries.services.TextInputType;
import com.taldevia.flutter.libraries.widgets.TextEditingController;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.CallBack;

public class TextField extends Widget
{
	public final TextFieldCreateParams params;

	public TextField(TextFieldCreateParams aParams)
	{
		params = aParams;
	}

	public static class TextFieldCreateParams
	{
		/**
		 * Stays text whatever maxLines is; Flutter picks multiline when keyboardType is unset and
		 * maxLines is not 1.
		 */
		public TextInputType keyboardType = TextInputType.text;
		public TextEditingController controller;
		public List<? extends TextInputFormatter> inputFormatters = new DartList<>();
		public InputDecoration decoration;
		/**
		 * Flutter asserts that an obscured field has maxLines 1; this stub does not.
		 */
		public boolean obscureText;
		public int maxLines = 1;
		public CallBack<String> onChanged;

		public static TextFieldCreateParams instance()
		{
			return new TextFieldCreateParams();
		}

		public TextFieldCreateParams keyboardType(TextInputType aType)
		{
			keyboardType = aType;
			return this;
		}

		public TextFieldCreateParams controller(TextEditingController aController)
		{
			controller = aController;
			return this;
		}

		public TextFieldCreateParams inputFormatters(DartList<? extends TextInputFormatter> someFormatters)
		{
			inputFormatters = someFormatters;
			return this;
		}

		public TextFieldCreateParams decoration(InputDecoration aDecoration)
		{
			decoration = aDecoration;
			return this;
		}

		public TextFieldCreateParams obscureText(boolean isObscured)
		{
			obscureText = isObscured;
			return this;
		}

		public TextFieldCreateParams maxLines(int aCount)
		{
			maxLines = aCount;
			return this;
		}

		public TextFieldCreateParams onChanged(CallBack<String> anOnChanged)
		{
			onChanged = anOnChanged;
			return this;
		}
	}
}
