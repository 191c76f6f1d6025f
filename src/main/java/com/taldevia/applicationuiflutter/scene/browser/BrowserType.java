/*
 * Named browser kinds; the constants carry no data or behavior.
 */
package com.taldevia.applicationuiflutter.scene.browser;

public enum BrowserType
{
    INTERNET_EXPLORER,
    CHROME,
    MOZILLA,
    MOZILLA_FIREFOX,
    KONQUEROR,
    OPERA,
    SAFARI;
}
