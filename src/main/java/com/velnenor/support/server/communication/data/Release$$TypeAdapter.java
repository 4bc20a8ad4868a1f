/*
 * Reads and writes a release record as XML through tikxml. The constructor builds a table from
 * child tag name to a binder that fills one field. fromXml walks the element's attributes and
 * children, dispatching each child through that table, and toXml writes the non-null fields back
 * in a fixed order. The updateTypes child is handed, in both directions, to whatever adapter the
 * config returns for that type. Every binder writes into the one instance created per fromXml
 * call, so a tag that appears twice keeps its last value.
 */
package com.velnenor.support.server.communication.data;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Release$$TypeAdapter implements TypeAdapter<UpdateAvailableResponse.Release> {

  /**
   * Maps each tag name to its binder; it is filled once in the constructor and only read
   * afterwards, so lookups find just the five tags registered below.
   */
  private Map<String, ChildElementBinder<UpdateAvailableResponse.Release>> childElementBinders;

  public Release$$TypeAdapter() {
    this.childElementBinders = new HashMap<>();
    childElementBinders.put("swVersion", new ChildElementBinder<UpdateAvailableResponse.Release>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig config, UpdateAvailableResponse.Release value) throws IOException {
            // Attributes on this child tag carry no data. Each is skipped when the config is
            // lenient or its name starts with xmlns; otherwise it aborts parsing with an
            // IOException. The other text binders repeat this loop.
            while (reader.hasAttribute()) {
              String attributeName = reader.nextAttributeName();
              if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                reader.skipAttributeValue();
              } else {
                throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
              }
            }
            // Takes the tag's text as the field value; if the tag repeats, the later text replaces
            // the earlier one.
            value.swVersion = (String) reader.nextTextContent();
          }
        });
    childElementBinders.put("cdfVersion", new ChildElementBinder<UpdateAvailableResponse.Release>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig config, UpdateAvailableResponse.Release value) throws IOException {
            while (reader.hasAttribute()) {
              String attributeName = reader.nextAttributeName();
              if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                reader.skipAttributeValue();
              } else {
                throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
              }
            }
            value.cdfVersion = (String) reader.nextTextContent();
          }
        });
    childElementBinders.put("update", new ChildElementBinder<UpdateAvailableResponse.Release>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig config, UpdateAvailableResponse.Release value) throws IOException {
            while (reader.hasAttribute()) {
              String attributeName = reader.nextAttributeName();
              if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                reader.skipAttributeValue();
              } else {
                throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
              }
            }
            value.update = (String) reader.nextTextContent();
          }
        });
    childElementBinders.put("updateTypes", new ChildElementBinder<UpdateAvailableResponse.Release>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig config, UpdateAvailableResponse.Release value) throws IOException {
            // The nested adapter handles this child's attributes and content, so no attribute loop
            // runs here.
            value.updateTypes = config.getTypeAdapter(UpdateAvailableResponse.UpdateTypes.class).fromXml(reader, config);
          }
        });
    childElementBinders.put("releaseNotesUrl", new ChildElementBinder<UpdateAvailableResponse.Release>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig config, UpdateAvailableResponse.Release value) throws IOException {
            while (reader.hasAttribute()) {
              String attributeName = reader.nextAttributeName();
              if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
                reader.skipAttributeValue();
              } else {
                throw new IOException("Unread attribute '" + attributeName + "' at path " + reader.getPath());
              }
            }
            value.releaseNotesUrl = (String) reader.nextTextContent();
          }
        });
  }

  @Override
  public UpdateAvailableResponse.Release fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    // Fields with no matching child are left unset by this method, so a partial document yields a
    // partly filled release rather than an error.
    UpdateAvailableResponse.Release instance = new UpdateAvailableResponse.Release();

    while (reader.hasAttribute()) {
      String attributeName = reader.nextAttributeName();
      if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
        reader.skipAttributeValue();
      } else {
        throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      }
    }

    // Reads the content of the release tag until neither a child element nor text remains, which
    // marks the end of this element; no endElement for the release tag itself is called here.
    while (true) {
      if (reader.hasElement()) {
        reader.beginElement();
        String elementName = reader.nextElementName();
        ChildElementBinder<UpdateAvailableResponse.Release> binder = childElementBinders.get(elementName);
        // A known tag is filled by its binder, then endElement closes that child before the next
        // pass. Example: <release><swVersion>2.1</swVersion></release> sets swVersion to 2.1 and
        // leaves the other four fields untouched.
        if (binder != null) {
          binder.fromXml(reader, config, instance);
          reader.endElement();
        } else {
          // For an unknown tag, lenient mode skips the rest of it and continues without
          // endElement; strict mode stops with an IOException naming the tag and path.
          if (!config.exceptionOnUnreadXml()) {
            reader.skipRemainingElement();
            continue;
          }
          throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        }
      } else if (reader.hasTextContent()) {
        // Loose text directly inside the release tag maps to no field, so it is skipped when
        // lenient and rejected otherwise.
        if (!config.exceptionOnUnreadXml()) {
          reader.skipTextContent();
          continue;
        }
        throw new IOException("Could not map the xml element's text content at path '" + reader.getPath() + " to java class. Have you annotated such a field in your java class to map the xml element's text content? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      } else {
        break;
      }
    }

    return instance;
  }

  @Override
  public void toXml(XmlWriter writer, TikXmlConfig config,
                    UpdateAvailableResponse.Release value, String elementName) throws IOException {
   // A null value writes nothing, not even an empty tag; a null element name falls back to
   // release.
   if (value != null) {
      if (elementName == null) {
        writer.beginElement("release");
      } else {
        writer.beginElement(elementName);
      }

        // A null field is left out entirely rather than written as an empty tag, so reading the
        // output back leaves it unset again.
        if (value.swVersion != null) {
          writer.beginElement("swVersion");

          if (value.swVersion != null) {
            writer.textContent(value.swVersion);
          }
          writer.endElement();
        }

        if (value.cdfVersion != null) {
          writer.beginElement("cdfVersion");

          if (value.cdfVersion != null) {
            writer.textContent(value.cdfVersion);
          }
          writer.endElement();
        }

        if (value.update != null) {
          writer.beginElement("update");

          if (value.update != null) {
            writer.textContent(value.update);
          }
          writer.endElement();
        }

        // The nested adapter opens and closes its own updateTypes tag, so no beginElement or
        // endElement surrounds this call.
        if (value.updateTypes != null) {
          config.getTypeAdapter(UpdateAvailableResponse.UpdateTypes.class).toXml(writer, config, value.updateTypes, "updateTypes");
        }

        if (value.releaseNotesUrl != null) {
          writer.beginElement("releaseNotesUrl");

          if (value.releaseNotesUrl != null) {
            writer.textContent(value.releaseNotesUrl);
          }
          writer.endElement();
        }

      // Closes the tag opened above; fields always come out in the order swVersion, cdfVersion,
      // update, updateTypes, releaseNotesUrl, whatever the input order was.
      writer.endElement();
    }

  }

}
