// Stand-in for the TALDEVIA lang library (com.taldevia.lang), which is not available: an exception seen from Dart.
package com.taldevia.lang.exception;

public class DartException extends Exception
{
	private static final long serialVersionUID = 1L;

	public DartException(Exception e)
	{
		super(e == null ? null : e.getMessage(), e);
	}

	public void print()
	{
		System.err.println("DartException: " + getMessage());
	}
}
