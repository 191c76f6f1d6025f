// Stand-in for the TALDEVIA meta-model (com.taldevia.applicationmetamodel), which is not available: the languages the labels come in.
package com.taldevia.applicationmetamodel.model.entity.system.language;

public enum LanguageCode
{
	FR
}
