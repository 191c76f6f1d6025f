/*
 * A stateless widget that shows its title as blue rich text and runs a click processor when the
 * text is tapped. Each build creates a new tap recognizer. Its callback hands that build's context
 * to the processor, and any exception the processor throws is printed rather than passed on to the
 * gesture handling.
 */
package com.taldevia.applicationuiflutter.component.link;

import com.taldevia.applicationui.component.event.click.ClickProcessor;
import com.taldevia.flutter.libraries.gestures.TapGestureRecognizer;
import com.taldevia.flutter.libraries.material.Colors;
import com.taldevia.flutter.libraries.painting.TextSpan;
import com.taldevia.flutter.libraries.painting.TextStyle;
import com.taldevia.flutter.libraries.widgets.BuildContext;
import com.taldevia.flutter.libraries.widgets.RichText;
import com.taldevia.flutter.libraries.widgets.StatelessWidget;
import com.taldevia.flutter.libraries.widgets.Widget;

public class Link extends StatelessWidget {
  private final String title;
  private final ClickProcessor<BuildContext> processor;

  public Link(String aTitle, ClickProcessor<BuildContext> aProcessor) {
    processor = aProcessor;
    title = aTitle;
  }

  @Override
  public Widget build(BuildContext context) {
    TapGestureRecognizer gesture = new TapGestureRecognizer();
    gesture.onTap =
        () -> {
          try {
            // The context captured here is the one given to this build call, so the processor
            // receives the link's own build context.
            processor.onClick(context);
          } catch (Exception e) {
            e.printStackTrace();
          }
        };
    return new RichText(
        RichText.RichTextCreateParams.instance()
            .text(
                new TextSpan(
                    TextSpan.TextSpanCreateParams.instance()
                        .text(title)
                        .style(
                            new TextStyle(
                                TextStyle.TextStyleCreateParams.instance().color(Colors.blue)))
                        .recognizer(gesture))));
  }
}
