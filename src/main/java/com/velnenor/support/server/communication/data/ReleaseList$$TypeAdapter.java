/*
 * Reads and writes a list of releases as XML through tikxml. Each release child is parsed by the
 * release adapter taken from the config and appended; on output, each list entry is written back
 * as a release tag. Parsing follows the same rules for attributes, unknown tags and loose text as
 * the release adapter, so strictness depends only on the config.
 */
package com.velnenor.support.server.communication.data;

import com.tickaroo.tikxml.TikXmlConfig;
import com.tickaroo.tikxml.XmlReader;
import com.tickaroo.tikxml.XmlWriter;
import com.tickaroo.tikxml.typeadapter.ChildElementBinder;
import com.tickaroo.tikxml.typeadapter.TypeAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseList$$TypeAdapter implements TypeAdapter<UpdateAvailableResponse.ReleaseList> {

  /**
   * Holds a single entry, for the release tag, so any other child tag counts as unknown here.
   */
  private Map<String, ChildElementBinder<UpdateAvailableResponse.ReleaseList>> childElementBinders;

  public ReleaseList$$TypeAdapter() {
    this.childElementBinders = new HashMap<>();
    childElementBinders.put("release", new ChildElementBinder<UpdateAvailableResponse.ReleaseList>() {
          @Override
          public void fromXml(XmlReader reader, TikXmlConfig config, UpdateAvailableResponse.ReleaseList value) throws IOException {
            // The list is created on the first release tag, so a releaseList with no release
            // children leaves releases unset by this method rather than empty.
            if (value.releases == null) {
              value.releases = new ArrayList<>();
            }

            // Each tag appends in document order, so two release tags give a list of size 2, and
            // duplicates are kept.
            value.releases.add(config.getTypeAdapter(UpdateAvailableResponse.Release.class).fromXml(reader, config));
          }
        });
  }

  @Override
  public UpdateAvailableResponse.ReleaseList fromXml(XmlReader reader, TikXmlConfig config) throws IOException {
    UpdateAvailableResponse.ReleaseList instance = new UpdateAvailableResponse.ReleaseList();

    while (reader.hasAttribute()) {
      String attributeName = reader.nextAttributeName();
      if (!config.exceptionOnUnreadXml() || attributeName.startsWith("xmlns")) {
        reader.skipAttributeValue();
      } else {
        throw new IOException("Could not map the xml attribute with the name '" + attributeName + "' at path " + reader.getPath() + " to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
      }
    }

    // Stops when no child element or text remains; a known child is closed with endElement after
    // its binder returns.
    while (true) {
      if (reader.hasElement()) {
        reader.beginElement();
        String elementName = reader.nextElementName();
        ChildElementBinder<UpdateAvailableResponse.ReleaseList> binder = childElementBinders.get(elementName);
        if (binder != null) {
          binder.fromXml(reader, config, instance);
          reader.endElement();
        } else {
          if (!config.exceptionOnUnreadXml()) {
            reader.skipRemainingElement();
            continue;
          }
          throw new IOException("Could not map the xml element with the tag name <" + elementName + "> at path '" + reader.getPath() + "' to java class. Have you annotated such a field in your java class to map this xml attribute? Otherwise you can turn this error message off with TikXml.Builder().exceptionOnUnreadXml(false).build().");
        }
      } else if (reader.hasTextContent()) {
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
                    UpdateAvailableResponse.ReleaseList value, String elementName) throws IOException {
   // A null value writes nothing; a null element name defaults to releaseList.
   if (value != null) {
      if (elementName == null) {
        writer.beginElement("releaseList");
      } else {
        writer.beginElement(elementName);
      }

        // A null list yields just the opening and closing list tag with nothing between.
        if (value.releases != null) {
          List<UpdateAvailableResponse.Release> releases = value.releases;
          int size = releases.size();
          for (int i = 0; i < size; i++) {
            UpdateAvailableResponse.Release element = releases.get(i);
            config.getTypeAdapter(UpdateAvailableResponse.Release.class).toXml(writer, config, element, "release");
          }
        }

      writer.endElement();
    }

  }

}
