/*
 * Supplies images and icons to the Flutter UI. Button keys map to fixed material icons, and image
 * ids resolve to asset images under the images/ folder. Every id lookup goes through
 * retrieveImage, which caches each loaded FlutterImage by id, remembers ids whose load returned
 * null, and can fall back to the "empty" image. load() warms the cache once with every button key
 * and ImageKey name, lowercased. buildImageComponent draws a button's asset image as a darkened,
 * cover-fit container background.
 */
package com.taldevia.applicationuiflutter.image;

import com.taldevia.applicationui.image.UIImageProvider;
import com.taldevia.applicationworkflow.interaction.button.ButtonKey;
import com.taldevia.flutter.dart.dart_ui.BlendMode;
import com.taldevia.flutter.dart.dart_ui.ColorFilterFactory;
import com.taldevia.flutter.libraries.material.Colors;
import com.taldevia.flutter.libraries.material.Icons;
import com.taldevia.flutter.libraries.painting.AssetImage;
import com.taldevia.flutter.libraries.painting.BoxDecoration;
import com.taldevia.flutter.libraries.painting.BoxFit;
import com.taldevia.flutter.libraries.painting.DecorationImage;
import com.taldevia.flutter.libraries.widgets.Container;
import com.taldevia.flutter.libraries.widgets.IconData;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.flutter.taldevia.annotation.DartName;
import com.taldevia.util.Util;
import com.taldevia.util.file.FileUtil;
import com.taldevia.util.file.type.FileType;
import com.taldevia.util.string.StringUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public class FlutterImageProvider implements UIImageProvider<Widget> {

    private static final Logger logger = Util.getLogger(FlutterImageProvider.class.getName());

    /**
     * Cache of loaded images keyed by id; retrieveImage is the only code that adds entries, and
     * none are removed.
     */
    private final Map<String, FlutterImage> imageRepository = new HashMap<String, FlutterImage>();

    /**
     * Ids whose load returned null, so later lookups skip loading and go straight to the fallback
     * or null.
     */
    private final Set<String> noImageSet = new HashSet<String>();

    /**
     * Set after the first warm-up so repeated calls to load() do nothing.
     */
    private boolean loaded = false;

    public FlutterImageProvider() throws Exception {
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void load() {
        if (!loaded) {
            // Ids here are the lowercased button key strings; passing true makes a missing one
            // resolve to the "empty" image rather than null.
            for (ButtonKey aKey : ButtonKey.values()) {
                retrieveImage(aKey.getKey().toLowerCase(), true);
            }
            // ImageKey names lowercased give "empty", "true" and "false", so the fallback image is
            // cached here as well.
            for (ImageKey aKey : ImageKey.values()) {
                retrieveImage(aKey.name().toLowerCase(), true);
            }
            loaded = true;
        }
    }

    /**
     * Fixed key-to-icon table; some keys share an icon, such as VALIDATE and SAVE with
     * check_circle, or ACCOUNT and REGISTRATION with account_box.
     */
    public IconData getButtonIcon(ButtonKey aButtonKey) {
        switch (aButtonKey) {
            case ADD:
                return Icons.add_circle;
            case VALIDATE:
                return Icons.check_circle;
            case SAVE:
                return Icons.check_circle;

            case HOME:
                return Icons.home;
            case DELETE:
                return Icons.delete;
            case EDIT:
                return Icons.edit;
            case DISPLAY:
                return Icons.zoom_in;
            case DETAIL:
                return Icons.more;

            case ACCOUNT:
                return Icons.account_box;
            case LOGIN:
                return Icons.power_settings_new;
            case LOGOUT:
                return Icons.exit_to_app;
            case REGISTRATION:
                return Icons.account_box;
            case RELOAD:
                return Icons.cached;
            case BACK:
                return Icons.arrow_back;

            case CANCEL:
                return Icons.cancel;
            case CLOSE:
                return Icons.close;

            case SORT:
                return Icons.sort;
            case SELECT:
                return Icons.select_all;
            case SEARCH:
                return Icons.find_in_page;
            case FILTER:
                return Icons.filter_list;

            case DISPLAY_GRID:
                return Icons.grid_view;
            case DISPLAY_LIST:
                return Icons.list;
            case DISPLAY_TABLE:
                return Icons.table_chart_sharp;
            case DISPLAY_TREE:
                return Icons.account_tree_sharp;
            // Any key not listed above gets the generic lens icon.
            default:
                return Icons.lens;
        }
    }

    /**
     * Uses retrieveImage without the fallback, so a hit also caches the image and a failed load
     * records the id in noImageSet.
     */
    public boolean existsImage(String anImageId) {
        FlutterImage anImage = retrieveImage(anImageId, false);
        return (anImage != null);
    }

    /**
     * Returns the map's live values view, so it also reflects images cached after the call.
     */
    public Collection<FlutterImage> getImageList() {
        return imageRepository.values();
    }

    /**
     * Resolves an id in this order: blank id, known-missing id, cache hit, then load. For example,
     * "save" on its first call is loaded from images/save, stored under "save" and returned, and
     * the next call returns that same cached object.
     */
    private FlutterImage retrieveImage(String anImageId, boolean returnEmptyIfNotFound) {
        if (!StringUtil.isEmptyOrNull(anImageId)) {
            if (!noImageSet.contains(anImageId)) {
                if (imageRepository.containsKey(anImageId)) {
                    return imageRepository.get(anImageId);
                } else {
                    FlutterImage anImage = load(anImageId);
                    if (anImage != null) {
                        imageRepository.put(anImage.getId(), anImage);
                        logger.info("Image(" + anImageId + ") registered from url(" + anImage.getImage().assetName + ")");
                        return anImage;
                    } else {
                        logger.warning("Cannot find image(" + anImageId + ")");
                        noImageSet.add(anImageId);
                    }
                }
            }
        } else {
            logger.warning("No image Id provided");
        }
        // Reached for blank ids, ids in noImageSet and failed loads; the recursive call passes
        // false, so a missing "empty" image ends in null instead of recursing again.
        if (returnEmptyIfNotFound) {
            return retrieveImage("empty", false);
        }
        return null;
    }

    /**
     * Exposed to Dart as loadImage; builds the asset path by prefixing images/ to the id, without
     * checking that the asset exists.
     */
    @DartName(name = "loadImage")
    public FlutterImage load(String anImageId) {
        String aPath = "images/" + anImageId;
        return new FlutterImage(anImageId, aPath);
    }

    public int getWidth(String anImageId, boolean returnEmptyIfNotFound) {
        throw new UnsupportedOperationException(this.getClass().getName() + ".getWidth");
    }

    public int getHeight(String anImageId, boolean returnEmptyIfNotFound) {
        throw new UnsupportedOperationException(this.getClass().getName() + ".getHeight");
    }

    /**
     * Returns null only when the id resolves to nothing and either no fallback was asked for or
     * the "empty" image is missing too.
     */
    public AssetImage getImage(String anImageId, boolean returnEmptyIfNotFound) {
        FlutterImage anImage = retrieveImage(anImageId, returnEmptyIfNotFound);
        if (anImage != null) {
            return anImage.getImage();
        }
        return null;
    }

    @Override
    public Widget buildImage(String aComponentId, String anImageId, boolean returnEmptyIfNotFound) {
        throw new UnsupportedOperationException(this.getClass().getName() + ".buildImage");
    }

    /**
     * Uses the lowercased enum name of the key as the image id, with fallback, as a cover-fit box
     * background tinted by black at 0.6 opacity in dstATop mode.
     */
    @Override
    public Widget buildImageComponent(String aComponentId, ButtonKey aKey) {
        return new Container(Container.ContainerCreateParams
                .instance()
                .decoration(new BoxDecoration(BoxDecoration.BoxDecorationCreateParams
                        .instance()
                        .image(new DecorationImage(DecorationImage.DecorationImageCreateParams
                                .instance()
                                .colorFilter(ColorFilterFactory
                                        .mode(
                                                Colors.black.withOpacity(0.6),
                                                BlendMode.dstATop
                                        ))
                                .image(getImage(aKey.name().toLowerCase(), true))
                                .fit(BoxFit.cover)
                        ))))
        );
    }

    /**
     * Immutable record of one image: its id, asset path, the file type taken from the path's
     * extension, and the AssetImage built from that path.
     */
    public static class FlutterImage {
        private final String id;
        private final AssetImage image;
        private final String path;
        private final FileType fileType;

        public FlutterImage(String anImageId, String aPath) {
            this.id = anImageId;
            this.path = aPath;
            this.fileType = FileType.getType(FileUtil.getFileExtension(this.path));
            this.image = new AssetImage(this.path);
            logger.info("Image(" + id + ") loaded from path(" + path + ")");
        }

        /**
         * Replaces dashes and dots with underscores, e.g. "icon-small.png" becomes
         * "icon_small_png".
         */
        public static String buildCssName(String anImageId) {
            return anImageId.replace('-', '_').replace('.','_');
        }

        public String getId() {
            return id;
        }

        public String getPath() {
            return path;
        }

        public FileType getFileType() {
            return fileType;
        }

        public AssetImage getImage() {
            return image;
        }
    }
}
