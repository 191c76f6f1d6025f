// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: material's PopupMenuButton.
package com.taldevia.flutter.libraries.material;

import com.taldevia.flutter.dart.dart_core.DartList;
import com.taldevia.flutter.dart.dart_ui.Offset;
import com.taldevia.flutter.libraries.painting.EdgeInsets;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.CallBack;
import com.taldevia.lang.callback.ReturnCallBack;

public class PopupMenuButton extends Widget
{
	public final PopupMenuButtonCreateParams params;

	public PopupMenuButton(PopupMenuButtonCreateParams aParams)
	{
		params = aParams;
	}

	public static class PopupMenuButtonCreateParams
	{
		public CallBack<Object> onSelected;
		public Widget child;
		public boolean enabled = true;
		public boolean captureInheritedThemes = true;
		public Offset offset = Offset.zero;
		/**
		 * Null unless set, while Flutter's PopupMenuButton defaults padding to
		 * EdgeInsets.all(8.0).
		 */
		public EdgeInsets padding;
		public ReturnCallBack<BuildContext, DartList<?>> itemBuilder;

		public static PopupMenuButtonCreateParams instance()
		{
			return new PopupMenuButtonCreateParams();
		}

		public PopupMenuButtonCreateParams onSelected(CallBack<Object> anOnSelected)
		{
			onSelected = anOnSelected;
			return this;
		}

		public PopupMenuButtonCreateParams child(Widget aChild)
		{
			child = aChild;
			return this;
		}

		public PopupMenuButtonCreateParams enabled(boolean isEnabled)
		{
			enabled = isEnabled;
			return this;
		}

		public PopupMenuButtonCreateParams captureInheritedThemes(boolean isCapturing)
		{
			captureInheritedThemes = isCapturing;
			return this;
		}

		public PopupMenuButtonCreateParams offset(Offset anOffset)
		{
			offset = anOffset;
			return this;
		}

		public PopupMenuButtonCreateParams padding(EdgeInsets aPadding)
		{
			padding = aPadding;
			return this;
		}

		public PopupMenuButtonCreateParams itemBuilder(ReturnCallBack<BuildContext, DartList<?>> aBuilder)
		{
			itemBuilder = aBuilder;
			return this;
		}
	}
}
