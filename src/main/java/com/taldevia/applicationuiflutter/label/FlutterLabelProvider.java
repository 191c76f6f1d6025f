/*
 * Loads the user-interface labels of every language from text assets. For each LanguageCode
 * constant a default file and then a custom file are fetched through the resource provider. Each
 * file is awaited, decoded as UTF-8, split into lines and passed to the inherited label loading. A
 * file whose data comes back null is only logged and does not stop loading.
 */
package com.taldevia.applicationuiflutter.label;

import com.taldevia.applicationfrontend.label.FrontEndLabelProvider;
import com.taldevia.applicationmetamodel.model.entity.system.language.LanguageCode;
import com.taldevia.applicationuiflutter.resource.FlutterResourceProvider;
import com.taldevia.flutter.dart.dart_async.Future;
import com.taldevia.flutter.dart.dart_convert.Static_dart_dart_convert;
import com.taldevia.flutter.dart.dart_typed_data.ByteData;
import com.taldevia.flutter.dart.dart_typed_data.Uint8List;
import com.taldevia.lang.flutter.taldevia.annotation.DartAsync;
import com.taldevia.lang.flutter.taldevia.util.Dart;
import com.taldevia.util.Util;
import com.taldevia.util.string.StringUtil;

import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

/**
 * Flutter implementation of a LabelProvider for user interface.<br>
 * 
 * @see FrontEndLabelProvider
 */
public class FlutterLabelProvider extends FrontEndLabelProvider {

	private static final Logger logger = Util.getLogger(FlutterLabelProvider.class.getName());

	private final FlutterResourceProvider resourceProvider;

	public FlutterLabelProvider(FlutterResourceProvider aResourceProvider) {
		this.resourceProvider = aResourceProvider;
	}

	@Override
	protected void load() throws Exception {
		loadLanguages();
	}

	// Loads the label resources of all languages
	private void loadLanguages() throws Exception {
		// Goes through every LanguageCode constant in declaration order, and the first exception
		// stops the remaining languages.
		for (LanguageCode aLanguage : LanguageCode.values()) {
			loadLanguage(aLanguage);
		}
	}

	// Loads the default labels, then the custom ones
	private void loadLanguage(LanguageCode aLanguage) throws Exception {
		// The file name uses the lower-cased constant name: a constant named FR gives
		// assets/label/default/label_fr.properties, and the custom file is loaded second.
		loadAsset(aLanguage, "assets/label/default/label_" + aLanguage.name().toLowerCase() + ".properties");
		loadAsset(aLanguage, "assets/label/custom/label_" + aLanguage.name().toLowerCase() + ".properties");
	}

	@DartAsync
	private void loadAsset(LanguageCode aLanguage, String aFileName) throws Exception {
		Future<ByteData> aPromise = resourceProvider.getResource(aFileName);
		// The await suspends this async method until the asset bytes arrive, and a null result
		// means no data was returned for the path.
		ByteData data = (ByteData) Dart.await( aPromise) ;
		if (data != null) {
			try {
				// Takes a view over only the bytes of this ByteData, using its offset and length,
				// rather than the whole underlying buffer.
				final Uint8List bytes = data.buffer.asUint8List(data.offsetInBytes, data.lengthInBytes);
				String content = Static_dart_dart_convert.utf8.decode(bytes);
				List<String> aLabelList = StringUtil.getLines(content);
				loadLabels(aLanguage, aLabelList);
				// The logged count is the size of the language's default label map after this file
				// is loaded.
				Map<String, String> aMap = getDefaultLabels(aLanguage);
				logger.info(aMap.size() + " default labels has been loaded from path(" + aFileName + ")");
			} catch (Exception e) {
				// The rethrown exception adds the file name but keeps only the message, not the
				// original exception as a cause.
				throw new Exception("Error while loading asset(" + aFileName + "):" + e.getMessage());
			}
		} else {
			logger.info("No label resource found from path(" + aFileName + ")");
		}
	}

}
