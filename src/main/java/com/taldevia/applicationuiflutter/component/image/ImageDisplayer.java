/*
 * A panel that shows an image as a widget built once in the constructor and returned unchanged by
 * every build. It takes three sources: an image id resolved through the stage's image provider, a
 * file read through the platform IO interface, and a raw byte array. Title, size limits and border
 * are stored, but build uses only the prebuilt widget.
 */
package com.taldevia.applicationuiflutter.component.image;

import com.taldevia.applicationuiflutter.component.panel.FlutterPanel;
import com.taldevia.applicationuiflutter.stage.FlutterStage;
import com.taldevia.flutter.dart.dart_ui.BlendMode;
import com.taldevia.flutter.dart.dart_ui.ColorFilterFactory;
import com.taldevia.flutter.libraries.material.Colors;
import com.taldevia.flutter.libraries.painting.BoxDecoration;
import com.taldevia.flutter.libraries.painting.BoxFit;
import com.taldevia.flutter.libraries.painting.DecorationImage;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.Container;
import com.taldevia.flutter.libraries.widgets.ImageFactory;
import com.taldevia.flutter.libraries.widgets.Widget;
import com.taldevia.lang.JavaInterface;
import com.taldevia.lang.flutter.taldevia.util.JavaToDart;

import java.io.File;

public class ImageDisplayer extends FlutterPanel {
  private final String title;
  private final int realWidth;
  private final int realHeight;
  private final int maxWidth;
  private final int maxHeight;
  private final int border;
  private final Widget image;

  /**
   * Uses no title, and zero for both size limits and the border.
   */
  public ImageDisplayer(String anImageId) {
    this(anImageId, null);
  }

  public ImageDisplayer(String anImageId, String aTitle) {
    this(anImageId, aTitle, 0, 0, 0);
  }

  /**
   * For an id, the real size comes from the image provider and the shown widget is a container
   * whose decoration paints the provider's image. It is scaled with cover fit, so it fills the box
   * and crops any overflow. A black color at 0.60 opacity is blended over it in dstATop mode. The
   * same boolean flag goes to all three provider calls, so the size and the image are looked up
   * the same way.
   */
  public ImageDisplayer(
      String anImageId, String aTitle, final int aMaxWidth, final int aMaxHeight, int aBorder) {
    title = aTitle;
    maxWidth = aMaxWidth;
    maxHeight = aMaxHeight;

    realWidth = FlutterStage.getStage().getImageProvider().getWidth(anImageId, true);
    realHeight = FlutterStage.getStage().getImageProvider().getHeight(anImageId, true);
    border = aBorder;

    image =
        new Container(
            Container.ContainerCreateParams.instance()
                .decoration(
                    new BoxDecoration(
                        BoxDecoration.BoxDecorationCreateParams.instance()
                            .image(
                                new DecorationImage(
                                    DecorationImage.DecorationImageCreateParams.instance()
                                        .colorFilter(
                                            ColorFilterFactory.mode(
                                                Colors.black.withOpacity(0.60), BlendMode.dstATop))
                                        .image(
                                            FlutterStage.getStage().getImageProvider().getImage(anImageId, true))
                                        .fit(BoxFit.cover))))));
  }

  /**
   * The whole file is read into memory and decoded as an in-memory image. No size is read from the
   * image, so the max width and height are copied into the real size fields. A read error
   * propagates out of the constructor.
   */
  public ImageDisplayer(
      File aFile, String aTitle, final int aMaxWidth, final int aMaxHeight, int aBorder)
      throws Exception {
    title = aTitle;
    maxWidth = aMaxWidth;
    maxHeight = aMaxHeight;

    realWidth = aMaxWidth;
    realHeight = aMaxHeight;
    border = aBorder;

    image =
          ImageFactory.memory(
                  JavaToDart.toUint8List(
                  JavaInterface.getInstance().getIOInterface().getData(aFile.getPath())));
  }

  /**
   * Works like the file constructor but takes the bytes directly. No decoration or color filter is
   * applied.
   */
  public ImageDisplayer(byte[] data, String aTitle, final int aMaxWidth, final int aMaxHeight, int aBorder) {
    title = aTitle;
    maxWidth = aMaxWidth;
    maxHeight = aMaxHeight;

    realWidth = aMaxWidth;
    realHeight = aMaxHeight;
    border = aBorder;

    image =
        ImageFactory.memory(
            JavaToDart.toUint8List(data));
  }

  /**
   * Returns the same widget instance each time, so the stored size and border fields have no
   * effect on what is drawn.
   */
  @Override
  public Widget build(BuildContext context) {
    return image;
  }
}
