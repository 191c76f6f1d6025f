// Stand-in for the TALDEVIA framework UI core (com.taldevia.applicationui), which is not available: a model over a getter and a setter.
package com.taldevia.applicationui.component.model;

// A missing getter reads null; a missing setter ignores the value.
public class ObjectLambdaModel<T> extends ObjectModel<T>
{
	private static final long serialVersionUID = 1L;

	private final ObjectGetter<T> getter;
	private final ObjectSetter<T> setter;

	public ObjectLambdaModel(ObjectGetter<T> aGetter, ObjectSetter<T> aSetter)
	{
		getter = aGetter;
		setter = aSetter;
	}

	@Override
	public T getObject() throws Exception
	{
		return getter == null ? null : getter.get();
	}

	@Override
	public void setObject(T aValue) throws Exception
	{
		if (setter != null)
		{
			setter.set(aValue);
		}
	}
}
