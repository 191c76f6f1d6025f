// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: material's RadioListTile.
package com.taldevia.flutter.libraries.material;

import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.callback.CallBack;

public class RadioListTile<T> extends Widget
{
	public final RadioListTileCreateParams<T> params;

	public RadioListTile(RadioListTileCreateParams<T> aParams)
	{
		params = aParams;
	}

	// Generic, unlike the other params: value(..) fixes the type that onChanged receives
	public static class RadioListTileCreateParams<T>
	{
		public Widget title;
		public T value;
		public T groupValue;
		public CallBack<T> onChanged;

		public static RadioListTileCreateParams<Object> instance()
		{
			return new RadioListTileCreateParams<>();
		}

		public RadioListTileCreateParams<T> title(Widget aTitle)
		{
			title = aTitle;
			return this;
		}

		@SuppressWarnings("unchecked")
		public <V> RadioListTileCreateParams<V> value(V aValue)
		{
			RadioListTileCreateParams<V> aParams = (RadioListTileCreateParams<V>) this;
			aParams.value = aValue;
			return aParams;
		}

		public RadioListTileCreateParams<T> groupValue(T aValue)
		{
			groupValue = aValue;
			return this;
		}

		public RadioListTileCreateParams<T> onChanged(CallBack<T> anOnChanged)
		{
			onChanged = anOnChanged;
			return this;
		}
	}
}
