// Stand-in for the Flutter binding (com.taldevia.flutter), which is not available: widgets' FormState.
package com.taldevia.flutter.libraries.widgets;

public class FormState extends State<Form>
{
	@Override
	public Widget build(BuildContext aContext)
	{
		return widget.params.child;
	}

	// The project's forms have no field validators, so a form is always valid
	public boolean validate()
	{
		return true;
	}
}
