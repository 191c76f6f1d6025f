/*
 * Callback contract that receives a chosen file's raw bytes together with its file name.
 */
package com.taldevia.applicationuiflutter.visualization.component.select.file;

public interface FileSelectListener {

	public void selected(final byte[] aContent, final String aFileName) throws Exception;
}
