/*
 * Non-button image ids that FlutterImageProvider.load preloads as lowercased names; EMPTY gives
 * the "empty" fallback image.
 */
package com.taldevia.applicationuiflutter.image;

public enum ImageKey {

    EMPTY, TRUE, FALSE;

}
