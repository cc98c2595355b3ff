/*
 * Turns data.xml into MapEntry objects through SAX callbacks. A data start tag creates a new
 * entry, and each known child tag sets a flag for the field that comes next. Characters collect
 * the text in a buffer, and the end tag stores the trimmed text into the flagged field. The entry
 * is appended to the list when its data element closes. getEntries should be read after parsing
 * ends, and it returns null if no data element was seen.
 */
package com.melnovio.mapsforminecraft;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public class PageXmlHandler extends DefaultHandler {

    // ===========================================================
    // Fields
    // ===========================================================

    private ArrayList entries;
    private MapEntry currentEntry = null;
    boolean inDescription = false, inImage = false, inString = false, inLink = false, inTitle = false;
    StringBuilder buffer = new StringBuilder();
    String text = null;

    // ===========================================================
    // Getter & Setter
    // ===========================================================

    public ArrayList getEntries() {
        return entries;
    }

    // ===========================================================
    // Methods
    // ===========================================================
    @Override
    public void characters(char[] ch, int start, int length) {
        // SAX may deliver one element's text in several chunks, so the chunks are appended here,
        // and startElement starts a fresh buffer.
        buffer.append(ch, start, length);
    }

    /**
     * Gets be called on closing tags like:
     * </tag>
     */
    @Override
    public void endElement(String uri, String localName, String name) {
        text = buffer.toString().trim();
        if (name.equalsIgnoreCase("data")) {
            // Add entry to list
            entries.add(currentEntry);
        }

        // Only the flag of the tag that just opened is set, so this chain writes that one field.
        // For example, <title> Ice Castle </title> sets the title to "Ice Castle". A closing tag
        // with no flag set, such as data, changes no field.
        if (inDescription) {
            currentEntry.setDescription(text);
            inDescription = false;
        } else if (inImage) {
            currentEntry.setImage(text);
            inImage = false;
        } else if (inString) {
            currentEntry.addImage(text);
            inString = false;
        } else if (inLink) {
            currentEntry.setLink(text);
            inLink = false;
        } else if (inTitle) {
            currentEntry.setTitle(text);
            inTitle = false;
        }

    }

    /**
     * Gets be called on opening tags like:
     * <tag>
     * Can provide attribute(s), when xml was like:
     * <tag attribute="attributeValue">
     */
    @Override
    public void startElement(String uri, String localName, String name,
                             Attributes attributes) {
        if (name.equals("data")) {
            // Create a new entry when the start tag is found
            String id = attributes.getValue("id");
            currentEntry = new MapEntry(id);
            // The list is created lazily when the first data element is seen.
            if (entries == null)
                entries = new ArrayList();
        } else if (name.equalsIgnoreCase("description")) {
            inDescription = true;

        } else if (name.equalsIgnoreCase("image")) {
            inImage = true;
        } else if (name.equalsIgnoreCase("string")) {
            inString = true;
        } else if (name.equalsIgnoreCase("link")) {
            inLink = true;
        } else if (name.equalsIgnoreCase("title")) {
            inTitle = true;
        }
        // A fresh buffer for every start tag means each field's text starts empty.
        buffer = new StringBuilder();
    }
}
